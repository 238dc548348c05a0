/*
 * Binds the fragment_follow_short layout, whose PageRefreshLayout root wraps a FrameLayout and two
 * recycler views. inflate creates the tree and passes it to bind. bind looks up the three children
 * and reuses the root as refreshLayout, so getRoot and refreshLayout return the same object. A
 * holder is built only when every child is found.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;

import net.media.app.R;

public final class FragmentFollowShortBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvUser;

  private FragmentFollowShortBinding(@NonNull PageRefreshLayout rootView, @NonNull FrameLayout fl,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvUser) {
    this.rootView = rootView;
    this.fl = fl;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.rvUser = rvUser;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the PageRefreshLayout root. Attaching on request
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_follow_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowShortBinding bind(@NonNull View rootView) {
    // Looks up each required child; the root itself serves as the refresh layout.
    int id;
    // Failure ids can be fl, rv or rvUser. The root is never reported as missing, because it is
    // the argument itself.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the refresh layout, being the root, is
      // taken by a cast instead of a lookup. This cast runs before the rv and rvUser checks, so a
      // root of the wrong type throws ClassCastException even if those children are missing.
      PageRefreshLayout refreshLayout = (PageRefreshLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvUser;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as refreshLayout.
      return new FragmentFollowShortBinding((PageRefreshLayout) rootView, fl, refreshLayout, rv,
          rvUser);
    }
    // id holds whichever of the three child ids was searched last, for example R.id.rvUser when
    // only that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
