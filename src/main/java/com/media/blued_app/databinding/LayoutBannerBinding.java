/*
 * Holds the views of a layout with a Banner and a SlidingTabLayout on a ConstraintLayout root.
 * inflate builds the layout and bind finds both children by id, throwing with the name of the
 * first one that is absent.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

import net.bqmwdlcu.kkmhukqm.R;

public final class LayoutBannerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final SlidingTabLayout tab;

  private LayoutBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull SlidingTabLayout tab) {
    this.rootView = rootView;
    this.banner = banner;
    this.tab = tab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind runs on the bare root; the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tab;
      SlidingTabLayout tab = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a ConstraintLayout.
      return new LayoutBannerBinding((ConstraintLayout) rootView, banner, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
