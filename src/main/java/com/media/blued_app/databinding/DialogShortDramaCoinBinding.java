/*
 * Gives direct references to the controls of the dialog_short_drama_coin layout: cancel and
 * confirm buttons, a close image, and balance and price text views under a BLFrameLayout root. The
 * inflate overloads create the layout and delegate to bind. bind looks up the five children by id
 * and fails fast, naming the first one missing. Once built, the binding's fields do not change.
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

import net.media.app.R;

public final class DialogShortDramaCoinBinding implements ViewBinding {
  /**
   * This is reachable only through getRoot. bind casts to BLFrameLayout, so a layout with another
   * root type fails there.
   */
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnConfirm;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtPrice;

  private DialogShortDramaCoinBinding(@NonNull BLFrameLayout rootView,
      @NonNull BLTextView btnCancel, @NonNull BLTextView btnConfirm, @NonNull ImageView imgClose,
      @NonNull TextView txtBalance, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imgClose = imgClose;
    this.txtBalance = txtBalance;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortDramaCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached, with no parent. The caller is responsible for adding the root
    // somewhere, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortDramaCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView does it when attachToParent is true, which makes a
    // non-null parent a precondition in that case.
    View root = inflater.inflate(R.layout.dialog_short_drama_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortDramaCoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run btn_cancel, btn_confirm, img_close, txt_balance, txt_price. The first null
    // breaks out, so later views are not searched for.
    missingId: {
      id = R.id.btn_cancel;
      BLTextView btnCancel = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      BLTextView btnConfirm = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txt_balance;
      TextView txtBalance = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_balance);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_price);
      if (txtPrice == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded, so the NonNull fields hold real
      // views.
      return new DialogShortDramaCoinBinding((BLFrameLayout) rootView, btnCancel, btnConfirm,
          imgClose, txtBalance, txtPrice);
    }
    // This runs only after a break. The failing id is turned into its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
