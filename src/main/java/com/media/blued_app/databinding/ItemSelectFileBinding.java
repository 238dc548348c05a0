/*
 * Wraps the item_select_file layout in a holder for a cover image, a remove icon and a text label.
 * Callers get the holder either from an inflate overload, which inflates the layout and then binds
 * it, or by passing an existing root to bind. bind resolves all three children under the root and
 * returns a holder only if none is missing. The root is cast to a ConstraintLayout.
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
import com.noober.background.view.BLTextView;

import net.bqmwdlcu.kkmhukqm.R;

public final class ItemSelectFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final ImageView imgRemove;

  /**
   * This view is a BLTextView, so bind casts the found child to that type. If the view with id tv
   * has a different class, the cast throws a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final BLTextView tv;

  private ItemSelectFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgCover, @NonNull ImageView imgRemove, @NonNull BLTextView tv) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgRemove = imgRemove;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. Only when attachToParent is true is it added to
    // parent, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_select_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectFileBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, cover, then remove, then tv, and the first one that fails
    // decides the reported id. For example, if only tv is missing, the message names R.id.tv.
    missingId: {
      id = R.id.img_cover;
      ShapeableImageView imgCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_remove;
      ImageView imgRemove = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.tv;
      BLTextView tv = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemSelectFileBinding((ConstraintLayout) rootView, imgCover, imgRemove, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException that carries the resource name, not just the numeric
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
