/*
 * Abstract binding for the item_follow_media row, which shows a UserInfo. It holds the follow
 * toggle, avatar, user-info ConstraintLayout, a RecyclerView and three text views, all passed in
 * by a subclass. Static inflate overloads create R.layout.item_follow_media and bind overloads
 * wrap an existing view. Filling the views from the item is left to the subclass's setItem.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.UserInfo;

import net.media.app.R;

public abstract class ItemFollowMediaBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton btnFocus;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  /**
   * The binding only exposes this RecyclerView. Nothing here sets its adapter or layout manager,
   * so callers must do that themselves.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  @Bindable
  protected UserInfo mItem;

  /**
   * Subclasses pass the views in this order. _localFieldCount sizes the listener slots of the base
   * class.
   */
  public ItemFollowMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton btnFocus, ShapeableImageView ivAvatar, ConstraintLayout layoutUserInfo,
      RecyclerView rv, TextView tvDes, TextView txtName, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFocus = btnFocus;
    this.ivAvatar = ivAvatar;
    this.layoutUserInfo = layoutUserInfo;
    this.rv = rv;
    this.tvDes = tvDes;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  /**
   * Implementations store the UserInfo in mItem, which getItem returns, and schedule a rebind.
   * Until setItem runs, getItem returns null.
   */
  public abstract void setItem(@Nullable UserInfo item);

  @Nullable
  public UserInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFollowMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // The null argument resolves to the component overload, which inflates the row with no parent
    // and without attaching it.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemFollowMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemFollowMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFollowMediaBinding>inflateInternal(inflater, R.layout.item_follow_media, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFollowMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFollowMediaBinding>inflateInternal(inflater, R.layout.item_follow_media, null, false, component);
  }

  public static ItemFollowMediaBinding bind(@NonNull View view) {
    // Reuses a view that already holds item_follow_media and casts the binding found for that
    // layout id to this type.
    return bind(view, null);
  }

  @Deprecated
  public static ItemFollowMediaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFollowMediaBinding)bind(component, view, R.layout.item_follow_media);
  }
}
