/*
 * Binds the three child views of the dialog_switch_line layout to typed final fields under a
 * LinearLayout root. The inflate overloads inflate the layout and hand the root to bind. bind
 * finds each child in a fixed order and throws, naming the first id it cannot find.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.app.resources.R;

public final class DialogSwitchLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any kind of view with the outside_view id satisfies the lookup.
   */
  @NonNull
  public final View outsideView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView txtCancel;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private DialogSwitchLineBinding(@NonNull LinearLayout rootView, @NonNull View outsideView,
      @NonNull RecyclerView rv, @NonNull TextView txtCancel) {
    this.rootView = rootView;
    this.outsideView = outsideView;
    this.rv = rv;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; attaching is a separate step so that the returned view is the layout
    // root.
    View root = inflater.inflate(R.layout.dialog_switch_line, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id holds the lookup in progress, so a break leaves the first missing id in it.
    missingId: {
      id = R.id.outside_view;
      View outsideView = ViewBindings.findChildViewById(rootView, R.id.outside_view);
      if (outsideView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, R.id.txt_cancel);
      if (txtCancel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException, not the
      // missing-view error.
      return new DialogSwitchLineBinding((LinearLayout) rootView, outsideView, rv, txtCancel);
    }
    // Resolves the id to its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
