/*
 * Gives typed access to the item_chapter layout's cover image, root ConstraintLayout, name label
 * and type label, and holds one bindable ChapterItem. The inflate and bind helpers pass the
 * item_chapter resource to ViewDataBinding.inflateInternal or ViewDataBinding.bind. They use
 * DataBindingUtil's default component when none is given. The subclass implements setItem and
 * writes the item into the views.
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
import com.media.blued_app.entity.ChapterItem;

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemChapterBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  /**
   * Set only through the subclass's setItem, and null until then. getItem returns it unchanged.
   */
  @Bindable
  protected ChapterItem mItem;

  /**
   * Keeps the four views in the given order and passes the component, root and observed-field
   * count to super.
   */
  public ItemChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivCover, ConstraintLayout root, TextView tvName, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.root = root;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  public abstract void setItem(@Nullable ChapterItem item);

  @Nullable
  public ChapterItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and the default component, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the new root to the given parent. False only borrows the parent's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chapter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chapter, null, false, component);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type expects the view to be the root of an item_chapter layout.
    return (ItemChapterBinding)ViewDataBinding.bind(component, view, R.layout.item_chapter);
  }
}
