/*
 * Holds typed references to the three views of the square tab fragment layout: an ImageView, a
 * sliding tab strip and a classic ViewPager. Inflation produces the view tree, then bind looks
 * each child up by id. It builds the holder only once all three are found, and otherwise throws
 * naming the first missing id.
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

import net.bqmwdlcu.kkmhukqm.R;

public final class FragmentSquareTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPush;

  @NonNull
  public final SlidingTabLayout homeTab;

  @NonNull
  public final ViewPager vp;

  private FragmentSquareTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPush,
      @NonNull SlidingTabLayout homeTab, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.btnPush = btnPush;
    this.homeTab = homeTab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_square_tab, parent, false);
    // Attaching by hand after inflating keeps bind's input the layout root itself. Letting the
    // inflater attach would make it return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnPush;
      ImageView btnPush = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPush == null) {
        break missingId;
      }

      id = R.id.home_tab;
      SlidingTabLayout homeTab = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.vp;
      // This is androidx.viewpager's ViewPager, not the ViewPager2 used by the posts binding, so
      // it takes a PagerAdapter rather than a RecyclerView adapter.
      ViewPager vp = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new FragmentSquareTabBinding((ConstraintLayout) rootView, btnPush, homeTab, vp);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
