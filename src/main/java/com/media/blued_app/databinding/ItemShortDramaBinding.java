/*
 * Declares the item_short_drama layout's bound views and its MediaItem variable. The views are a
 * count TextView, a flexbox of tags, a cover image, a Space, the ConstraintLayout root and a name
 * TextView. Static inflate and bind methods without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads. Those give the item_short_drama layout id to
 * ViewDataBinding, and the subclass built there implements setItem and fills these views from the
 * item.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.MediaItem;

import net.mediaapp.main.R;

public abstract class ItemShortDramaBinding extends ViewDataBinding {
  @NonNull
  public final TextView countView;

  @NonNull
  public final FlexboxLayout flexTags;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final Space ratioHolder;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtName;

  @Bindable
  protected MediaItem mItem;

  /**
   * The subclass supplies the views in this order from its mapped view array; swapping two
   * arguments of the same type, such as countView and txtName, would still compile but bind the
   * wrong views.
   */
  public ItemShortDramaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countView,
      FlexboxLayout flexTags, ShapeableImageView imgCover, Space ratioHolder, ConstraintLayout root,
      TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.flexTags = flexTags;
    this.imgCover = imgCover;
    this.ratioHolder = ratioHolder;
    this.root = root;
    this.txtName = txtName;
  }

  public abstract void setItem(@Nullable MediaItem item);

  @Nullable
  public MediaItem getItem() {
    return mItem;
  }

  /**
   * Inflates item_short_drama with the default
   * component.
   */
  @NonNull
  public static ItemShortDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Neither inflates nor attaches here, because the four-argument overload does both.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShortDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShortDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, and the layout id selects
    // the binding class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_short_drama, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemShortDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no container layout parameters and is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_short_drama, null, false, component);
  }

  public static ItemShortDramaBinding bind(@NonNull View view) {
    // view must be the root of an item_short_drama layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShortDramaBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type.
    return (ItemShortDramaBinding)bind(component, view, R.layout.item_short_drama);
  }
}
