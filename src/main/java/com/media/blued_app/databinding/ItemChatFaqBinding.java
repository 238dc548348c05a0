/*
 * Gives typed access to the single TextView of the item_chat_faq layout and holds one bindable
 * FaqItem. Every inflate and bind helper passes the item_chat_faq resource to ViewDataBinding,
 * using DataBindingUtil's default component when none is given. The subclass writes the item's
 * title into the label.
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

import com.media.blued_app.entity.message.FaqItem;

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemChatFaqBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtFaq;

  /**
   * Null until the subclass's setItem stores an item, and getItem returns it as stored.
   */
  @Bindable
  protected FaqItem mItem;

  /**
   * Stores the one label and passes the component, root and observed-field count to the parent
   * class.
   */
  public ItemChatFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtFaq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtFaq = txtFaq;
  }

  public abstract void setItem(@Nullable FaqItem item);

  @Nullable
  public FaqItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChatFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and the default component, so the inflated root stays unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the root is added to the given parent. When it is false the parent
    // only shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_faq, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChatFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach the view, so the caller must place the returned root
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_faq, null, false, component);
  }

  @NonNull
  public static ItemChatFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view should be the root of an item_chat_faq layout.
    return (ItemChatFaqBinding)ViewDataBinding.bind(component, view, R.layout.item_chat_faq);
  }
}
