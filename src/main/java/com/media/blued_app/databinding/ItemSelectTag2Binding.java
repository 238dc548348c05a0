/*
 * Binds item_select_tag2, whose whole layout is a single BLTextView, so the holder needs no child
 * lookups. bind checks the root for null and casts it to a BLTextView. Both fields then point at
 * that one view.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;

import net.bqmwdlcu.kkmhukqm.R;

public final class ItemSelectTag2Binding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  /**
   * This field is the same object as the one getRoot returns, because bind passes the one cast
   * view in both positions.
   */
  @NonNull
  public final BLTextView root;

  private ItemSelectTag2Binding(@NonNull BLTextView rootView, @NonNull BLTextView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTag2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent, if requested, happens through addView after inflation, so bind always
    // receives the BLTextView itself.
    View root = inflater.inflate(R.layout.item_select_tag2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTag2Binding bind(@NonNull View rootView) {
    // This null check is the only validation. If the view is not a BLTextView, the cast below
    // throws a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BLTextView root = (BLTextView) rootView;

    return new ItemSelectTag2Binding((BLTextView) rootView, root);
  }
}
