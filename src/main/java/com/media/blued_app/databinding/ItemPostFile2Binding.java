/*
 * Holds references to the item_post_file2 layout's image, pause icon and root, plus the
 * PostFileItem bound to them, and provides static inflate and bind factories. The factories
 * without a component pass DataBindingUtil's default component to deprecated overloads, which hand
 * the layout id to ViewDataBinding. setItem is abstract; ItemPostFile2BindingImpl stores the item
 * in mItem, which getItem returns.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.PostFileItem;

import net.media.app.R;

public abstract class ItemPostFile2Binding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgCommunitySingle;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Null until setItem is called, and reset to null if setItem receives null.
   */
  @Bindable
  protected PostFileItem mItem;

  /**
   * The implementation passes 0 for _localFieldCount, because it observes nothing for changes.
   */
  public ItemPostFile2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgCommunitySingle, ImageView ivPause, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCommunitySingle = imgCommunitySingle;
    this.ivPause = ivPause;
    this.root = root;
  }

  public abstract void setItem(@Nullable PostFileItem item);

  @Nullable
  public PostFileItem getItem() {
    return mItem;
  }

  /**
   * Passes the default binding component.
   */
  @NonNull
  public static ItemPostFile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostFile2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostFile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout params.
    return ViewDataBinding.<ItemPostFile2Binding>inflateInternal(inflater, R.layout.item_post_file2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPostFile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no parent layout params.
    return ViewDataBinding.<ItemPostFile2Binding>inflateInternal(inflater, R.layout.item_post_file2, null, false, component);
  }

  public static ItemPostFile2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostFile2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_post_file2.
    return (ItemPostFile2Binding)bind(component, view, R.layout.item_post_file2);
  }
}
