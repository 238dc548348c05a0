/*
 * Binds the dialog_coin_unlock layout, giving callers six typed TextView fields, two of them named
 * as buttons, plus the LinearLayout root. Inflation goes through bind, which resolves the ids in a
 * fixed order and throws on the first absent one, so a returned instance always holds every view.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.app.main.R;

public final class DialogCoinUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCoinUnlockCancel;

  @NonNull
  public final TextView btnCoinUnlockConfirm;

  @NonNull
  public final TextView tvCoinUnlockBalance;

  @NonNull
  public final TextView tvCoinUnlockDesc;

  @NonNull
  public final TextView tvCoinUnlockLabel;

  @NonNull
  public final TextView tvCoinUnlockTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private DialogCoinUnlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCoinUnlockCancel, @NonNull TextView btnCoinUnlockConfirm,
      @NonNull TextView tvCoinUnlockBalance, @NonNull TextView tvCoinUnlockDesc,
      @NonNull TextView tvCoinUnlockLabel, @NonNull TextView tvCoinUnlockTitle) {
    this.rootView = rootView;
    this.btnCoinUnlockCancel = btnCoinUnlockCancel;
    this.btnCoinUnlockConfirm = btnCoinUnlockConfirm;
    this.tvCoinUnlockBalance = tvCoinUnlockBalance;
    this.tvCoinUnlockDesc = tvCoinUnlockDesc;
    this.tvCoinUnlockLabel = tvCoinUnlockLabel;
    this.tvCoinUnlockTitle = tvCoinUnlockTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no generated LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout root rather than parent;
    // the add happens below instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_coin_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinUnlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id still set to that lookup's value, so the message names
    // exactly the first missing view; if btn_coin_unlock_cancel is absent, none of the other five
    // lookups run.
    missingId: {
      id = R.id.btn_coin_unlock_cancel;
      TextView btnCoinUnlockCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCoinUnlockCancel == null) {
        break missingId;
      }

      id = R.id.btn_coin_unlock_confirm;
      TextView btnCoinUnlockConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCoinUnlockConfirm == null) {
        break missingId;
      }

      id = R.id.tv_coin_unlock_balance;
      TextView tvCoinUnlockBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinUnlockBalance == null) {
        break missingId;
      }

      id = R.id.tv_coin_unlock_desc;
      TextView tvCoinUnlockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinUnlockDesc == null) {
        break missingId;
      }

      id = R.id.tv_coin_unlock_label;
      TextView tvCoinUnlockLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinUnlockLabel == null) {
        break missingId;
      }

      id = R.id.tv_coin_unlock_title;
      TextView tvCoinUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinUnlockTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type raises ClassCastException
      // here.
      return new DialogCoinUnlockBinding((LinearLayout) rootView, btnCoinUnlockCancel,
          btnCoinUnlockConfirm, tvCoinUnlockBalance, tvCoinUnlockDesc, tvCoinUnlockLabel,
          tvCoinUnlockTitle);
    }
    // Only reached via break; getResourceName gives the readable name of the recorded id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
