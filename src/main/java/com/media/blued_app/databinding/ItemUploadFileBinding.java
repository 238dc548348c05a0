/*
 * View binding for the item_upload_file layout, holding the ConstraintLayout root and the imgAdd
 * and imgCover image views. inflate creates the layout and hands it to bind. bind looks up both
 * children by id, then either builds the binding or throws with the name of the first view it
 * could not find.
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

public final class ItemUploadFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ShapeableImageView imgCover;

  private ItemUploadFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ShapeableImageView imgCover) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgCover = imgCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards, so root is the inflated
    // layout rather than the parent; passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadFileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path, with id holding the id
    // that was not found.
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, R.id.img_add);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, R.id.img_cover);
      if (imgCover == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new ItemUploadFileBinding((ConstraintLayout) rootView, imgAdd, imgCover);
    }
    // Turns the id into its resource name so the exception message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
