/*
 * Declares the data-binding holder for item_search_hot: a container with id root, two text views
 * and an observable TopTabItem. Inflating and binding go through ViewDataBinding with the layout
 * id and a binding component, which produce the concrete subclass. That subclass fills these
 * fields and supplies setItem. Callers set the item through it and let the binding push the item's
 * data into the views.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.media.blued_app.entity.TopTabItem;

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemSearchHotBinding extends ViewDataBinding {
  /**
   * Holds the tab item shown by the row. It is null until setItem is called, and getItem returns
   * whatever was stored last.
   */
  @Bindable
  protected TopTabItem mItem;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView txt;

  /**
   * The three view arguments arrive already resolved by the subclass's slot mapping, and this
   * constructor only stores them.
   */
  public ItemSearchHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView tvNo, TextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tvNo = tvNo;
    this.txt = txt;
  }

  @Nullable
  public TopTabItem getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable TopTabItem item);

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Both non-deprecated inflate paths pass DataBindingUtil's default component down to the
    // deprecated overloads that do the actual inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal does the inflating and the optional attaching, and it picks the binding
    // class registered for R.layout.item_search_hot.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_hot, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_hot, null, false, component);
  }

  public static ItemSearchHotBinding bind(@NonNull View view) {
    // Uses the default component. The deprecated overload below casts the base bind result, which
    // assumes the view came from item_search_hot.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchHotBinding)bind(component, view, R.layout.item_search_hot);
  }
}
