/*
 * Binds the fragment_ai_home layout, a ConstraintLayout holding nine required children drawn from
 * several libraries. Among them are a Banner, a PageRefreshLayout, a BLTextView, a
 * ShapeableImageView and the app's own StatusBar. The inflate overloads produce the tree and pass
 * it to bind, which resolves each child by id in a fixed order and casts it to its declared class.
 * bind then either returns a fully populated instance or stops at the first missing id and throws
 * with its resource name.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.widget.StatusBar;
import com.noober.background.view.BLTextView;
import com.youth.banner.Banner;

import net.media.app.R;

public final class FragmentAiHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final BLTextView btnMore;

  @NonNull
  public final ShapeableImageView ivBanner;

  @NonNull
  public final PageRefreshLayout pager;

  @NonNull
  public final RecyclerView rvEntry;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final TextView tvAiVideo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind supplies every view, already null-checked, in the same order as the fields.
   */
  private FragmentAiHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerAd,
      @NonNull BLTextView btnMore, @NonNull ShapeableImageView ivBanner,
      @NonNull PageRefreshLayout pager, @NonNull RecyclerView rvEntry, @NonNull RecyclerView rvList,
      @NonNull StatusBar statusBar, @NonNull TextView tvAiVideo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.btnMore = btnMore;
    this.ivBanner = ivBanner;
    this.pager = pager;
    this.rvEntry = rvEntry;
    this.rvList = rvList;
    this.statusBar = statusBar;
    this.tvAiVideo = tvAiVideo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params, and attaching it is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done separately, so bind always
    // receives the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_ai_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this block, and only a full pass reaches the return, so the
    // code after the block is purely the failure path.
    missingId: {
      id = R.id.bannerAd;
      // The cast ties the layout to the Banner class: if the view at bannerAd is of another type,
      // ClassCastException is thrown instead of the missing-view exception.
      Banner bannerAd = (Banner) ViewBindings.findChildViewById(rootView, R.id.bannerAd);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.btnMore;
      BLTextView btnMore = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.btnMore);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ShapeableImageView ivBanner = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.ivBanner);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.pager;
      PageRefreshLayout pager = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rvEntry;
      // rvEntry and rvList are both RecyclerViews looked up under different ids, so neither can
      // stand in for the other.
      RecyclerView rvEntry = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvEntry);
      if (rvEntry == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvList);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBar statusBar = (StatusBar) ViewBindings.findChildViewById(rootView, R.id.statusBar);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvAiVideo;
      TextView tvAiVideo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAiVideo);
      if (tvAiVideo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new FragmentAiHomeBinding((ConstraintLayout) rootView, bannerAd, btnMore, ivBanner,
          pager, rvEntry, rvList, statusBar, tvAiVideo, tvTitle);
    }
    // For example, if statusBar is missing, id was last set to R.id.statusBar, so the message
    // names it and tvAiVideo and tvTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
