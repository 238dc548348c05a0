/*
 * Holds typed references to the children of the fragment_home layout, so callers reach each view
 * through a final field instead of repeated lookups. Both inflate overloads build the view tree
 * and pass it to bind. Callers that already have the tree call bind directly. bind finds all
 * fourteen children in a fixed order, stops at the first one that is absent, and only calls the
 * private constructor once every lookup has succeeded. The holder keeps no state beyond these
 * references, all set once at construction.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.widget.StatusBar;

import net.bqmwdlcu.kkmhukqm.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusBar bar;

  @NonNull
  public final FrameLayout blackDarkView;

  @NonNull
  public final ShapeableImageView btnLogo;

  @NonNull
  public final AppCompatButton btnOpen;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnShortDramaSearch;

  @NonNull
  public final ShapeableImageView btnShortDramaVip;

  @NonNull
  public final ImageView btnVip;

  @NonNull
  public final ConstraintLayout darkTips;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final SlidingTabLayout homeTab;

  @NonNull
  public final TextView txtShortDramaTitle;

  @NonNull
  public final TextView txtTips;

  @NonNull
  public final ViewPager vp;

  /**
   * Private so that instances come only from bind, where each argument has already been checked
   * for null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull StatusBar bar,
      @NonNull FrameLayout blackDarkView, @NonNull ShapeableImageView btnLogo,
      @NonNull AppCompatButton btnOpen, @NonNull ImageView btnSearch,
      @NonNull ImageView btnShortDramaSearch, @NonNull ShapeableImageView btnShortDramaVip,
      @NonNull ImageView btnVip, @NonNull ConstraintLayout darkTips, @NonNull LinearLayout header,
      @NonNull SlidingTabLayout homeTab, @NonNull TextView txtShortDramaTitle,
      @NonNull TextView txtTips, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.bar = bar;
    this.blackDarkView = blackDarkView;
    this.btnLogo = btnLogo;
    this.btnOpen = btnOpen;
    this.btnSearch = btnSearch;
    this.btnShortDramaSearch = btnShortDramaSearch;
    this.btnShortDramaVip = btnShortDramaVip;
    this.btnVip = btnVip;
    this.darkTips = darkTips;
    this.header = header;
    this.homeTab = homeTab;
    this.txtShortDramaTitle = txtShortDramaTitle;
    this.txtTips = txtTips;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * own layout attributes are not applied and the tree is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left to the next step, so the binding is created on one path whether or not the root
    // is attached.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which ID is reported when views are absent. For example, if
   * bar and black_dark_view are found but btnLogo is not, the break leaves id at R.id.btnLogo, the
   * eleven later lookups never run, and only btnLogo is named even if others are missing too.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below, so
    // reaching the return means all fourteen lookups succeeded.
    missingId: {
      id = R.id.bar;
      // findChildViewById searches the descendants of rootView. The cast assumes this ID belongs
      // to a StatusBar; a view of another type raises ClassCastException here instead of the
      // missing-view error.
      StatusBar bar = (StatusBar) ViewBindings.findChildViewById(rootView, R.id.bar);
      if (bar == null) {
        break missingId;
      }

      id = R.id.black_dark_view;
      FrameLayout blackDarkView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.black_dark_view);
      if (blackDarkView == null) {
        break missingId;
      }

      id = R.id.btnLogo;
      ShapeableImageView btnLogo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.btnLogo);
      if (btnLogo == null) {
        break missingId;
      }

      id = R.id.btn_open;
      AppCompatButton btnOpen = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_open);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnSearch);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnShortDramaSearch;
      ImageView btnShortDramaSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnShortDramaSearch);
      if (btnShortDramaSearch == null) {
        break missingId;
      }

      id = R.id.btnShortDramaVip;
      ShapeableImageView btnShortDramaVip =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.btnShortDramaVip);
      if (btnShortDramaVip == null) {
        break missingId;
      }

      id = R.id.btnVip;
      ImageView btnVip = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnVip);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.dark_tips;
      ConstraintLayout darkTips = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.dark_tips);
      if (darkTips == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.home_tab;
      SlidingTabLayout homeTab = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, R.id.home_tab);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.txtShortDramaTitle;
      TextView txtShortDramaTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtShortDramaTitle);
      if (txtShortDramaTitle == null) {
        break missingId;
      }

      id = R.id.txt_tips;
      TextView txtTips = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_tips);
      if (txtTips == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind accepts only trees whose top view has that
      // type.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bar, blackDarkView, btnLogo,
          btnOpen, btnSearch, btnShortDramaSearch, btnShortDramaVip, btnVip, darkTips, header,
          homeTab, txtShortDramaTitle, txtTips, vp);
    }
    // Turns the numeric ID of the first missing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
