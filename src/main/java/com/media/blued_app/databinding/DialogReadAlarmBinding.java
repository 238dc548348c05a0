/*
 * Gives typed access to the views of the dialog_read_alarm layout, so callers do not repeat
 * lookups by id. Both inflate overloads build the layout and pass its root to bind. bind can also
 * be used on its own with a view inflated elsewhere. It looks up six child views by id and hands
 * them, with the root, to the private constructor. The fields are final and set once in that
 * constructor.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.media.app.R;

public final class DialogReadAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final ConstraintLayout clAuth;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final View outsideView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  private DialogReadAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btn,
      @NonNull ConstraintLayout clAuth, @NonNull ImageView ivDismiss, @NonNull View outsideView,
      @NonNull RecyclerView rv, @NonNull TextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.clAuth = clAuth;
    this.ivDismiss = ivDismiss;
    this.outsideView = outsideView;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes that need a container are not turned into layout
    // params. The caller must add the returned root to a view tree to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the addView
    // below does any attaching. A true attachToParent therefore needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_read_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadAlarmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return, and reaches the
    // throw with the id of the first view not found. If both btn and rv are absent, the message
    // names btn, because btn is checked first.
    missingId: {
      id = R.id.btn;
      AppCompatButton btn = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn);
      if (btn == null) {
        break missingId;
      }

      id = R.id.clAuth;
      ConstraintLayout clAuth = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clAuth);
      if (clAuth == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dismiss);
      if (ivDismiss == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned a view.
      return new DialogReadAlarmBinding((ConstraintLayout) rootView, btn, clAuth, ivDismiss,
          outsideView, rv, title);
    }
    // The numeric id is resolved to its full resource name only on this failure path, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
