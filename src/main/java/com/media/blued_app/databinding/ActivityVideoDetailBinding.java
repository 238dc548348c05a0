/*
 * Binds the activity_video_detail layout to its ConstraintLayout root and twelve child views,
 * including a Banner, a ViewPager2, a SlidingTabLayout, a FullPlayerView and two views from the
 * com.noober.background library. The inflate overloads build the hierarchy, optionally attach it,
 * and delegate to bind. bind fetches the twelve ids in a fixed order and constructs the binding
 * once all are present. Otherwise it throws a NullPointerException with the first absent id's
 * resource name. All fields are final and set once, so an instance never changes which views it
 * refers to.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.media.blued_app.widget.FullPlayerView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.youth.banner.Banner;

import net.mediaapp.res.R;

public final class ActivityVideoDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; private so the root is exposed only with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout movieAd;

  @NonNull
  public final ViewPager2 pager;

  /**
   * FullPlayerView is declared in this project's widget package; bind casts to it, so the layout
   * must use that class or a subclass under R.id.playerView.
   */
  @NonNull
  public final FullPlayerView playerView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView timeAd;

  @NonNull
  public final BLTextView tvPayType;

  /**
   * Typed as a BLLinearLayout, a container, despite its tv prefix; bind's cast fails if a text
   * view sits under R.id.tv_switch.
   */
  @NonNull
  public final BLLinearLayout tvSwitch;

  /**
   * Named view but typed FrameLayout, so bind requires a FrameLayout or subclass under R.id.view.
   */
  @NonNull
  public final FrameLayout view;

  /**
   * Only bind calls this, after all twelve lookups succeeded, so every stored reference is
   * non-null.
   */
  private ActivityVideoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout fl, @NonNull FrameLayout flTitle, @NonNull ImageView ivBack,
      @NonNull FrameLayout movieAd, @NonNull ViewPager2 pager, @NonNull FullPlayerView playerView,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView timeAd, @NonNull BLTextView tvPayType,
      @NonNull BLLinearLayout tvSwitch, @NonNull FrameLayout view) {
    this.rootView = rootView;
    this.banner = banner;
    this.fl = fl;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.movieAd = movieAd;
    this.pager = pager;
    this.playerView = playerView;
    this.tabLayout = tabLayout;
    this.timeAd = timeAd;
    this.tvPayType = tvPayType;
    this.tvSwitch = tvSwitch;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, with its root-level layout_ attributes
    // not yet applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies LayoutParams, and
    // attaching is done by the branch below.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Breaking from this label leaves id at the lookup that failed and skips the return. Example:
    // with pager absent, five earlier lookups succeeded and id equals R.id.pager when the throw
    // runs.
    missingId: {
      id = R.id.banner;
      // The search starts below rootView, so the root itself never matches; a view of the wrong
      // class here throws ClassCastException, not the missing-view error.
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.movieAd;
      FrameLayout movieAd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (movieAd == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.playerView;
      FullPlayerView playerView = (FullPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.timeAd;
      TextView timeAd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeAd == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      BLTextView tvPayType = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      BLLinearLayout tvSwitch = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.view;
      FrameLayout view = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout top element; any other root throws
      // ClassCastException even when all twelve children exist.
      return new ActivityVideoDetailBinding((ConstraintLayout) rootView, banner, fl, flTitle,
          ivBack, movieAd, pager, playerView, tabLayout, timeAd, tvPayType, tvSwitch, view);
    }
    // The message uses the resource name, not the raw integer, so it can be matched against the
    // layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
