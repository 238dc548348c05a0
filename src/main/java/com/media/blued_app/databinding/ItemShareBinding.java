/*
 * Declares the item_share layout's two bound TextViews, tvTime and txtName, and its ShareBean
 * variable, and supplies static factories that inflate the layout or bind an existing view. The
 * plain overloads pass DataBindingUtil's default component to the deprecated ones. Those give the
 * item_share layout id to ViewDataBinding, and the concrete subclass built there implements
 * setItem and writes the bean into the views.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.media.fftv.night.data.invite.ShareBean;

import net.mediaapp.main.R;

public abstract class ItemShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtName;

  @Bindable
  protected ShareBean mItem;

  /**
   * The TextViews come from the subclass's mapped view array, and the local field count is passed
   * through to ViewDataBinding.
   */
  public ItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTime,
      TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
    this.txtName = txtName;
  }

  public abstract void setItem(@Nullable ShareBean item);

  @Nullable
  public ShareBean getItem() {
    return mItem;
  }

  /**
   * Inflates item_share with the default component.
   */
  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root, and in either case the layout id
    // fixes which binding class is created.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no container layout parameters and is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_share, null, false, component);
  }

  public static ItemShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_share root view and casts the result to this type.
    return (ItemShareBinding)bind(component, view, R.layout.item_share);
  }
}
