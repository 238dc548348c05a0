/*
 * Binds the popup menu R.layout.popup_private_message_more. Its BLLinearLayout root holds three
 * LinearLayout menu rows, plus an icon and a label under the IDs iv_menu_block and tv_menu_block.
 * bind resolves the five children in a fixed order and throws naming the first one missing;
 * otherwise it returns an instance with every field set. The inflate overloads inflate the layout
 * without attaching it, attach only on request, and pass the root to bind.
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

import com.noober.background.view.BLLinearLayout;

import net.app.client.R;

/**
 * getRoot() is declared to return BLLinearLayout, so callers get that type without casting.
 */
public final class PopupPrivateMessageMoreBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivMenuBlock;

  @NonNull
  public final LinearLayout menuBlock;

  @NonNull
  public final LinearLayout menuClear;

  @NonNull
  public final LinearLayout menuReport;

  @NonNull
  public final TextView tvMenuBlock;

  private PopupPrivateMessageMoreBinding(@NonNull BLLinearLayout rootView,
      @NonNull ImageView ivMenuBlock, @NonNull LinearLayout menuBlock,
      @NonNull LinearLayout menuClear, @NonNull LinearLayout menuReport,
      @NonNull TextView tvMenuBlock) {
    this.rootView = rootView;
    this.ivMenuBlock = ivMenuBlock;
    this.menuBlock = menuBlock;
    this.menuClear = menuClear;
    this.menuReport = menuReport;
    this.tvMenuBlock = tvMenuBlock;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPrivateMessageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPrivateMessageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root so that bind can cast it;
    // attaching, if asked for, happens on the following lines.
    View root = inflater.inflate(R.layout.popup_private_message_more, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPrivateMessageMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    // Checks run in this order: iv_menu_block, menu_block, menu_clear, menu_report, tv_menu_block.
    // With menu_clear and menu_report both absent, for example, the error names menu_clear.
    missingId: {
      id = R.id.iv_menu_block;
      ImageView ivMenuBlock = ViewBindings.findChildViewById(rootView, R.id.iv_menu_block);
      if (ivMenuBlock == null) {
        break missingId;
      }

      id = R.id.menu_block;
      LinearLayout menuBlock = ViewBindings.findChildViewById(rootView, R.id.menu_block);
      if (menuBlock == null) {
        break missingId;
      }

      id = R.id.menu_clear;
      LinearLayout menuClear = ViewBindings.findChildViewById(rootView, R.id.menu_clear);
      if (menuClear == null) {
        break missingId;
      }

      id = R.id.menu_report;
      LinearLayout menuReport = ViewBindings.findChildViewById(rootView, R.id.menu_report);
      if (menuReport == null) {
        break missingId;
      }

      id = R.id.tv_menu_block;
      TextView tvMenuBlock = ViewBindings.findChildViewById(rootView, R.id.tv_menu_block);
      if (tvMenuBlock == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a BLLinearLayout.
      return new PopupPrivateMessageMoreBinding((BLLinearLayout) rootView, ivMenuBlock, menuBlock,
          menuClear, menuReport, tvMenuBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
