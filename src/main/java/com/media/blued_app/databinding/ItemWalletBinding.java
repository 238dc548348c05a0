/*
 * Abstract data binding base for a row that shows one TradeItem, with an icon, an inner container,
 * a badge, gift, name and price texts. The static inflate and bind overloads pass the item_wallet
 * layout to the library, which returns the concrete subclass. Subclasses implement setItem to fill
 * mItem.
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

import com.media.blued_app.entity.TradeItem;
import com.noober.background.view.BLTextView;

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemWalletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  /**
   * A child ConstraintLayout stored as a field; it is not the binding's top view, which
   * ItemWalletBindingImpl keeps as mboundView0 from index 0.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BLTextView tvBadge;

  @NonNull
  public final BLTextView tvGift;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Filled only by the subclass's setItem; getItem returns null before that.
   */
  @Bindable
  protected TradeItem mItem;

  public ItemWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ConstraintLayout root, BLTextView tvBadge, BLTextView tvGift, TextView tvName,
      TextView tvPrice) {
    // _localFieldCount sets how many observable slots the base class keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.root = root;
    this.tvBadge = tvBadge;
    this.tvGift = tvGift;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  public abstract void setItem(@Nullable TradeItem item);

  @Nullable
  public TradeItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent goes straight to the library, so parent must be non-null when it is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_wallet, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_wallet, null, false, component);
  }

  public static ItemWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_wallet layout for the cast to hold.
    return (ItemWalletBinding)bind(component, view, R.layout.item_wallet);
  }
}
