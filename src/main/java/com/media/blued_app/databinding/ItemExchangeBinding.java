/*
 * Abstract binding for the item_exchange row layout. It holds the two TextViews found in that
 * layout and the ExchangeLogBean the row shows. Static factories either inflate
 * R.layout.item_exchange or attach to a view that already contains it. The concrete subclass
 * implements setItem and copies the bean into the views; this class only stores references.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.media.blued_app.entity.ExchangeLogBean;

import net.media.app.R;

public abstract class ItemExchangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtTime;

  @Bindable
  protected ExchangeLogBean mItem;

  /**
   * The subclass calls this after it has located the views. _localFieldCount sets how many
   * observable fields the base class keeps listener slots for.
   */
  public ItemExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDuration, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDuration = txtDuration;
    this.txtTime = txtTime;
  }

  /**
   * Implementations must store the bean in mItem and schedule a rebind. getItem only reads that
   * field back, so it returns null until setItem has run.
   */
  public abstract void setItem(@Nullable ExchangeLogBean item);

  @Nullable
  public ExchangeLogBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // The null argument selects the two-argument overload that takes a component, so the row is
    // inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExchangeBinding>inflateInternal(inflater, R.layout.item_exchange, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemExchangeBinding>inflateInternal(inflater, R.layout.item_exchange, null, false, component);
  }

  public static ItemExchangeBinding bind(@NonNull View view) {
    // Wraps a view that already holds the item_exchange layout instead of inflating a new one. The
    // cast assumes the binding created for that layout id is of this type.
    return bind(view, null);
  }

  @Deprecated
  public static ItemExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemExchangeBinding)bind(component, view, R.layout.item_exchange);
  }
}
