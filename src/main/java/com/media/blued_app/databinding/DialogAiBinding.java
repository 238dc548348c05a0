/*
 * Gives typed access to the views in R.layout.dialog_ai: three ImageTextView entries, a nested
 * ConstraintLayout, a close view and a TextView, all under a ConstraintLayout root. Callers either
 * inflate the layout through one of the two inflate overloads or wrap an existing root with bind.
 * Both paths end in bind, which checks six IDs in a fixed order and reports the first one missing
 * by its resource name.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.common.widget.ImageTextView;

import net.bqmwdlcu.kkmhukqm.R;

public final class DialogAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView aiClothing;

  @NonNull
  public final ImageTextView aiDraw;

  @NonNull
  public final ImageTextView aiFace;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * Declared as plain View, so bind takes it without a cast and accepts any widget type under that
   * ID.
   */
  @NonNull
  public final View close;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private: the only caller is bind, after it has confirmed all six views are present.
   */
  private DialogAiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageTextView aiClothing,
      @NonNull ImageTextView aiDraw, @NonNull ImageTextView aiFace, @NonNull ConstraintLayout cl,
      @NonNull View close, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.aiClothing = aiClothing;
    this.aiDraw = aiDraw;
    this.aiFace = aiFace;
    this.cl = cl;
    this.close = close;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no parent-derived
   * layout params.
   */
  @NonNull
  public static DialogAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent. The root is added after inflation,
   * not by the inflater.
   */
  @NonNull
  public static DialogAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run aiClothing, aiDraw, aiFace, cl, close, tvCancel. If aiDraw is absent, the block
   * exits with id equal to R.id.aiDraw, and the remaining four lookups are skipped.
   */
  @NonNull
  public static DialogAiBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.aiClothing;
      ImageTextView aiClothing = (ImageTextView) ViewBindings.findChildViewById(rootView, R.id.aiClothing);
      if (aiClothing == null) {
        break missingId;
      }

      id = R.id.aiDraw;
      ImageTextView aiDraw = (ImageTextView) ViewBindings.findChildViewById(rootView, R.id.aiDraw);
      if (aiDraw == null) {
        break missingId;
      }

      id = R.id.aiFace;
      ImageTextView aiFace = (ImageTextView) ViewBindings.findChildViewById(rootView, R.id.aiFace);
      if (aiFace == null) {
        break missingId;
      }

      id = R.id.cl;
      // This child lookup is separate from rootView, so it needs its own ID in the layout even
      // though the root has the same type.
      ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl);
      if (cl == null) {
        break missingId;
      }

      id = R.id.close;
      // No cast here, unlike the other lookups, because the field type is View.
      View close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogAiBinding((ConstraintLayout) rootView, aiClothing, aiDraw, aiFace, cl, close,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
