/*
 * Declares the views and the bound media item for a short followed-media tile: a cover image and a
 * duration text inside a constraint-layout root. Writing to the views is left to the subclass
 * through setItem. This class keeps the view references and routes every inflate and bind overload
 * to data binding for the item_media_follow_short layout. Overloads without a component argument
 * pass the default component.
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

import net.app.res.R;

public abstract class ItemMediaFollowShortBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtDuration;

  /**
   * Holds the last item passed to setItem. getItem returns it, and it may be null.
   */
  @Bindable
  protected MediaItem mItem;

  public ItemMediaFollowShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgCover, ConstraintLayout root, TextView txtDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.root = root;
    this.txtDuration = txtDuration;
  }

  /**
   * The subclass stores the item and schedules a rebind instead of changing the views right away.
   */
  public abstract void setItem(@Nullable MediaItem Item);

  @Nullable
  public MediaItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMediaFollowShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMediaFollowShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the general binding returned by inflateInternal to this type.
    return (ItemMediaFollowShortBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_media_follow_short, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMediaFollowShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMediaFollowShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return (ItemMediaFollowShortBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_media_follow_short, null, false, component);
  }

  public static ItemMediaFollowShortBinding bind(@NonNull View view) {
    // Use this on a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMediaFollowShortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Same lookup as above, but with an explicit component.
    return (ItemMediaFollowShortBinding)ViewDataBinding.bind(component, view, R.layout.item_media_follow_short);
  }
}
