/*
 * Gives typed, non-null access to the five child views of the dialog_push_post layout, among them
 * a nested ConstraintLayout and two ImageTextViews. inflate creates the tree and passes its root
 * to bind, which can also wrap an existing root. bind checks each ID in a fixed order and
 * constructs an instance only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing ID.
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

import com.media.common.widget.ImageTextView;

import net.media.app.R;

public final class DialogPushPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by R.id.cl, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout cl;

  /**
   * Held as a plain View because bind looks it up without a cast.
   */
  @NonNull
  public final View close;

  @NonNull
  public final ImageTextView image;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ImageTextView video;

  private DialogPushPostBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull View close, @NonNull ImageTextView image, @NonNull TextView tvCancel,
      @NonNull ImageTextView video) {
    this.rootView = rootView;
    this.cl = cl;
    this.close = close;
    this.image = image;
    this.tvCancel = tvCancel;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind always gets the layout's own root, and parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_push_post, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushPostBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, and the constructor is skipped in favour of the
    // throw below.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl);
      if (cl == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      ImageTextView image = (ImageTextView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      // The ID looked up here is R.id.tvCancel, written in that form, and the view must be a
      // TextView or the cast throws a ClassCastException.
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.video;
      ImageTextView video = (ImageTextView) ViewBindings.findChildViewById(rootView, R.id.video);
      if (video == null) {
        break missingId;
      }

      // Throws a ClassCastException if bind was handed a root that is not a ConstraintLayout.
      return new DialogPushPostBinding((ConstraintLayout) rootView, cl, close, image, tvCancel,
          video);
    }
    // Example: if cl and close are found but image is not, id holds R.id.image, so the message
    // names it and tvCancel and video are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
