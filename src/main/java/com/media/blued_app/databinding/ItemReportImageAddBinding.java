/*
 * Wraps the item_report_image_add layout in a holder with typed references to its add icon and its
 * cover image. Each path leads to bind: the inflate overloads inflate the layout and then call it,
 * or a caller passes in a root that already exists. bind looks up each required child by id and
 * builds the holder only once every lookup has succeeded. The root must be a ConstraintLayout,
 * because bind casts it to one.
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

public final class ItemReportImageAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ShapeableImageView ivCover;

  private ItemReportImageAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ShapeableImageView ivCover) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view is left detached and any layout params that depend on
    // a parent are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then calls addView, so the parent still supplies
    // layout params while bind receives the layout's own root rather than the parent. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_report_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportImageAddBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, and a break skips the constructor, so the
    // exception names the child that was missing. For example, if iv_add is found but iv_cover is
    // not, the message is built from R.id.iv_cover.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      return new ItemReportImageAddBinding((ConstraintLayout) rootView, ivAdd, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
