/*
 * Binds the seven child views of the dialog_short_drama_trial_end layout to typed final fields
 * under a BLFrameLayout root. Callers get an instance from an inflate overload, which inflates the
 * layout and calls bind, or by calling bind on an existing root. bind checks each child in a fixed
 * order and throws with the resource name of the first one it cannot find.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

import net.app.resources.R;

public final class DialogShortDramaTrialEndBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor stores the cast root passed in from bind.
   */
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Declared as BLTextView while btnCancel is a plain TextView. Each declared type must match the
   * view in the layout, because the generic lookup result is cast at assignment and a mismatch
   * throws ClassCastException.
   */
  @NonNull
  public final BLTextView btnConfirm;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only caller, and it passes only non-null views.
   */
  private DialogShortDramaTrialEndBinding(@NonNull BLFrameLayout rootView,
      @NonNull TextView btnCancel, @NonNull BLTextView btnConfirm, @NonNull ImageView imgClose,
      @NonNull ImageView imgIcon, @NonNull TextView txtBalance, @NonNull TextView txtDesc,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.txtBalance = txtBalance;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortDramaTrialEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortDramaTrialEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the root returned here is the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_short_drama_trial_end, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortDramaTrialEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Setting id before each lookup lets a break carry out the id of the view that was not found.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      // A view with this id but of another class fails with ClassCastException here, not with the
      // missing-view exception.
      BLTextView btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, R.id.img_icon);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_balance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, R.id.txt_balance);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, R.id.txt_desc);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root that is not a BLFrameLayout fails at
      // this cast.
      return new DialogShortDramaTrialEndBinding((BLFrameLayout) rootView, btnCancel, btnConfirm,
          imgClose, imgIcon, txtBalance, txtDesc, txtTitle);
    }
    // Turns the stored id into its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
