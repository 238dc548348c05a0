/*
 * Declares the view holder for the item_novel_short layout: six public final views, a bindable
 * MediaItem, and inflate and bind factories. A subclass receives the found views through the
 * constructor and implements setItem; getItem returns whatever was last stored in mItem. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads. Those inflate or look up the binding through inflateInternal or bind, using
 * R.layout.item_novel_short.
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
import com.media.blued_app.entity.MediaItem;

import net.mediaapp.android.R;

public abstract class ItemNovelShortBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSubTitle;

  /**
   * Set by the subclass's setItem and read by its executeBindings; it is null before the first
   * set.
   */
  @Bindable
  protected MediaItem mItem;

  /**
   * The order of the view parameters is imgCover, ivPayType, ivSound, root, txtName, txtSubTitle,
   * and the subclass must pass its mapped views in exactly this order.
   */
  public ItemNovelShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgCover, ImageView ivPayType, ImageView ivSound,
      ConstraintLayout root, TextView txtName, TextView txtSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.ivPayType = ivPayType;
    this.ivSound = ivSound;
    this.root = root;
    this.txtName = txtName;
    this.txtSubTitle = txtSubTitle;
  }

  public abstract void setItem(@Nullable MediaItem item);

  @Nullable
  public MediaItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNovelShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false the view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNovelShortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching it, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNovelShortBinding bind(@NonNull View view) {
    // Returns the binding of a view that was inflated from item_novel_short.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNovelShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_novel_short and returns its binding, typed as this class.
    return ViewDataBinding.<ItemNovelShortBinding>inflateInternal(inflater, R.layout.item_novel_short, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNovelShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemNovelShortBinding>inflateInternal(inflater, R.layout.item_novel_short, null, false, component);
  }

  @Deprecated
  public static ItemNovelShortBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view under the item_novel_short layout id and casts
    // it to this type.
    return (ItemNovelShortBinding)bind(component, view, R.layout.item_novel_short);
  }
}
