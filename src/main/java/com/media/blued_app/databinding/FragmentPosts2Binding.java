/*
 * Binds the fragment_posts2 layout to a StatusBar, a SlidingTabLayout, a search ImageView and a
 * ViewPager under a ConstraintLayout root. inflate builds the tree from R.layout.fragment_posts2
 * and passes the root to bind. bind checks the ids bar, home_tab, ivSearch and vp in that order,
 * throwing a NullPointerException that names the first missing one.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.media.blued_app.widget.StatusBar;

import net.bqmwdlcu.kkmhukqm.R;

/**
 * Mirrors FragmentPosts1Binding field for field, so code that uses one can use the other once the
 * right layout is inflated.
 */
public final class FragmentPosts2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusBar bar;

  @NonNull
  public final SlidingTabLayout homeTab;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ViewPager vp;

  private FragmentPosts2Binding(@NonNull ConstraintLayout rootView, @NonNull StatusBar bar,
      @NonNull SlidingTabLayout homeTab, @NonNull ImageView ivSearch, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.bar = bar;
    this.homeTab = homeTab;
    this.ivSearch = ivSearch;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosts2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosts2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only line that differs in behaviour from FragmentPosts1Binding: it selects
    // fragment_posts2. The parent, when given, is used for layout params here and is attached to
    // below only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_posts2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosts2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.bar;
      StatusBar bar = (StatusBar) ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.home_tab;
      SlidingTabLayout homeTab = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when all four ids were found.
      return new FragmentPosts2Binding((ConstraintLayout) rootView, bar, homeTab, ivSearch, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
