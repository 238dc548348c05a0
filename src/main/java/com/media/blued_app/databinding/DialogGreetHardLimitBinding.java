/*
 * Gives typed, non-null access to the six child views of the dialog_greet_hard_limit layout.
 * inflate builds the tree and passes its root to bind, which can also be called on an existing
 * root. bind finds each view in a fixed order and builds an instance only when all are present.
 * Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;

import net.media.app.R;

public final class DialogGreetHardLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final AppCompatImageView ivIllustration;

  @NonNull
  public final BLConstraintLayout layoutContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHeaderGradient;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private DialogGreetHardLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull AppCompatImageView ivIllustration,
      @NonNull BLConstraintLayout layoutContent, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View viewHeaderGradient) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivIllustration = ivIllustration;
    this.layoutContent = layoutContent;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewHeaderGradient = viewHeaderGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGreetHardLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGreetHardLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, so the value passed to bind is always the
    // layout's root and never the parent.
    View root = inflater.inflate(R.layout.dialog_greet_hard_limit, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGreetHardLimitBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error below.
    missingId: {
      id = R.id.btn_confirm;
      // A view with this ID of a different type makes the cast throw a ClassCastException.
      TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_illustration;
      AppCompatImageView ivIllustration = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_illustration);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.layout_content;
      BLConstraintLayout layoutContent = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_header_gradient;
      View viewHeaderGradient = ViewBindings.findChildViewById(rootView, R.id.view_header_gradient);
      if (viewHeaderGradient == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DialogGreetHardLimitBinding((ConstraintLayout) rootView, btnConfirm, ivIllustration,
          layoutContent, tvDesc, tvTitle, viewHeaderGradient);
    }
    // Example: if btn_confirm is absent, id is still R.id.btn_confirm from the first step, so the
    // message names it and none of the other five views is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
