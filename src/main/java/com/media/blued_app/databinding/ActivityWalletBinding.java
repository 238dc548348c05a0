/*
 * Holds typed references to the views in R.layout.activity_wallet, with a ConstraintLayout at the
 * root. Either inflate overload inflates that layout and passes the new root to bind. A caller
 * that already has an inflated root can call bind directly. bind looks up nine child views by ID
 * in a fixed order and stops at the first one that is absent. A finished instance is immutable,
 * and every field in it is non-null.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.common.widget.ImageTextView;
import com.noober.background.view.BLConstraintLayout;

import net.bqmwdlcu.kkmhukqm.R;

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so a caller can attach or display the whole
   * layout through one reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once in the private constructor. bind reaches that
   * constructor only after every lookup has succeeded.
   */
  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final BLConstraintLayout cl;

  @NonNull
  public final ImageTextView ivBalance;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatButton topUpLog;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so bind is the only way to build an instance, and it passes views only after checking
   * each one for null.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btn,
      @NonNull BLConstraintLayout cl, @NonNull ImageTextView ivBalance, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvPayments, @NonNull TextView title, @NonNull AppCompatButton topUpLog,
      @NonNull TextView tvPaymentTitle, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btn = btn;
    this.cl = cl;
    this.ivBalance = ivBalance;
    this.rv = rv;
    this.rvPayments = rvPayments;
    this.title = title;
    this.topUpLog = topUpLog;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvTips = tvTips;
  }

  /**
   * Narrows the View that ViewBinding declares to ConstraintLayout, and returns the same object
   * that was passed into bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params, and the root stays
   * detached.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException. With null and false, the view is returned unattached.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater build layout params from the parent while returning the
    // layout root itself rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, or if a child under one of
   * these IDs has a different widget type.
   */
  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its ID is reported.
    int id;
    // id is set before each lookup, so on break it holds the ID that failed. Example: btn through
    // rvPayments are found, title is missing, so id is R.id.title and the message names title.
    missingId: {
      id = R.id.btn;
      AppCompatButton btn = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cl;
      BLConstraintLayout cl = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl);
      if (cl == null) {
        break missingId;
      }

      id = R.id.ivBalance;
      ImageTextView ivBalance = (ImageTextView) ViewBindings.findChildViewById(rootView, R.id.ivBalance);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvPayments;
      RecyclerView rvPayments = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvPayments);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.topUpLog;
      AppCompatButton topUpLog = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.topUpLog);
      if (topUpLog == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      TextView tvPaymentTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPaymentTitle);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTips);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ActivityWalletBinding((ConstraintLayout) rootView, btn, cl, ivBalance, rv,
          rvPayments, title, topUpLog, tvPaymentTitle, tvTips);
    }
    // getResourceName returns the name as "package:type/entry", which makes the message readable
    // where the raw int would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
