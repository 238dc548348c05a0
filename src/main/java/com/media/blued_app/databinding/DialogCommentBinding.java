/*
 * Binds the dialog_comment layout's three views, a close ImageView, a FrameLayout and a generic
 * View, under a LinearLayout root. Each inflate overload funnels into bind, which throws naming
 * the first id it cannot find.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.app.main.R;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout frag;

  /**
   * Declared as View, so the outside_view lookup succeeds whatever widget class carries that id.
   */
  @NonNull
  public final View outsideView;

  private DialogCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout frag, @NonNull View outsideView) {
    this.rootView = rootView;
    this.close = close;
    this.frag = frag;
    this.outsideView = outsideView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which is what bind expects; attaching
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run close, frag, outside_view; a break leaves id at the first one missing, so if
    // frag is absent the message names frag even when outside_view is also absent.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.frag;
      FrameLayout frag = ViewBindings.findChildViewById(rootView, id);
      if (frag == null) {
        break missingId;
      }

      id = R.id.outside_view;
      View outsideView = ViewBindings.findChildViewById(rootView, id);
      if (outsideView == null) {
        break missingId;
      }

      return new DialogCommentBinding((LinearLayout) rootView, close, frag, outsideView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
