/*
 * Binds the item_share_head layout without data binding: it inflates or takes a ConstraintLayout
 * root, finds its three TextViews (count, member and time) and holds them in final fields. Both
 * inflate overloads end in bind. bind returns a binding only when all three children are present
 * and otherwise throws.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.mediaapp.main.R;

public final class ItemShareHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtMember;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so instances come only from bind and only after every view has been found.
   */
  private ItemShareHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtCount,
      @NonNull TextView txtMember, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.txtCount = txtCount;
    this.txtMember = txtMember;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters, and
    // attaching happens just below; parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareHeadBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    // Each failed lookup breaks out of this block with id holding the missing view's id, and
    // reaching the return means all three were found. Example: if txt_member is absent, txt_count
    // succeeds, id becomes txt_member and the exception names that resource.
    missingId: {
      id = R.id.txt_count;
      TextView txtCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_member;
      TextView txtMember = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMember == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemShareHeadBinding((ConstraintLayout) rootView, txtCount, txtMember, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so a caller handling a layout mismatch must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
