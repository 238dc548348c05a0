/*
 * Declares the typed view holder for an anthology item: a type icon, the root layout, a text view
 * and the bindable VideoLine item. The overloads without a component fetch DataBindingUtil's
 * default component and delegate to the deprecated overloads that take one. Those overloads
 * inflate or bind R.layout.item_anthology through ViewDataBinding and cast the result to this
 * type. Writing the item's values into the views is left to the subclass through setItem.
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

import com.media.blued_app.entity.VideoLine;

import net.media.app.R;

public abstract class ItemAnthologyBinding extends ViewDataBinding {

  /**
   * The subclass supplies all three views already located, and _localFieldCount passes to
   * ViewDataBinding unchanged.
   */
  public ItemAnthologyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivType, ConstraintLayout root, TextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.root = root;
    this.txt = txt;
  }

  public final ImageView ivType;

  public final ConstraintLayout root;

  public final TextView txt;

  @Bindable
  protected VideoLine mItem;

  /**
   * An implementation must store the line and schedule a rebind before the views change.
   */
  public abstract void setItem(@Nullable VideoLine item);

  @Nullable
  public VideoLine getItem() {
    // Returns the last line set, or null before the first setItem.
    return mItem;
  }

  @NonNull
  public static ItemAnthologyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot false, root only sizes the view and the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAnthologyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAnthologyBinding bind(@NonNull View root) {
    // Binds to a view that is already inflated rather than creating one.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed on as given. The public overloads pass the default component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static ItemAnthologyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAnthologyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_anthology, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static ItemAnthologyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the view carries no parent-derived layout parameters until it is added
    // somewhere.
    return (ItemAnthologyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_anthology, null, false, component);
  }

  @Deprecated
  @SuppressWarnings("unused")
  public static ItemAnthologyBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast expects the binding made for item_anthology.
    return (ItemAnthologyBinding)ViewDataBinding.bind(component, root, R.layout.item_anthology);
  }
}
