/*
 * Gives typed access to the views of the item_cartoon_long layout: a count label, a cover image,
 * the root ConstraintLayout, a duration label and a name label, each held as a final field. It
 * also holds one bindable MediaItem. Each inflate and bind helper ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_cartoon_long resource.
 * When the caller gives no component, the helpers use DataBindingUtil's default component. A
 * concrete subclass implements setItem and copies the item's values into these views.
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

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemCartoonLongBinding extends ViewDataBinding {
  @NonNull
  public final TextView countView;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtName;

  /**
   * Changes only through the subclass's setItem, and getItem returns it as stored, so it is null
   * until an item is set.
   */
  @Bindable
  protected MediaItem mItem;

  /**
   * The views are stored in the order given, and super receives the component, the root and the
   * number of observed local fields.
   */
  public ItemCartoonLongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countView, ShapeableImageView imgCover, ConstraintLayout root, TextView txtDuration,
      TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.imgCover = imgCover;
    this.root = root;
    this.txtDuration = txtDuration;
    this.txtName = txtName;
  }

  public abstract void setItem(@Nullable MediaItem item);

  @Nullable
  public MediaItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCartoonLongBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and the default component, so the root comes back detached for the caller to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When a parent is given and attachToRoot is true, the inflated root is added to that parent.
   * Otherwise the parent only supplies layout parameters.
   */
  @NonNull
  public static ItemCartoonLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartoonLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_cartoon_long and returns the binding tied to its root, cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cartoon_long, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCartoonLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cartoon_long, null, false, component);
  }

  @NonNull
  public static ItemCartoonLongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartoonLongBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view should be the root of an item_cartoon_long
    // layout.
    return (ItemCartoonLongBinding)ViewDataBinding.bind(component, view, R.layout.item_cartoon_long);
  }
}
