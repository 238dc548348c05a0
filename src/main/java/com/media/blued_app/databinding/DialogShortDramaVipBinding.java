/*
 * Binds the three child views of the dialog_short_drama_vip layout to typed final fields under a
 * BLFrameLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds each child in a fixed order and returns the binding, or throws naming the first missing
 * id.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

import net.app.resources.R;

public final class DialogShortDramaVipBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root view cast in bind.
   */
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnConfirm;

  @NonNull
  public final ImageView imgClose;

  /**
   * Private, so instances exist only after bind found every child.
   */
  private DialogShortDramaVipBinding(@NonNull BLFrameLayout rootView, @NonNull BLTextView btnCancel,
      @NonNull BLTextView btnConfirm, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortDramaVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortDramaVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_short_drama_vip, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortDramaVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each id is recorded before its lookup, so the break path reports the first view that is
    // absent.
    missingId: {
      id = R.id.btn_cancel;
      BLTextView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      BLTextView btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      // Casting a root that is not a BLFrameLayout throws ClassCastException, outside the
      // missing-view path.
      return new DialogShortDramaVipBinding((BLFrameLayout) rootView, btnCancel, btnConfirm,
          imgClose);
    }
    // getResourceName gives a name like "<package>:id/btn_confirm" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
