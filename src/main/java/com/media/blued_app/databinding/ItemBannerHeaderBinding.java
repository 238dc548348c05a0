/*
 * Abstract data binding for the item_banner_header layout: a Banner carousel, its ConstraintLayout
 * container, an entry image and a scrolling notice view, plus the bound BannerWrapper in mItem.
 * The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.item_banner_header, and those without a component use
 * DataBindingUtil.getDefaultComponent(). The bind overloads use the same layout id.
 * ItemBannerHeaderBindingImpl implements setItem and fills the banner, image and visibility from
 * the wrapper, while noticeView is left for calling code to drive.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.media.blued_app.bean.BannerWrapper;
import com.media.common.widget.MarqueeTextView;
import com.youth.banner.Banner;

import net.media.app.R;

public abstract class ItemBannerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout bannerRoot;

  @NonNull
  public final ImageView ivWorldCupEnter;

  /**
   * No binding expression writes to this view; the concrete class locates it by id only.
   */
  @NonNull
  public final MarqueeTextView noticeView;

  /**
   * Source of the banner list, the entry image string and the flag for whether the entry image is
   * shown.
   */
  @Bindable
  protected BannerWrapper mItem;

  public ItemBannerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout bannerRoot, ImageView ivWorldCupEnter,
      MarqueeTextView noticeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerRoot = bannerRoot;
    this.ivWorldCupEnter = ivWorldCupEnter;
    this.noticeView = noticeView;
  }

  /**
   * Implementations must store the wrapper in mItem and schedule a rebind for the views to follow
   * it.
   */
  public abstract void setItem(@Nullable BannerWrapper item);

  @Nullable
  public BannerWrapper getItem() {
    return mItem;
  }

  /**
   * The parent supplies layout parameters during inflation, and attachToRoot decides whether the
   * header is added to it.
   */
  @NonNull
  public static ItemBannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBannerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to the overload that takes a component: no parent, unattached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBannerHeaderBinding>inflateInternal(inflater, R.layout.item_banner_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBannerHeaderBinding>inflateInternal(inflater, R.layout.item_banner_header, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_banner_header layout, or the cast to this type
   * fails.
   */
  public static ItemBannerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBannerHeaderBinding)bind(component, view, R.layout.item_banner_header);
  }
}
