/*
 * Declares the data-binding holder for item_round_ad, exposing an image, a container with id root,
 * and an observable AdBean item. The static inflate and bind entry points pass the layout id and a
 * binding component to ViewDataBinding, which returns the concrete subclass that fills in the
 * views. setItem is abstract, so storing the item and scheduling a rebind happen in that subclass.
 * getItem simply returns the stored item.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.AdBean;

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemRoundAdBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the ad shown by the row. It is written only through setItem in the subclass, and it
   * starts as null until a caller sets it.
   */
  @Bindable
  protected AdBean mItem;

  public ItemRoundAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView iv, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.root = root;
  }

  @Nullable
  public AdBean getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable AdBean item);

  @NonNull
  public static ItemRoundAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the process-wide default binding component. The default-component overloads
    // both funnel into the deprecated variants, which take an explicit component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRoundAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRoundAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The inflation, the attaching and the choice of the concrete binding class are all delegated
    // to ViewDataBinding.inflateInternal, keyed by R.layout.item_round_ad.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_round_ad, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemRoundAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_round_ad, null, false, component);
  }

  public static ItemRoundAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoundAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the view against the given layout id and returns a general
    // ViewDataBinding. The cast assumes the view was inflated from item_round_ad.
    return (ItemRoundAdBinding)bind(component, view, R.layout.item_round_ad);
  }
}
