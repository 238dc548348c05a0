/*
 * Turns the activity_fans layout, whose root is a ConstraintLayout, into a binding with four
 * required views: a StatusBar, a SlidingTabLayout, a nested ConstraintLayout and a ViewPager2.
 * inflate builds the view tree and passes its root to bind. bind checks the four ids in order and
 * throws a NullPointerException naming the first absent one. The private constructor is reached
 * only when all four are present.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.media.blued_app.widget.StatusBar;

import net.media.app.R;

public final class ActivityFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusBar bar;

  @NonNull
  public final SlidingTabLayout homeTab;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so bind is the only way to build an instance, and bind checks each argument for null
   * first.
   */
  private ActivityFansBinding(@NonNull ConstraintLayout rootView, @NonNull StatusBar bar,
      @NonNull SlidingTabLayout homeTab, @NonNull ConstraintLayout searchBar,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.bar = bar;
    this.homeTab = homeTab;
    this.searchBar = searchBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, and addView attaches the view below when asked. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // For example, if bar is found but home_tab is not, id is R.id.home_tab when the block is
    // left, the message names home_tab, and search_bar and vp are never checked.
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

      id = R.id.vp;
      // bind only finds vp and homeTab. It sets no adapter and does not link them.
      ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout, even though all
      // four children were found.
      return new ActivityFansBinding((ConstraintLayout) rootView, bar, homeTab, searchBar, vp);
    }
    // getResourceName gives the package:type/entry name of the first failed id, which goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
