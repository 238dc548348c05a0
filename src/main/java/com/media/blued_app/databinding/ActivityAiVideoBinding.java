/*
 * Inflates or binds the activity_ai_video layout and keeps typed references to its sliding tab
 * strip and ViewPager, the two views it requires. Both inflate overloads end in bind, which checks
 * each ID in turn and throws a NullPointerException naming the first one that is absent. bind
 * casts the root to ConstraintLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import net.media.app.R;

public final class ActivityAiVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout tabPrimary;

  @NonNull
  public final ViewPager vpPrimary;

  private ActivityAiVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout tabPrimary, @NonNull ViewPager vpPrimary) {
    this.rootView = rootView;
    this.tabPrimary = tabPrimary;
    this.vpPrimary = vpPrimary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. attachToParent true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.activity_ai_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiVideoBinding bind(@NonNull View rootView) {
    // Left holding the ID of the failed lookup when the labeled block is broken, so the error
    // names the right view. For example, if tabPrimary is found but vpPrimary is not, the message
    // names vpPrimary.
    int id;
    missingId: {
      id = R.id.tabPrimary;
      SlidingTabLayout tabPrimary = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, R.id.tabPrimary);
      if (tabPrimary == null) {
        break missingId;
      }

      id = R.id.vpPrimary;
      ViewPager vpPrimary = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.vpPrimary);
      if (vpPrimary == null) {
        break missingId;
      }

      return new ActivityAiVideoBinding((ConstraintLayout) rootView, tabPrimary, vpPrimary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
