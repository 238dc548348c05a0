/*
 * Gives typed, non-null access to the twelve child views of the dialog_im_media_recharge layout,
 * among them three FrameLayouts and a LinearLayout as well as several TextViews. inflate creates
 * the tree and passes its root to bind, and bind can also be used on a root that already exists.
 * bind looks the views up one by one in a fixed order and builds an instance only when all twelve
 * are present. A missing view stops the lookups at once and raises a NullPointerException carrying
 * the resource name of that view's ID.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;

import net.media.app.R;

public final class DialogImMediaRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirmPay;

  @NonNull
  public final FrameLayout btnMinus;

  @NonNull
  public final FrameLayout btnOpenVip;

  @NonNull
  public final FrameLayout btnPlus;

  @NonNull
  public final BLConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutQuantity;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvPayable;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHeaderGradient;

  /**
   * Private, so every instance comes from bind with all twelve references non-null.
   */
  private DialogImMediaRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirmPay, @NonNull FrameLayout btnMinus,
      @NonNull FrameLayout btnOpenVip, @NonNull FrameLayout btnPlus,
      @NonNull BLConstraintLayout layoutContent, @NonNull LinearLayout layoutQuantity,
      @NonNull TextView tvOpenVip, @NonNull TextView tvPayable, @NonNull TextView tvQuantity,
      @NonNull TextView tvTitle, @NonNull View viewHeaderGradient) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirmPay = btnConfirmPay;
    this.btnMinus = btnMinus;
    this.btnOpenVip = btnOpenVip;
    this.btnPlus = btnPlus;
    this.layoutContent = layoutContent;
    this.layoutQuantity = layoutQuantity;
    this.tvOpenVip = tvOpenVip;
    this.tvPayable = tvPayable;
    this.tvQuantity = tvQuantity;
    this.tvTitle = tvTitle;
    this.viewHeaderGradient = viewHeaderGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImMediaRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImMediaRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only shapes the root's layout params, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_im_media_recharge, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and a null parent with attachToParent true throws
      // a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImMediaRechargeBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Each null result breaks to the code after this block, so the return inside runs only when no
    // lookup failed.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm_pay;
      // A view with this ID of another type fails the cast with a ClassCastException rather than
      // being reported as missing.
      TextView btnConfirmPay = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_confirm_pay);
      if (btnConfirmPay == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      // Each of btn_minus, btn_open_vip and btn_plus must be a FrameLayout, or its cast throws a
      // ClassCastException.
      FrameLayout btnMinus = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btn_minus);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_open_vip;
      FrameLayout btnOpenVip = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btn_open_vip);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      FrameLayout btnPlus = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btn_plus);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.layout_content;
      BLConstraintLayout layoutContent = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_quantity;
      // layout_quantity must be a LinearLayout for this cast to succeed.
      LinearLayout layoutQuantity = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_quantity);
      if (layoutQuantity == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_open_vip);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_payable;
      TextView tvPayable = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_payable);
      if (tvPayable == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_quantity);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_header_gradient;
      // This lookup has no cast, so any view type carrying this ID is accepted.
      View viewHeaderGradient = ViewBindings.findChildViewById(rootView, R.id.view_header_gradient);
      if (viewHeaderGradient == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new DialogImMediaRechargeBinding((ConstraintLayout) rootView, btnCancel, btnConfirmPay,
          btnMinus, btnOpenVip, btnPlus, layoutContent, layoutQuantity, tvOpenVip, tvPayable,
          tvQuantity, tvTitle, viewHeaderGradient);
    }
    // Example: if the first eight lookups succeed and tv_payable, the ninth, returns null, then id
    // still holds R.id.tv_payable. The message names that ID, and tv_quantity, tv_title and
    // view_header_gradient are never looked up. With several views missing, only the earliest one
    // in this order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
