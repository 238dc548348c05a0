package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.common.widget.ImageTextView;
import com.noober.background.view.BLTextView;
import com.youth.banner.Banner;

import net.media.app.R;
import net.media.app.R.ViewIds;

/**
 * Holds every view of R.layout.fragment_video_detail that has an id, cast to its declared type.
 * After bind succeeds, none of the 19 view fields is null, so callers can use them without checks.
 */
public final class FragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anthology;

  @NonNull
  public final ToggleButton btnFocus;

  @NonNull
  public final ConstraintLayout flAd;

  @NonNull
  public final BLTextView imgMore;

  @NonNull
  public final Banner ivAd;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final RecyclerView llCate;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final RecyclerView rvAd;

  @NonNull
  public final RecyclerView rvAnthology;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final ImageTextView tvClick;

  @NonNull
  public final ImageTextView tvCollect;

  @NonNull
  public final ImageTextView tvLove;

  @NonNull
  public final ImageTextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtComplex;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final TextView txtRecommend;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private FragmentVideoDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView anthology,
      @NonNull ToggleButton btnFocus, @NonNull ConstraintLayout flAd, @NonNull BLTextView imgMore,
      @NonNull Banner ivAd, @NonNull ShapeableImageView ivAvatar, @NonNull RecyclerView llCate,
      @NonNull LinearLayout menu, @NonNull RecyclerView rvAd, @NonNull RecyclerView rvAnthology,
      @NonNull RecyclerView rvVideo, @NonNull ImageTextView tvClick,
      @NonNull ImageTextView tvCollect, @NonNull ImageTextView tvLove,
      @NonNull ImageTextView tvShare, @NonNull TextView tvTitle, @NonNull TextView txtComplex,
      @NonNull TextView txtNickname, @NonNull TextView txtRecommend) {
    this.rootView = rootView;
    this.anthology = anthology;
    this.btnFocus = btnFocus;
    this.flAd = flAd;
    this.imgMore = imgMore;
    this.ivAd = ivAd;
    this.ivAvatar = ivAvatar;
    this.llCate = llCate;
    this.menu = menu;
    this.rvAd = rvAd;
    this.rvAnthology = rvAnthology;
    this.rvVideo = rvVideo;
    this.tvClick = tvClick;
    this.tvCollect = tvCollect;
    this.tvLove = tvLove;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.txtComplex = txtComplex;
    this.txtNickname = txtNickname;
    this.txtRecommend = txtRecommend;
  }

  /**
   * Returns the inflated layout itself. bind casts it to LinearLayout, so the layout's top element
   * must be one.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build LayoutParams from, so they
   * are not applied.
   */
  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build LayoutParams for the
    // root. Attaching is done separately below, because inflating with attachToRoot true would
    // return parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in field order and reports only the first one not found. A view that is found
   * but has the wrong type fails its cast with ClassCastException instead.
   */
  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each id assignment must name the same constant as the lookup below it, or the error
      // message names the wrong view.
      id = ViewIds.anthology;
      TextView anthology = (TextView) ViewBindings.a(ViewIds.anthology, rootView);
      if (anthology == null) {
        break missingId;
      }

      id = ViewIds.btn_focus;
      ToggleButton btnFocus = (ToggleButton) ViewBindings.a(ViewIds.btn_focus, rootView);
      if (btnFocus == null) {
        break missingId;
      }

      id = ViewIds.fl_ad;
      ConstraintLayout flAd = (ConstraintLayout) ViewBindings.a(ViewIds.fl_ad, rootView);
      if (flAd == null) {
        break missingId;
      }

      id = ViewIds.img_more;
      BLTextView imgMore = (BLTextView) ViewBindings.a(ViewIds.img_more, rootView);
      if (imgMore == null) {
        break missingId;
      }

      id = ViewIds.iv_ad;
      Banner ivAd = (Banner) ViewBindings.a(ViewIds.iv_ad, rootView);
      if (ivAd == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.a(ViewIds.iv_avatar, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.ll_cate;
      RecyclerView llCate = (RecyclerView) ViewBindings.a(ViewIds.ll_cate, rootView);
      if (llCate == null) {
        break missingId;
      }

      id = ViewIds.menu;
      LinearLayout menu = (LinearLayout) ViewBindings.a(ViewIds.menu, rootView);
      if (menu == null) {
        break missingId;
      }

      id = ViewIds.rv_ad;
      RecyclerView rvAd = (RecyclerView) ViewBindings.a(ViewIds.rv_ad, rootView);
      if (rvAd == null) {
        break missingId;
      }

      id = ViewIds.rv_anthology;
      RecyclerView rvAnthology = (RecyclerView) ViewBindings.a(ViewIds.rv_anthology, rootView);
      if (rvAnthology == null) {
        break missingId;
      }

      id = ViewIds.rv_video;
      RecyclerView rvVideo = (RecyclerView) ViewBindings.a(ViewIds.rv_video, rootView);
      if (rvVideo == null) {
        break missingId;
      }

      id = ViewIds.tv_click;
      ImageTextView tvClick = (ImageTextView) ViewBindings.a(ViewIds.tv_click, rootView);
      if (tvClick == null) {
        break missingId;
      }

      id = ViewIds.tv_collect;
      ImageTextView tvCollect = (ImageTextView) ViewBindings.a(ViewIds.tv_collect, rootView);
      if (tvCollect == null) {
        break missingId;
      }

      id = ViewIds.tv_love;
      ImageTextView tvLove = (ImageTextView) ViewBindings.a(ViewIds.tv_love, rootView);
      if (tvLove == null) {
        break missingId;
      }

      id = ViewIds.tv_share;
      ImageTextView tvShare = (ImageTextView) ViewBindings.a(ViewIds.tv_share, rootView);
      if (tvShare == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.a(ViewIds.tvTitle, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.txt_complex;
      TextView txtComplex = (TextView) ViewBindings.a(ViewIds.txt_complex, rootView);
      if (txtComplex == null) {
        break missingId;
      }

      id = ViewIds.txt_nickname;
      TextView txtNickname = (TextView) ViewBindings.a(ViewIds.txt_nickname, rootView);
      if (txtNickname == null) {
        break missingId;
      }

      id = ViewIds.txt_recommend;
      TextView txtRecommend = (TextView) ViewBindings.a(ViewIds.txt_recommend, rootView);
      if (txtRecommend == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root type throws ClassCastException here, and
      // only after all 19 lookups have passed.
      return new FragmentVideoDetailBinding((LinearLayout) rootView, anthology, btnFocus, flAd,
          imgMore, ivAd, ivAvatar, llCate, menu, rvAd, rvAnthology, rvVideo, tvClick, tvCollect,
          tvLove, tvShare, tvTitle, txtComplex, txtNickname, txtRecommend);
    }
    // Converts the numeric id to its name in package:type/entry form, so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
