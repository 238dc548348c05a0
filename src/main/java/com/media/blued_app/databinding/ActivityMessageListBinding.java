/*
 * Binds the fourteen required views of a layout with a FrameLayout root, among them an EditText, a
 * Banner, a RecyclerView, a PageRefreshLayout, two ImageViews and several ConstraintLayout
 * containers. The inflate overloads build the tree and call bind. bind looks the views up one by
 * one in a fixed order and returns a binding only when all of them were found. The binding holds
 * references only, and search handling, paging and banner content are set by callers.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.media.blued_app.widget.StatusBar;
import com.youth.banner.Banner;

import net.media.app.R;

public final class ActivityMessageListBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot, and its class is fixed by the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerImAd;

  @NonNull
  public final StatusBar bar;

  @NonNull
  public final ImageView btnCloseBanner;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivVipBannerBg;

  @NonNull
  public final ConstraintLayout layoutImAd;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ConstraintLayout layoutVipBanner;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This view is held separately from recyclerView, and this binding does not link the two, so any
   * setup between them is left to the caller.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView titleLeftIcon;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  private ActivityMessageListBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerImAd,
      @NonNull StatusBar bar, @NonNull ImageView btnCloseBanner, @NonNull EditText etSearch,
      @NonNull ConstraintLayout header, @NonNull ImageView ivVipBannerBg,
      @NonNull ConstraintLayout layoutImAd, @NonNull LinearLayout layoutSearch,
      @NonNull ConstraintLayout layoutVipBanner, @NonNull RecyclerView recyclerView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull AppCompatImageView titleLeftIcon,
      @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerImAd = bannerImAd;
    this.bar = bar;
    this.btnCloseBanner = btnCloseBanner;
    this.etSearch = etSearch;
    this.header = header;
    this.ivVipBannerBg = ivVipBannerBg;
    this.layoutImAd = layoutImAd;
    this.layoutSearch = layoutSearch;
    this.layoutVipBanner = layoutVipBanner;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLeftIcon = titleLeftIcon;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent for layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind expects.
    // Attaching by hand afterwards keeps that true when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups start with banner_im_ad, so when several views are missing this one is reported
      // first.
      id = R.id.banner_im_ad;
      Banner bannerImAd = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (bannerImAd == null) {
        break missingId;
      }

      id = R.id.bar;
      StatusBar bar = (StatusBar) ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btn_close_banner;
      ImageView btnCloseBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBanner == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The cast expects et_search to be an EditText or a subclass. A different widget type gives
      // a ClassCastException instead of the missing-view error.
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_vip_banner_bg;
      ImageView ivVipBannerBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipBannerBg == null) {
        break missingId;
      }

      id = R.id.layout_im_ad;
      ConstraintLayout layoutImAd = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutImAd == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_vip_banner;
      ConstraintLayout layoutVipBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVipBanner == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // PageRefreshLayout is looked up by id like any other view, and nothing here depends on
      // where it sits in the tree relative to recycler_view.
      PageRefreshLayout refreshLayout = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLeftIcon;
      AppCompatImageView titleLeftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // tv_title is the last check, so reaching the return below means all fourteen lookups
      // succeeded.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMessageListBinding((FrameLayout) rootView, bannerImAd, bar, btnCloseBanner,
          etSearch, header, ivVipBannerBg, layoutImAd, layoutSearch, layoutVipBanner, recyclerView,
          refreshLayout, titleLeftIcon, tvEmpty, tvTitle);
    }
    // For example, if layout_search is missing, the first seven lookups pass and id is
    // R.id.layout_search at the break. The NullPointerException message is then the fixed prefix
    // followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
