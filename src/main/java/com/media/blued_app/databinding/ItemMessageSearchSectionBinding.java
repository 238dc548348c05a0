/*
 * Wraps the item_message_search_section layout, whose root is itself the single TextView, so
 * tvSection and the root are the same view. Inflation follows the usual sequence of inflating
 * detached, optionally calling addView, then calling bind, and bind needs no id lookups.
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

public final class ItemMessageSearchSectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSection;

  private ItemMessageSearchSectionBinding(@NonNull TextView rootView,
      @NonNull TextView tvSection) {
    this.rootView = rootView;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSearchSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSearchSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_search_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSearchSectionBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else dereferences rootView here. Without this check, a null
    // view would pass both casts and produce a holder whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvSection = (TextView) rootView;

    // The same view is passed twice: once as the root returned by getRoot and once as tvSection.
    return new ItemMessageSearchSectionBinding((TextView) rootView, tvSection);
  }
}
