/*
 * Holds the nine views of the item_media_video_8 layout and the MediaItem bound to them. It offers
 * the same inflate and bind factories as the other item bindings. Those factories route through
 * ViewDataBinding, which builds the concrete subclass that implements setItem. This class itself
 * only stores the views as public final fields and returns the current item from getItem.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.MediaItem;
import com.media.common.widget.ImageTextView;

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemMediaVideo8Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvTagPost;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ImageTextView viewBrowse;

  @NonNull
  public final ImageTextView viewComment;

  @NonNull
  public final ImageTextView viewPraise;

  @NonNull
  public final ImageTextView viewShare;

  /**
   * Starts as null; getItem hands back whatever setItem in the subclass last stored.
   */
  @Bindable
  protected MediaItem mItem;

  /**
   * Parameters are assigned one to one to the public final fields, and _localFieldCount is passed
   * on so the base class can size its observable-field tracking.
   */
  public ItemMediaVideo8Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl, ShapeableImageView ivCover, ConstraintLayout root, RecyclerView rvTagPost,
      TextView txtTitle, ImageTextView viewBrowse, ImageTextView viewComment,
      ImageTextView viewPraise, ImageTextView viewShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.ivCover = ivCover;
    this.root = root;
    this.rvTagPost = rvTagPost;
    this.txtTitle = txtTitle;
    this.viewBrowse = viewBrowse;
    this.viewComment = viewComment;
    this.viewPraise = viewPraise;
    this.viewShare = viewShare;
  }

  public abstract void setItem(@Nullable MediaItem item);

  @Nullable
  public MediaItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMediaVideo8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaVideo8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes only layout parameters and the caller must add the
    // view to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_media_video_8, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMediaVideo8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaVideo8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_media_video_8, null, false, component);
  }

  public static ItemMediaVideo8Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMediaVideo8Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_media_video_8, because the cast expects this binding type back.
    return (ItemMediaVideo8Binding)bind(component, view, R.layout.item_media_video_8);
  }
}
