/*
 * Binds the fragment_comics_tab layout, whose CoordinatorLayout root holds a banner, a
 * SlidingTabLayout and a ViewPager2. inflate creates the tree and passes it to bind. bind looks up
 * those three children and builds a holder with final fields only when all three are present.
 * getRoot returns the coordinator itself, so callers can attach or return the whole tree.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

import net.media.app.R;

public final class FragmentComicsTabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final ViewPager2 vp;

  private FragmentComicsTabBinding(@NonNull CoordinatorLayout rootView, @NonNull Banner banner,
      @NonNull SlidingTabLayout tab, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.banner = banner;
    this.tab = tab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComicsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComicsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, then added to parent only on
    // request. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_comics_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComicsTabBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The possible failure ids are banner, tab and vp, checked in that order. For example, a
    // layout lacking both tab and vp reports tab.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tab;
      SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs after the children are found, so a root of the wrong
      // type surfaces as ClassCastException.
      return new FragmentComicsTabBinding((CoordinatorLayout) rootView, banner, tab, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
