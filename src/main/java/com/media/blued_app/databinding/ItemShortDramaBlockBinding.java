/*
 * Binds the item_short_drama_block layout, a LinearLayout holding an included title header and a
 * RecyclerView. Both inflate overloads end in bind. bind finds the header view and wraps it with
 * HeaderTitleBinding.bind, then finds the RecyclerView, and throws if either child is absent.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.mediaapp.main.R;

public final class ItemShortDramaBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding of the included header layout, built from the header child view rather than held
   * as a plain view reference.
   */
  @NonNull
  public final HeaderTitleBinding header;

  @NonNull
  public final RecyclerView rv;

  private ItemShortDramaBlockBinding(@NonNull LinearLayout rootView, @NonNull HeaderTitleBinding header,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.header = header;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortDramaBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortDramaBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with the parent for layout parameters but left unattached; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_short_drama_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortDramaBlockBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    // id always holds the id being looked up, so breaking out reports exactly the first missing
    // child. Example: if header is present but rv is absent, the exception names rv.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wraps the found header view in its own binding before rv is looked up.
      HeaderTitleBinding binding_header = HeaderTitleBinding.bind(header);

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemShortDramaBlockBinding((LinearLayout) rootView, binding_header, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
