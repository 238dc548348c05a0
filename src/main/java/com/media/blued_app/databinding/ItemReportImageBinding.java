/*
 * Wraps the item_report_image layout in a holder that exposes a cover image and a remove icon. The
 * inflate overloads inflate the layout and hand the result to bind, which resolves both children
 * by id under the root. bind builds the holder only when both are present and otherwise throws,
 * naming the id that was missing. bind casts the root to a ConstraintLayout, so the layout's root
 * must have that type.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.bqmwdlcu.kkmhukqm.R;

public final class ItemReportImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivRemove;

  private ItemReportImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull ImageView ivRemove) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivRemove = ivRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here through addView and not by the inflater, so the value handed to bind
    // is always the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_report_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportImageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, cover first and then remove. If both are missing, the
    // cover's id is the one reported, because the first failed lookup breaks out at once.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      return new ItemReportImageBinding((ConstraintLayout) rootView, ivCover, ivRemove);
    }
    // The numeric id is turned back into its resource name so that the message shows a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
