/*
 * View binding for the act_bind_parent layout, exposing its text field and submit button. The
 * inflate overloads create the layout and hand the root to bind. bind looks up each child by id
 * and builds the binding only when both children are found. Otherwise it throws a
 * NullPointerException naming the first id that is missing.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.app.main.R;

public final class ActBindParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBind;

  @NonNull
  public final AppCompatButton submit;

  /**
   * Private, so instances come only from inflate or bind, which have already checked that every
   * child exists.
   */
  private ActBindParentBinding(@NonNull LinearLayout rootView, @NonNull EditText etBind,
      @NonNull AppCompatButton submit) {
    this.rootView = rootView;
    this.etBind = etBind;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout params are resolved without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view manually afterward; parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.act_bind_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so breaking out of the labeled block leaves the id that
    // failed, and the error names that one view.
    missingId: {
      id = R.id.et_bind;
      EditText etBind = ViewBindings.findChildViewById(rootView, R.id.et_bind);
      if (etBind == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, R.id.submit);
      if (submit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root has another type throws a
      // ClassCastException.
      return new ActBindParentBinding((LinearLayout) rootView, etBind, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
