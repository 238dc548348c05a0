/*
 * Wraps R.layout.dialog_anthology, whose root is a LinearLayout, in typed fields for a text view,
 * a ToggleButton, a close image, a plain view and a list. The inflate overloads inflate the
 * layout, optionally add it to a parent, and delegate to bind. bind finds the five children in
 * order and throws, naming the resource, at the first one absent. Several fields carry camelCase
 * names for snake_case IDs, so error messages show the ID form.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bqmwdlcu.kkmhukqm.R;

public final class DialogAnthologyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anthology;

  @NonNull
  public final ToggleButton btnOrder;

  @NonNull
  public final ImageView ivClose;

  /**
   * Held as plain View with no cast in bind, so any widget type with this ID satisfies the lookup.
   */
  @NonNull
  public final View outsideView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private: instances come only from bind, which passes a non-null view for every argument.
   */
  private DialogAnthologyBinding(@NonNull LinearLayout rootView, @NonNull TextView anthology,
      @NonNull ToggleButton btnOrder, @NonNull ImageView ivClose, @NonNull View outsideView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.anthology = anthology;
    this.btnOrder = btnOrder;
    this.ivClose = ivClose;
    this.outsideView = outsideView;
    this.rv = rv;
  }

  /**
   * Returns the LinearLayout that bind received, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnthologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. Otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static DialogAnthologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this call returns the layout root for bind, not the parent.
    View root = inflater.inflate(R.layout.dialog_anthology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ClassCastException results if rootView is not a LinearLayout or if btnOrder's ID is on
   * something other than a ToggleButton.
   */
  @NonNull
  public static DialogAnthologyBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.anthology;
      TextView anthology = (TextView) ViewBindings.findChildViewById(rootView, R.id.anthology);
      if (anthology == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      ToggleButton btnOrder = (ToggleButton) ViewBindings.findChildViewById(rootView, R.id.btnOrder);
      if (btnOrder == null) {
        break missingId;
      }

      // The field is ivClose but the ID is iv_close, so a failure here reports iv_close in the
      // message.
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      // Like iv_close, the ID is outside_view while the field is outsideView. No cast is needed.
      id = R.id.outside_view;
      View outsideView = ViewBindings.findChildViewById(rootView, R.id.outside_view);
      if (outsideView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed, in the order anthology, btnOrder, iv_close,
      // outside_view, rv.
      return new DialogAnthologyBinding((LinearLayout) rootView, anthology, btnOrder, ivClose,
          outsideView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
