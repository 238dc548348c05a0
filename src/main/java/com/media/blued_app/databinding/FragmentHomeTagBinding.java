/*
 * Holds typed references to the eight children of the fragment_home_tag layout under a
 * CoordinatorLayout root. Both inflate overloads create the tree and pass it to bind, which looks
 * up the children in a fixed order, throws on the first one absent, and then builds the instance
 * through the private constructor. The header_title child is not stored as a view but is wrapped
 * in its own HeaderTitleBinding while bind runs.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.media.common.widget.ImageTextView;
import com.youth.banner.Banner;

import net.bqmwdlcu.kkmhukqm.R;

public final class FragmentHomeTagBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout fl;

  /**
   * Typed as a nested binding; the header view that bind finds is not kept in a field of its own.
   */
  @NonNull
  public final HeaderTitleBinding headerTitle;

  @NonNull
  public final ImageTextView ivSwitch;

  @NonNull
  public final RecyclerView rvAd;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final RecyclerView tag;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so the only way to get an instance is through bind after all lookups pass.
   */
  private FragmentHomeTagBinding(@NonNull CoordinatorLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout fl, @NonNull HeaderTitleBinding headerTitle,
      @NonNull ImageTextView ivSwitch, @NonNull RecyclerView rvAd, @NonNull SlidingTabLayout tab,
      @NonNull RecyclerView tag, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.banner = banner;
    this.fl = fl;
    this.headerTitle = headerTitle;
    this.ivSwitch = ivSwitch;
    this.rvAd = rvAd;
    this.tab = tab;
    this.tag = tag;
    this.vp = vp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.fragment_home_tag, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When several views are absent, only the first in lookup order is reported. For example, with
   * banner and fl both missing, the block exits at banner and fl is never checked.
   */
  @NonNull
  public static FragmentHomeTagBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl);
      if (fl == null) {
        break missingId;
      }

      id = R.id.header_title;
      // Left untyped because the view is handed straight to HeaderTitleBinding.bind and only the
      // resulting binding goes into the constructor.
      View headerTitle = ViewBindings.findChildViewById(rootView, R.id.header_title);
      if (headerTitle == null) {
        break missingId;
      }
      // The nested binding is created before iv_switch is looked up, so it is built even on calls
      // that later throw because a lookup further down fails.
      HeaderTitleBinding binding_headerTitle = HeaderTitleBinding.bind(headerTitle);

      id = R.id.iv_switch;
      ImageTextView ivSwitch = (ImageTextView) ViewBindings.findChildViewById(rootView, R.id.iv_switch);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.rvAd;
      RecyclerView rvAd = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvAd);
      if (rvAd == null) {
        break missingId;
      }

      id = R.id.tab;
      SlidingTabLayout tab = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, R.id.tab);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tag;
      RecyclerView tag = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.tag);
      if (tag == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout ties bind to trees whose top view has that type.
      return new FragmentHomeTagBinding((CoordinatorLayout) rootView, banner, fl,
          binding_headerTitle, ivSwitch, rvAd, tab, tag, vp);
    }
    // Converts the recorded numeric ID to its resource name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
