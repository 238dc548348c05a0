/*
 * Wraps the fragment_app layout so its children can be reached through typed fields. inflate
 * creates the view tree from that resource, adds it to a parent only when asked, and hands it to
 * bind. bind finds the two banners, two ratio layouts and two recycler views beneath the
 * NestedScrollView root and stores them in final fields. Callers then use those fields for the
 * children and getRoot for the whole tree. An instance is built only after every lookup succeeds,
 * so no field of a holder is ever null.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.common.widget.RatioLayout;
import com.youth.banner.Banner;

import net.media.app.R;

public final class FragmentAppBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner banner1;

  @NonNull
  public final RatioLayout ratio;

  @NonNull
  public final RatioLayout ratio1;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv2;

  private FragmentAppBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull Banner banner1, @NonNull RatioLayout ratio, @NonNull RatioLayout ratio1,
      @NonNull RecyclerView rv, @NonNull RecyclerView rv2) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner1 = banner1;
    this.ratio = ratio;
    this.ratio1 = ratio1;
    this.rv = rv;
    this.rv2 = rv2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because a true flag makes the inflater return the parent
    // instead of the layout root, and bind needs the layout root. A non-null parent still supplies
    // layout params. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out while id still holds the id being searched. For example, if
    // banner is found but banner1 is not, id equals R.id.banner1, and the exception names that
    // entry.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner1;
      Banner banner1 = ViewBindings.findChildViewById(rootView, id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.ratio;
      RatioLayout ratio = ViewBindings.findChildViewById(rootView, id);
      if (ratio == null) {
        break missingId;
      }

      id = R.id.ratio1;
      RatioLayout ratio1 = ViewBindings.findChildViewById(rootView, id);
      if (ratio1 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root of another type fails
      // with ClassCastException, not the missing-view error.
      return new FragmentAppBinding((NestedScrollView) rootView, banner, banner1, ratio, ratio1, rv,
          rv2);
    }
    // getResourceName returns the full package:type/entry form, so the message points at one exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
