/*
 * Holds typed references to the remove button image and the keyword text of the
 * item_message_search_history layout, whose root is a LinearLayout. Both inflate variants inflate
 * without attaching, optionally add the view to the parent, then delegate to bind. bind resolves
 * btn_remove and tv_keyword by id and throws if either is absent.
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

import net.media.app.R;

public final class ItemMessageSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final TextView tvKeyword;

  private ItemMessageSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnRemove, @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only the layout parameters here, since the view is added below. That addView
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_remove, then tv_keyword. The first one missing breaks out with
    // id set to it, so if both are absent only btn_remove is reported.
    missingId: {
      id = R.id.btn_remove;
      ImageView btnRemove = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type ends in a
      // ClassCastException instead of the missing-view error.
      return new ItemMessageSearchHistoryBinding((LinearLayout) rootView, btnRemove, tvKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
