/*
 * Holds references to the item_post_file layout's cover image, pause icon, root and three
 * BLTextView labels, plus the PostFileItem bound to them. Static inflate and bind factories create
 * the binding, either by inflating the layout or by attaching to a view already inflated from it.
 * The factories without a component pass DataBindingUtil's default component to deprecated
 * overloads, which hand the layout id to ViewDataBinding. getItem returns mItem as last stored,
 * and setItem is left abstract.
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
import com.noober.background.view.BLTextView;

import net.media.app.R;

public abstract class ItemPostFileBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgCommunitySingle;

  @NonNull
  public final BLTextView imgIconMoney;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BLTextView txtCount;

  @NonNull
  public final BLTextView txtPostVip;

  /**
   * Null until an item is stored, and readable through getItem.
   */
  @Bindable
  protected PostFileItem mItem;

  /**
   * The constructor passes _localFieldCount to ViewDataBinding and stores each view argument
   * unchanged in its matching final field.
   */
  public ItemPostFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgCommunitySingle, BLTextView imgIconMoney, ImageView ivPause,
      ConstraintLayout root, BLTextView txtCount, BLTextView txtPostVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCommunitySingle = imgCommunitySingle;
    this.imgIconMoney = imgIconMoney;
    this.ivPause = ivPause;
    this.root = root;
    this.txtCount = txtCount;
    this.txtPostVip = txtPostVip;
  }

  public abstract void setItem(@Nullable PostFileItem item);

  @Nullable
  public PostFileItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPostFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout params and the view is not
    // attached.
    return ViewDataBinding.<ItemPostFileBinding>inflateInternal(inflater, R.layout.item_post_file, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPostFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the view is returned detached.
    return ViewDataBinding.<ItemPostFileBinding>inflateInternal(inflater, R.layout.item_post_file, null, false, component);
  }

  public static ItemPostFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_post_file.
    return (ItemPostFileBinding)bind(component, view, R.layout.item_post_file);
  }
}
