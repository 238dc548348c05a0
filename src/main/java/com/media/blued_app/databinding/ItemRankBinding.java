/*
 * Holds typed references to the views of the item_rank layout and the bindable MediaItem behind
 * them. A subclass provides setItem and the view updates. The static inflate methods create the
 * layout through ViewDataBinding, and the bind methods attach to an existing view. Each method
 * without a component argument uses the default binding component and forwards to its overload.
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

import net.app.resources.R;

public abstract class ItemRankBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCate;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  /**
   * Current item, readable through getItem and set only through the subclass's setItem. It is null
   * until set.
   */
  @Bindable
  protected MediaItem mItem;

  public ItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgCover, ConstraintLayout root, TextView tvCate, TextView tvClick,
      TextView tvName, TextView tvNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.root = root;
    this.tvCate = tvCate;
    this.tvClick = tvClick;
    this.tvName = tvName;
    this.tvNo = tvNo;
  }

  @Nullable
  public MediaItem getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable MediaItem item);

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload so the layout id and the component are chosen in one
    // place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The item_rank layout id selects which binding class is created, and the result is typed as
    // ItemRankBinding.
    return ViewDataBinding.<ItemRankBinding>inflateInternal(inflater, R.layout.item_rank, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view gets no container layout parameters and is not attached.
    return ViewDataBinding.<ItemRankBinding>inflateInternal(inflater, R.layout.item_rank, null, false, component);
  }

  public static ItemRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already-inflated view by the item_rank layout id. The cast
    // assumes that lookup returns this type.
    return (ItemRankBinding)bind(component, view, R.layout.item_rank);
  }
}
