/*
 * Declares the views and the bound post item for the image post layout: a cover image, a root
 * container, two styled text views and a label. The concrete subclass implements setItem and fills
 * the views. This class only stores the references and provides factory methods. Every inflate and
 * bind overload ends in data binding's inflateInternal or bind for the item_image layout, and uses
 * the default component when none is given.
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
import com.media.blued_app.entity.PostItem;
import com.noober.background.view.BLTextView;

import net.app.res.R;

public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgCommunitySingle;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BLTextView tvCate;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final BLTextView tvName;

  /**
   * Set by the subclass's setItem. The Bindable annotation exposes it as an observable property.
   */
  @Bindable
  protected PostItem mItem;

  public ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgCommunitySingle, ConstraintLayout root, BLTextView tvCate,
      TextView tvLabel, BLTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCommunitySingle = imgCommunitySingle;
    this.root = root;
    this.tvCate = tvCate;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  /**
   * ItemImageBindingImpl stores the item and schedules a rebind, so the views change on the next
   * executeBindings rather than inside this call.
   */
  public abstract void setItem(@Nullable PostItem Item);

  @Nullable
  public PostItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the default component keeps one path for all overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a general binding, so the result is cast to the binding for
    // R.layout.item_image.
    return (ItemImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image, null, false, component);
  }

  public static ItemImageBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemImageBinding)ViewDataBinding.bind(component, view, R.layout.item_image);
  }
}
