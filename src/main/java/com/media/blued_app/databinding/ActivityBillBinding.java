/*
 * Inflates or binds the activity_bill layout and holds typed references to its PageRefreshLayout
 * and RecyclerView. Both inflate overloads end in bind, which resolves pager, then rv, by ID. bind
 * throws a NullPointerException naming the first missing one; otherwise it casts the root to
 * ConstraintLayout and builds the holder.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;

import net.media.app.R;

public final class ActivityBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout pager;

  @NonNull
  public final RecyclerView rv;

  private ActivityBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout pager, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.pager = pager;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. The separate addView below attaches only when asked, and then
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillBinding bind(@NonNull View rootView) {
    // Left at the failing lookup's ID when the block breaks. If pager is missing, rv is never
    // looked up and the message names pager.
    int id;
    missingId: {
      id = R.id.pager;
      PageRefreshLayout pager = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        break missingId;
      }

      // Both views were found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ActivityBillBinding((ConstraintLayout) rootView, pager, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
