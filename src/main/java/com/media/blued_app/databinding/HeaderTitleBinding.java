/*
 * Holds typed references to a header layout's LinearLayout root and its three text views, made by
 * inflating header_title or by wrapping a view that is already inflated. Both inflate overloads
 * end in bind. bind looks up each child by ID and throws on the first one it cannot find, so any
 * instance it returns has every field filled.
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

import net.media.app.R;

public final class HeaderTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtMore;

  private HeaderTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvSub, @NonNull TextView tvTitle, @NonNull TextView txtMore) {
    this.rootView = rootView;
    this.root = root;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
    this.txtMore = txtMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the parent only supplies layout params
    // here. The addView below does the attaching, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.header_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id naming the
    // missing view. For example, a layout without tvTitle ends with id equal to R.id.tvTitle.
    missingId: {
      // The root is itself the root field. A root that is not a LinearLayout fails this cast with
      // ClassCastException before any ID check.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvSub;
      TextView tvSub = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSub);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtMore;
      TextView txtMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtMore);
      if (txtMore == null) {
        break missingId;
      }

      return new HeaderTitleBinding((LinearLayout) rootView, root, tvSub, tvTitle, txtMore);
    }
    // Turns the ID into its full resource name so the message names the view rather than showing a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
