/*
 * Binds the fragment_post_common_back layout, whose root is a CoordinatorLayout, to seven typed
 * child views. These are a Banner, two TextViews, a MarqueeTextView, a RecyclerView, a
 * SlidingTabLayout and a ViewPager2. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up each child by id in order and stops with a NullPointerException at the first
 * id that is missing.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.media.common.widget.MarqueeTextView;
import com.youth.banner.Banner;

import net.bqmwdlcu.kkmhukqm.R;

/**
 * Immutable after construction: all view references are final and come only from bind.
 */
public final class FragmentPostCommonBackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView blockName;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final MarqueeTextView noticeView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final ViewPager2 vp;

  private FragmentPostCommonBackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Banner banner, @NonNull TextView blockName, @NonNull TextView btnMore,
      @NonNull MarqueeTextView noticeView, @NonNull RecyclerView rv,
      @NonNull SlidingTabLayout tab, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.banner = banner;
    this.blockName = blockName;
    this.btnMore = btnMore;
    this.noticeView = noticeView;
    this.rv = rv;
    this.tab = tab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostCommonBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostCommonBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and attachToParent is handled by the explicit addView below. A
    // null parent together with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_post_common_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostCommonBackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookup order decides which id gets reported when several are absent. If both banner and vp
      // are missing, only banner is named, because the block exits on the first null.
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.blockName;
      TextView blockName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blockName == null) {
        break missingId;
      }

      id = R.id.btnMore;
      TextView btnMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.noticeView;
      MarqueeTextView noticeView = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tab;
      SlidingTabLayout tab = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so bind throws ClassCastException for a root of any
      // other type, even if all seven children exist.
      return new FragmentPostCommonBackBinding((CoordinatorLayout) rootView, banner, blockName,
          btnMore, noticeView, rv, tab, vp);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
