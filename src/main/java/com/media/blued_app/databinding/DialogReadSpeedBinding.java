/*
 * Wraps the dialog_read_speed layout in an object whose fields point straight at its controls: two
 * BLTextView buttons, a SeekBar, a TextView, a ConstraintLayout and a plain View. inflate creates
 * the view tree and then calls bind. bind fetches each child by id and builds the binding through
 * the private constructor. A view that is already inflated can go to bind directly, skipping
 * inflate.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import net.media.app.R;

public final class DialogReadSpeedBinding implements ViewBinding {
  /**
   * This is returned by getRoot. bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnStart;

  @NonNull
  public final BLTextView btnStop;

  @NonNull
  public final ConstraintLayout clAuth;

  @NonNull
  public final View outsideView;

  @NonNull
  public final SeekBar speed;

  @NonNull
  public final TextView tvSecond;

  private DialogReadSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnStart, @NonNull BLTextView btnStop,
      @NonNull ConstraintLayout clAuth, @NonNull View outsideView, @NonNull SeekBar speed,
      @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.clAuth = clAuth;
    this.outsideView = outsideView;
    this.speed = speed;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut inflates with no parent and no attaching. The result is detached until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from the parent
    // without being added twice. Adding happens only below, and only when attachToParent is true,
    // in which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_read_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadSpeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in the order btnStart, btnStop, clAuth, outside_view, speed, tvSecond. The
    // first one that returns null stops the sequence, and only that id is reported.
    missingId: {
      id = R.id.btnStart;
      BLTextView btnStart = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.btnStart);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStop;
      BLTextView btnStop = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.btnStop);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.clAuth;
      ConstraintLayout clAuth = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clAuth);
      if (clAuth == null) {
        break missingId;
      }

      id = R.id.outside_view;
      View outsideView = ViewBindings.findChildViewById(rootView, R.id.outside_view);
      if (outsideView == null) {
        break missingId;
      }

      id = R.id.speed;
      SeekBar speed = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.speed);
      if (speed == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSecond);
      if (tvSecond == null) {
        break missingId;
      }

      // Every lookup succeeded at this point, so each field receives a non-null view, matching the
      // NonNull annotations.
      return new DialogReadSpeedBinding((ConstraintLayout) rootView, btnStart, btnStop, clAuth,
          outsideView, speed, tvSecond);
    }
    // This is only reached through a break. id still holds the failing view's id, and
    // getResourceName spells it out for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
