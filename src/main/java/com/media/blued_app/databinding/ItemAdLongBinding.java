/*
 * Abstract binding for the item_ad_long layout: it exposes the cover image, the name and count
 * text views, the root ConstraintLayout, and the MediaItem variable that a subclass fills in
 * through setItem. Every static inflate or bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout's ID, which produce the concrete instance that is cast
 * back to this type.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.MediaItem;

import net.media.app.R;

public abstract class ItemAdLongBinding extends ViewDataBinding {
  @NonNull
  public final TextView countView;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtName;

  /**
   * Written only by setItem in the subclass. getItem returns it as is, which is null until the
   * first call.
   */
  @Bindable
  protected MediaItem mItem;

  /**
   * The view arguments arrive already located by the subclass. _localFieldCount is the number of
   * observed fields, and ItemAdLongBindingImpl passes zero.
   */
  public ItemAdLongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countView, ShapeableImageView imgCover, ConstraintLayout root, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.imgCover = imgCover;
    this.root = root;
    this.txtName = txtName;
  }

  public abstract void setItem(@Nullable MediaItem item);

  @Nullable
  public MediaItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAdLongBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default component as above, with the caller choosing the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container.
    return (ItemAdLongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ad_long, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAdLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAdLongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ad_long, root, attachToRoot, component);
  }

  public static ItemAdLongBinding bind(@NonNull View view) {
    // The two-argument call resolves to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdLongBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_ad_long, because the layout ID passed here
    // selects which binding is created.
    return (ItemAdLongBinding)ViewDataBinding.bind(component, view, R.layout.item_ad_long);
  }
}
