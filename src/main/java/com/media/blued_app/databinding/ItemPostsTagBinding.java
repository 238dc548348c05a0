/*
 * Holds typed references to the views of the item_posts_tag layout and the bindable TagItem they
 * show, while the view updates themselves happen in a subclass through the abstract setItem. The
 * static inflate and bind methods either inflate the layout or attach to an existing view tree,
 * and they go through ViewDataBinding with the default binding component when none is given. A
 * caller gets an instance here and then calls setItem so the subclass can schedule a rebind.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.TagItem;

import net.app.resources.R;

public abstract class ItemPostsTagBinding extends ViewDataBinding {
  @NonNull
  public final View guideline;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  /**
   * Item shown by this row. This class only reads it through getItem and the subclass's setItem
   * writes it, so it stays null until setItem is called.
   */
  @Bindable
  protected TagItem mItem;

  public ItemPostsTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View guideline, ShapeableImageView imgCover, ImageView ivPayIcon, ImageView ivVipIcon,
      ConstraintLayout root, TextView txt1, TextView txt2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.imgCover = imgCover;
    this.ivPayIcon = ivPayIcon;
    this.ivVipIcon = ivVipIcon;
    this.root = root;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Nullable
  public TagItem getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable TagItem item);

  @NonNull
  public static ItemPostsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, so inflation by layout id and the choice of
    // component are handled in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostsTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostsTagBinding>inflateInternal(inflater, R.layout.item_posts_tag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPostsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated without container layout parameters and is not
    // attached.
    return ViewDataBinding.<ItemPostsTagBinding>inflateInternal(inflater, R.layout.item_posts_tag, null, false, component);
  }

  public static ItemPostsTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostsTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view by the item_posts_tag layout id. The cast assumes that
    // lookup returns this type.
    return (ItemPostsTagBinding)bind(component, view, R.layout.item_posts_tag);
  }
}
