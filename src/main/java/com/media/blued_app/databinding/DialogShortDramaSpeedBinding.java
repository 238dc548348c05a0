/*
 * Binds the five option views of the dialog_short_drama_speed layout to typed final fields under a
 * BLLinearLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves each option by id in a fixed order and either returns the filled binding or throws with
 * the first missing id.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;

import net.app.resources.R;

public final class DialogShortDramaSpeedBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the cast root view passed to bind.
   */
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Field names follow the ids with underscores dropped: tv_speed_0_5 becomes tvSpeed05 and
   * tv_speed_1_25 becomes tvSpeed125.
   */
  @NonNull
  public final TextView tvSpeed05;

  @NonNull
  public final TextView tvSpeed10;

  @NonNull
  public final TextView tvSpeed125;

  @NonNull
  public final TextView tvSpeed15;

  @NonNull
  public final TextView tvSpeed20;

  /**
   * Private, so instances only come from bind after every lookup succeeded.
   */
  private DialogShortDramaSpeedBinding(@NonNull BLLinearLayout rootView, @NonNull TextView tvSpeed05,
      @NonNull TextView tvSpeed10, @NonNull TextView tvSpeed125, @NonNull TextView tvSpeed15,
      @NonNull TextView tvSpeed20) {
    this.rootView = rootView;
    this.tvSpeed05 = tvSpeed05;
    this.tvSpeed10 = tvSpeed10;
    this.tvSpeed125 = tvSpeed125;
    this.tvSpeed15 = tvSpeed15;
    this.tvSpeed20 = tvSpeed20;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortDramaSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortDramaSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives the layout root; attaching, if asked for,
    // follows.
    View root = inflater.inflate(R.layout.dialog_short_drama_speed, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortDramaSpeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id tracks the lookup in progress, so a break leaves it holding the first id that was not
    // found.
    missingId: {
      id = R.id.tv_speed_0_5;
      TextView tvSpeed05 = ViewBindings.findChildViewById(rootView, R.id.tv_speed_0_5);
      if (tvSpeed05 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1_0;
      TextView tvSpeed10 = ViewBindings.findChildViewById(rootView, R.id.tv_speed_1_0);
      if (tvSpeed10 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1_25;
      TextView tvSpeed125 = ViewBindings.findChildViewById(rootView, R.id.tv_speed_1_25);
      if (tvSpeed125 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1_5;
      TextView tvSpeed15 = ViewBindings.findChildViewById(rootView, R.id.tv_speed_1_5);
      if (tvSpeed15 == null) {
        break missingId;
      }

      id = R.id.tv_speed_2_0;
      TextView tvSpeed20 = ViewBindings.findChildViewById(rootView, R.id.tv_speed_2_0);
      if (tvSpeed20 == null) {
        break missingId;
      }

      // If the root is not a BLLinearLayout, this cast throws ClassCastException, which is
      // separate from the missing-view path.
      return new DialogShortDramaSpeedBinding((BLLinearLayout) rootView, tvSpeed05, tvSpeed10,
          tvSpeed125, tvSpeed15, tvSpeed20);
    }
    // Builds a message such as "Missing required view with ID: <package>:id/tv_speed_1_0" when
    // that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
