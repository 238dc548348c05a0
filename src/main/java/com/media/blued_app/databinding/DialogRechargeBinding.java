/*
 * Binds the dialog_recharge layout, whose root is a LinearLayout holding a pay button, a payments
 * list, two text views and a plain View. Callers normally use inflate, which inflates the layout
 * and immediately calls bind. bind resolves the five children by id and then constructs the
 * binding. If any child is missing, bind throws instead of returning a partial binding.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.media.app.R;

public final class DialogRechargeBinding implements ViewBinding {
  /**
   * This is exposed through getRoot with its concrete LinearLayout type. bind's cast means any
   * other root type raises a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final View outsideView;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  private DialogRechargeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnPay,
      @NonNull View outsideView, @NonNull RecyclerView rvPayments, @NonNull TextView txtContent,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.outsideView = outsideView;
    this.rvPayments = rvPayments;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, because attachToRoot is false. When attachToParent is
    // true, addView attaches the root, so a null parent in that case causes a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null result leaves this labeled block early. The id assigned just before it is the one
    // reported, e.g. a missing rv_payments is reported even if txt_title is also absent.
    missingId: {
      id = R.id.btn_pay;
      AppCompatButton btnPay = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_pay);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.outside_view;
      View outsideView = ViewBindings.findChildViewById(rootView, R.id.outside_view);
      if (outsideView == null) {
        break missingId;
      }

      id = R.id.rv_payments;
      RecyclerView rvPayments = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_payments);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_content);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // This is reached only when btn_pay, outside_view, rv_payments, txt_content and txt_title
      // were all found.
      return new DialogRechargeBinding((LinearLayout) rootView, btnPay, outsideView, rvPayments,
          txtContent, txtTitle);
    }
    // The failing id is converted to its resource name for the message. This runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
