/*
 * Declares the typed view references and the bindable UserInfo variable for the act_mine_info
 * layout, and leaves setUserInfo to the implementing class. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.act_mine_info. The
 * shorter overloads fill in DataBindingUtil's default component. Callers inflate or bind, then set
 * a UserInfo so that the avatar, ID and name views get filled.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.UserInfo;

import net.bqmwdlcu.kkmhukqm.R;

@SuppressWarnings("deprecation")
public abstract class ActMineInfoBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final LinearLayoutCompat layoutAccountId;

  @NonNull
  public final LinearLayoutCompat layoutClear;

  @NonNull
  public final LinearLayoutCompat layoutLoginRegister;

  @NonNull
  public final LinearLayoutCompat layoutName;

  @NonNull
  public final LinearLayoutCompat layoutRetrieve;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtStatus;

  /**
   * Read by the implementing class each time it rebinds; it is changed through setUserInfo so the
   * change is tracked. A null value gives the ID and name views null text.
   */
  @Bindable
  protected UserInfo mUserInfo;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed objects; the implementing class
   * passes 1, for the UserInfo.
   */
  public ActMineInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgAvatar, LinearLayoutCompat layoutAccountId,
      LinearLayoutCompat layoutClear, LinearLayoutCompat layoutLoginRegister,
      LinearLayoutCompat layoutName, LinearLayoutCompat layoutRetrieve, TextView txtId,
      TextView txtName, TextView txtSize, TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.layoutAccountId = layoutAccountId;
    this.layoutClear = layoutClear;
    this.layoutLoginRegister = layoutLoginRegister;
    this.layoutName = layoutName;
    this.layoutRetrieve = layoutRetrieve;
    this.txtId = txtId;
    this.txtName = txtName;
    this.txtSize = txtSize;
    this.txtStatus = txtStatus;
  }

  /**
   * The implementation registers the object for change notifications, stores it, marks it dirty
   * and schedules a rebind.
   */
  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static ActMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the root comes back unattached; the cast relies on
    // the data-binding runtime mapping act_mine_info to this binding type.
    return (ActMineInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_mine_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActMineInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_mine_info, root, attachToRoot, component);
  }

  public static ActMineInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMineInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the runtime which binding class to build for an already-inflated view;
    // the cast assumes the view is the root of an act_mine_info layout.
    return (ActMineInfoBinding)ViewDataBinding.bind(component, view, R.layout.act_mine_info);
  }
}
