/*
 * Abstract data-binding class for the act_exchange layout, holding its input field, submit button,
 * refresh layout and list. The static inflate and bind helpers route through ViewDataBinding. That
 * returns the concrete binding generated for this layout, ActExchangeBindingImpl in this document.
 * The overloads without a component pass null, and the overloads that take a component are
 * deprecated.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

import net.app.main.R;

public abstract class ActExchangeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final PageRefreshLayout pager;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatButton tvSubmit;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields; the subclass
   * passes 0.
   */
  public ActExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etContent, PageRefreshLayout pager, RecyclerView rv,
      AppCompatButton tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.pager = pager;
    this.rv = rv;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent or attachment by going through the
    // deprecated component overload with null.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is passed as null and attach as false, so this path never attaches the view to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.act_exchange, null, false, component);
  }

  @NonNull
  public static ActExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with a null component, keeping one inflation path.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.act_exchange, root, attachToRoot, component);
  }

  public static ActExchangeBinding bind(@NonNull View view) {
    // Binds an already inflated view with no binding component.
    return bind(view, null);
  }

  @Deprecated
  public static ActExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id through ViewDataBinding and casts it, so the view
    // must come from act_exchange.
    return (ActExchangeBinding) bind(component, view, R.layout.act_exchange);
  }
}
