/*
 * Abstract data binding for the user header of a post. It has three bindable variables, an isSelf
 * flag, a time string and a UserInfo, plus eight views including delete and follow controls, VIP
 * and up badges, avatar, name and time. The inflate and bind overloads all use
 * R.layout.item_post_user and fall back to the default binding component. A subclass implements
 * the three setters and maps each variable onto the views.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.UserInfo;

import net.media.app.R;

public abstract class ItemPostUserBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mIsSelf;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ToggleButton btnFocus;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  @Bindable
  protected String mTime;

  @Bindable
  protected UserInfo mUserBean;

  /**
   * The view arguments are stored in the order they are passed. _localFieldCount sizes the
   * observer slots the subclass can register.
   */
  public ItemPostUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, ToggleButton btnFocus, ImageView imgUp, ImageView imgVip,
      ShapeableImageView ivAvatar, ConstraintLayout layoutUserInfo, TextView txtName,
      TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnFocus = btnFocus;
    this.imgUp = imgUp;
    this.imgVip = imgVip;
    this.ivAvatar = ivAvatar;
    this.layoutUserInfo = layoutUserInfo;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  /**
   * Implementations mark this variable dirty and request a rebind.
   */
  public abstract void setIsSelf(@Nullable Boolean isSelf);

  @Nullable
  public Boolean getIsSelf() {
    return mIsSelf;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  /**
   * Implementations also register the new user for change observation.
   */
  public abstract void setUserBean(@Nullable UserInfo userBean);

  @Nullable
  public UserInfo getUserBean() {
    return mUserBean;
  }

  @NonNull
  public static ItemPostUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_post_user. root, which may be null, supplies layout parameters and is attached
    // to only when attachToRoot is true.
    return ViewDataBinding.<ItemPostUserBinding>inflateInternal(inflater, R.layout.item_post_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPostUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostUserBinding>inflateInternal(inflater, R.layout.item_post_user, null, false, component);
  }

  public static ItemPostUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so a view from another layout fails the cast.
    return (ItemPostUserBinding)bind(component, view, R.layout.item_post_user);
  }
}
