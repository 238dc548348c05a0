/*
 * Wraps the item_comment_title layout, whose root is a single TextView, in a view binding that has
 * no data variables or rebinding; inflate creates the view and bind casts it.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.bqmwdlcu.kkmhukqm.R;

public final class ItemCommentTitleBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  private ItemCommentTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view to parent afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentTitleBinding bind(@NonNull View rootView) {
    // The explicit check makes a null view fail with a message that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast holds only when the view is the TextView root of this layout.
    return new ItemCommentTitleBinding((TextView) rootView);
  }
}
