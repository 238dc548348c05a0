/*
 * Holds the views of a payment option row: a root LinearLayout, two images and a name text.
 * inflate builds the layout and hands it to bind, which finds each required child by id and throws
 * if one is absent. No data is set here; callers fill the exposed views themselves.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bqmwdlcu.kkmhukqm.R;

public final class ItemVipPaymentBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView tvName;

  private ItemVipPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llGroup, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.llGroup = llGroup;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind works on the bare root; the parent is still passed so its
    // layout params apply.
    View root = inflater.inflate(R.layout.item_vip_payment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break reports exactly the first view that
    // is missing.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // llGroup is the root itself cast, not a child lookup, so it is the same object as rootView.
      LinearLayout llGroup = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemVipPaymentBinding((LinearLayout) rootView, ivIcon, ivSelect, llGroup, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of that first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
