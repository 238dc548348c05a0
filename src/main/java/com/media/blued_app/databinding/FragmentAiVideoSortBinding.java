/*
 * Binds the fragment_ai_video_sort layout: a ConstraintLayout root plus four required views, an
 * ImageTextView, a LinearLayout, a SlidingTabLayout and a ViewPager2. inflate creates the tree and
 * hands the root to bind, which checks each view in that order, then either returns the filled
 * binding or throws with the first missing id. The binding only holds references and sets up no
 * link between the tab layout and the pager.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.media.common.widget.ImageTextView;

import net.media.app.R;

public final class FragmentAiVideoSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView ivSwitch;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final SlidingTabLayout tabSort;

  @NonNull
  public final ViewPager2 vpSort;

  /**
   * Private; only bind builds an instance, after every lookup has returned a view.
   */
  private FragmentAiVideoSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView ivSwitch, @NonNull LinearLayout llSort,
      @NonNull SlidingTabLayout tabSort, @NonNull ViewPager2 vpSort) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.llSort = llSort;
    this.tabSort = tabSort;
    this.vpSort = vpSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiVideoSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiVideoSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, which needs a non-null parent;
    // parent on its own only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_ai_video_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiVideoSortBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Order matters only for the error: the first null lookup breaks out, so if ivSwitch is
    // missing the other three are never searched.
    missingId: {
      id = R.id.ivSwitch;
      ImageTextView ivSwitch = (ImageTextView) ViewBindings.findChildViewById(rootView, R.id.ivSwitch);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.llSort;
      LinearLayout llSort = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llSort);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.tabSort;
      SlidingTabLayout tabSort = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, R.id.tabSort);
      if (tabSort == null) {
        break missingId;
      }

      id = R.id.vpSort;
      ViewPager2 vpSort = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.vpSort);
      if (vpSort == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new FragmentAiVideoSortBinding((ConstraintLayout) rootView, ivSwitch, llSort, tabSort,
          vpSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
