/*
 * Declares the views of the follow-user row and the UserInfo item it shows, plus static factories
 * that either inflate that layout or attach to an existing view. Each overload that is not given a
 * component fills in the default one and ends in an inflateInternal call with
 * R.layout.item_follow_user_item. bind does the same through the ViewDataBinding bind helper. A
 * subclass supplies setItem and must store into mItem for getItem to see the value.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.UserInfo;

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemFollowUserItemBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton btnFocus;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvVideoCount;

  /**
   * Marked bindable so that property-change notifications can name it. Subclasses write it in
   * setItem.
   */
  @Bindable
  protected UserInfo mItem;

  /**
   * The view arguments arrive already found and cast by a subclass. _localFieldCount tells the
   * base class how many observable fields to track.
   */
  public ItemFollowUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton btnFocus, ShapeableImageView ivAvatar, LinearLayout llNum, RecyclerView rv,
      TextView tvFans, TextView tvLike, TextView tvName, TextView tvPlay, TextView tvSign,
      TextView tvVideoCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFocus = btnFocus;
    this.ivAvatar = ivAvatar;
    this.llNum = llNum;
    this.rv = rv;
    this.tvFans = tvFans;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
    this.tvSign = tvSign;
    this.tvVideoCount = tvVideoCount;
  }

  public abstract void setItem(@Nullable UserInfo item);

  @Nullable
  public UserInfo getItem() {
    // Null until setItem has been called, and null again after setItem(null).
    return mItem;
  }

  @NonNull
  public static ItemFollowUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component and delegates to the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFollowUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed. With attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The return type is inferred from this method's declared type, so no explicit cast is
    // written.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_user_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFollowUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view carries no parent layout params until it
    // is added somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_user_item, null, false, component);
  }

  public static ItemFollowUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout ID selects which binding class is created for the view.
    return (ItemFollowUserItemBinding)bind(component, view, R.layout.item_follow_user_item);
  }
}
