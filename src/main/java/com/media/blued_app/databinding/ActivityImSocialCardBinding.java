/*
 * Collects the eleven required views of a layout with a FrameLayout root: a StatusBar, an
 * AppCompatButton, a header ConstraintLayout, three AppCompatImageViews, a RecyclerView and four
 * TextViews. The inflate overloads build the tree and hand it to bind. bind looks up each view in
 * a fixed order and either returns a binding holding all of them or throws for the first one it
 * cannot find. The binding holds references only, and filling the texts, images or the list is
 * left to callers.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.blued_app.widget.StatusBar;

import net.media.app.R;

public final class ActivityImSocialCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StatusBar bar;

  @NonNull
  public final AppCompatButton btnOpen;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView ivCardBg;

  @NonNull
  public final AppCompatImageView ivCardTag;

  /**
   * This view is found by id like the others, and its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvPrivileges;

  @NonNull
  public final AppCompatImageView titleLeftIcon;

  @NonNull
  public final TextView tvCardPrice;

  @NonNull
  public final TextView tvCardSubtitle;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityImSocialCardBinding(@NonNull FrameLayout rootView, @NonNull StatusBar bar,
      @NonNull AppCompatButton btnOpen, @NonNull ConstraintLayout header,
      @NonNull AppCompatImageView ivCardBg, @NonNull AppCompatImageView ivCardTag,
      @NonNull RecyclerView rvPrivileges, @NonNull AppCompatImageView titleLeftIcon,
      @NonNull TextView tvCardPrice, @NonNull TextView tvCardSubtitle,
      @NonNull TextView tvCardTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnOpen = btnOpen;
    this.header = header;
    this.ivCardBg = ivCardBg;
    this.ivCardTag = ivCardTag;
    this.rvPrivileges = rvPrivileges;
    this.titleLeftIcon = titleLeftIcon;
    this.tvCardPrice = tvCardPrice;
    this.tvCardSubtitle = tvCardSubtitle;
    this.tvCardTitle = tvCardTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImSocialCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImSocialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_im_social_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImSocialCardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants. Each cast assumes the
      // layout declares that view with this class; otherwise a ClassCastException is thrown
      // instead of the missing-view error.
      id = R.id.bar;
      StatusBar bar = (StatusBar) ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // btn_open is checked after bar, so when both are missing only bar is reported.
      id = R.id.btn_open;
      AppCompatButton btnOpen = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_card_bg;
      AppCompatImageView ivCardBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.iv_card_tag;
      AppCompatImageView ivCardTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCardTag == null) {
        break missingId;
      }

      id = R.id.rv_privileges;
      RecyclerView rvPrivileges = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPrivileges == null) {
        break missingId;
      }

      id = R.id.titleLeftIcon;
      AppCompatImageView titleLeftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_card_price;
      TextView tvCardPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_card_subtitle;
      TextView tvCardSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all eleven lookups succeeded.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new ActivityImSocialCardBinding((FrameLayout) rootView, bar, btnOpen, header, ivCardBg,
          ivCardTag, rvPrivileges, titleLeftIcon, tvCardPrice, tvCardSubtitle, tvCardTitle, tvTitle);
    }
    // id still holds the id of the lookup that failed. For example, if tv_card_price is missing,
    // the message ends with its resource name, and later views such as tv_card_subtitle and
    // tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
