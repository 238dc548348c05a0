/*
 * Binds the activity_up layout to a CoordinatorLayout root plus fourteen typed child references,
 * among them an AppBarLayout, a Toolbar, a SlidingTabLayout and a ViewPager2. inflate creates the
 * hierarchy and optionally adds it to a parent, then passes it to bind. bind looks up the fourteen
 * ids in field order and builds the binding only if none is missing. Otherwise it throws a
 * NullPointerException carrying the missing id's resource name. The constructor is private, so
 * bind is the only way to get an instance.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import net.mediaapp.res.R;

public final class ActivityUpBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, typed as the concrete
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as ToggleButton, so the layout must put a ToggleButton or subclass under R.id.btn_focus
   * or bind's cast fails.
   */
  @NonNull
  public final ToggleButton btnFocus;

  @NonNull
  public final TextView btnPrivateMessage;

  @NonNull
  public final AppCompatButton btnSubscription;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Typed as TextView rather than an image view, so the view under R.id.ivUp must be a TextView or
   * subclass.
   */
  @NonNull
  public final TextView ivUp;

  /**
   * Also a TextView despite its prefix; bind's cast fails if the layout places an ImageView under
   * R.id.ivVip.
   */
  @NonNull
  public final TextView ivVip;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * This is the androidx.appcompat Toolbar; a platform android.widget.Toolbar under R.id.toolbar
   * is not a subclass and would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityUpBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ToggleButton btnFocus, @NonNull TextView btnPrivateMessage,
      @NonNull AppCompatButton btnSubscription, @NonNull ImageView imgBack,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView ivUp, @NonNull TextView ivVip,
      @NonNull SlidingTabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvDes,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnFocus = btnFocus;
    this.btnPrivateMessage = btnPrivateMessage;
    this.btnSubscription = btnSubscription;
    this.imgBack = imgBack;
    this.ivAvatar = ivAvatar;
    this.ivUp = ivUp;
    this.ivVip = ivVip;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvDes = tvDes;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root's layout_ attributes
    // stay unresolved until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below; the parent, when given, is used here only to build
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_up, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks here with id holding the failing id, so control skips the constructor
    // and reaches the message code. Example: if tabLayout is missing, the eight earlier lookups
    // succeeded and the message names R.id.tabLayout.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches below the root, not the root itself; a wrongly typed view under
      // this id throws ClassCastException at the cast rather than the missing-view error.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_focus;
      ToggleButton btnFocus = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFocus == null) {
        break missingId;
      }

      id = R.id.btn_private_message;
      TextView btnPrivateMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPrivateMessage == null) {
        break missingId;
      }

      id = R.id.btnSubscription;
      AppCompatButton btnSubscription = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivUp;
      TextView ivUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.ivVip;
      TextView ivVip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a CoordinatorLayout root; another root type throws ClassCastException here after
      // all children were found.
      return new ActivityUpBinding((CoordinatorLayout) rootView, appBar, btnFocus,
          btnPrivateMessage, btnSubscription, imgBack, ivAvatar, ivUp, ivVip, tabLayout, toolbar,
          tvDes, tvInfo, tvName, viewPager);
    }
    // Turns the numeric id into its package:type/entry name so the error points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
