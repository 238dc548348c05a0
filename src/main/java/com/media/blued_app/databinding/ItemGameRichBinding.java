/*
 * Declares the views of the game rich row (an image, a root ConstraintLayout and a TextView)
 * together with the RichContent item it shows. The static factories inflate
 * R.layout.item_game_rich or attach to an existing view, filling in the default component when
 * none is given. setItem is left to a subclass, which stores into mItem for getItem to return.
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
import com.media.blued_app.entity.RichContent;

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemGameRichBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tv;

  /**
   * Bindable so that a subclass can name it in property-change notifications. It is null until
   * set.
   */
  @Bindable
  protected RichContent mItem;

  /**
   * Stores the view references passed in. A subclass finds and casts them before calling this
   * constructor.
   */
  public ItemGameRichBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView iv, ConstraintLayout root, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.root = root;
    this.tv = tv;
  }

  public abstract void setItem(@Nullable RichContent item);

  @Nullable
  public RichContent getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGameRichBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component and delegates to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed. With attachToRoot true the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the view is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_game_rich, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGameRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_game_rich, null, false, component);
  }

  public static ItemGameRichBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameRichBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID picks the binding class, so the cast holds for a view inflated from
    // item_game_rich.
    return (ItemGameRichBinding)bind(component, view, R.layout.item_game_rich);
  }
}
