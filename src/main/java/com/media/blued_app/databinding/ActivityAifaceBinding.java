/*
 * Inflates or binds the activity_aiface layout and keeps typed references to five views: a custom
 * status bar, a sliding tab layout, a search bar container, a left title icon and a ViewPager2.
 * The inflate overloads route through bind, which finds each view by ID beneath the root. bind
 * throws a NullPointerException naming the first missing ID; otherwise it casts the root to
 * LinearLayout for the holder.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.media.blued_app.widget.StatusBar;

import net.media.app.R;

public final class ActivityAifaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusBar bar;

  @NonNull
  public final SlidingTabLayout homeTab;

  /**
   * Bound only as a ConstraintLayout container; none of its children get fields here.
   */
  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final AppCompatImageView titleLeftIcon;

  @NonNull
  public final ViewPager2 vp;

  private ActivityAifaceBinding(@NonNull LinearLayout rootView, @NonNull StatusBar bar,
      @NonNull SlidingTabLayout homeTab, @NonNull ConstraintLayout searchBar,
      @NonNull AppCompatImageView titleLeftIcon, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.bar = bar;
    this.homeTab = homeTab;
    this.searchBar = searchBar;
    this.titleLeftIcon = titleLeftIcon;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAifaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAifaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. addView attaches the root when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_aiface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAifaceBinding bind(@NonNull View rootView) {
    // Keeps the ID being searched, so the break path below can report exactly which view was
    // absent.
    int id;
    missingId: {
      id = R.id.bar;
      StatusBar bar = (StatusBar) ViewBindings.findChildViewById(rootView, R.id.bar);
      if (bar == null) {
        break missingId;
      }

      id = R.id.home_tab;
      SlidingTabLayout homeTab = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, R.id.home_tab);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ConstraintLayout searchBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.search_bar);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.titleLeftIcon;
      // The lookup result is cast to AppCompatImageView, so a view of another class under this ID
      // throws ClassCastException rather than the missing-view error.
      AppCompatImageView titleLeftIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.titleLeftIcon);
      if (titleLeftIcon == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.vp);
      if (vp == null) {
        break missingId;
      }

      return new ActivityAifaceBinding((LinearLayout) rootView, bar, homeTab, searchBar,
          titleLeftIcon, vp);
    }
    // Reached only by a break, so id is always assigned at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
