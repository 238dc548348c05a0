/*
 * Wraps a layout whose root is itself a single TextView, exposing that same view as both getRoot()
 * and txtTag. inflate always inflates without attaching and adds the view to the parent afterwards
 * when asked, then passes it to bind.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.media.app.R;

public final class ItemPostTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtTag;

  private ItemPostTagBinding(@NonNull TextView rootView, @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.txtTag = txtTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the inflated TextView itself rather than the parent,
    // which is what bind needs to cast.
    View root = inflater.inflate(R.layout.item_post_tag, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root view passed in is not a TextView.
    TextView txtTag = (TextView) rootView;
    return new ItemPostTagBinding((TextView) rootView, txtTag);
  }
}
