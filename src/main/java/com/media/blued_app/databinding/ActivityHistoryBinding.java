/*
 * Binds a LinearLayout root to a SlidingTabLayout, homeTab, and a ViewPager2, vp, so callers can
 * reach both without doing their own lookups. The inflate overloads build the view tree and pass
 * it to bind, which checks for both children before building the object. The binding only holds
 * references and does not connect the tabs to the pager.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;

import net.media.app.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout homeTab;

  @NonNull
  public final ViewPager2 vp;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout homeTab, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.homeTab = homeTab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and without attaching, so the root gets no
    // layout params based on a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.home_tab;
      // The children are checked in order, so if both are missing the error names home_tab. If
      // only vp is missing, id already holds R.id.vp when the break happens.
      SlidingTabLayout homeTab = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityHistoryBinding((LinearLayout) rootView, homeTab, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
