/*
 * Holds the views of the item_read_comics layout: a FrameLayout root with one ShapeableImageView.
 * inflate creates the view unattached, adds it to the parent only on request, and then calls bind,
 * which requires the image view to be present and throws otherwise.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.app.resources.R;

public final class ItemReadComicsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView iv;

  /**
   * The same FrameLayout as rootView, exposed as a public field.
   */
  @NonNull
  public final FrameLayout root;

  private ItemReadComicsBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView iv,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.iv = iv;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadComicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadComicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. If attachToParent is
    // true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_read_comics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadComicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      // The image is the only child looked up, so it is the only one that can be reported missing.
      ShapeableImageView iv = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        break missingId;
      }

      // Needs no lookup, because the root is the view passed in. The cast assumes the layout root
      // is a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      return new ItemReadComicsBinding((FrameLayout) rootView, iv, root);
    }
    // Builds the message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
