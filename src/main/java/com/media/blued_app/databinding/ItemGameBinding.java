/*
 * Declares the views of the game row (an image, a root ConstraintLayout and two TextViews)
 * together with the PostItem it shows. The static inflate and bind factories all resolve to
 * R.layout.item_game and pass the default component when none is given. getItem returns whatever
 * the subclass's setItem last stored in mItem.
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

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemGameBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgCommunitySingle;

  /**
   * Holds the layout's top ConstraintLayout view. The inflate parameter also named root is a
   * different thing: the parent ViewGroup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PostItem mItem;

  public ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgCommunitySingle, ConstraintLayout root, TextView tvLove,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCommunitySingle = imgCommunitySingle;
    this.root = root;
    this.tvLove = tvLove;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable PostItem item);

  @Nullable
  public PostItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the deprecated overload, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is passed. With attachToRoot true the view is added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects which binding class is created, and the result is returned as this
    // type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_game, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_game, null, false, component);
  }

  public static ItemGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_game view instead of inflating a new one.
    return (ItemGameBinding)bind(component, view, R.layout.item_game);
  }
}
