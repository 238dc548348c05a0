/*
 * Binds R.layout.dialog_avatar_list, whose root is itself a BLConstraintLayout, to typed fields
 * for a submit button, a close image and a list. Both inflate overloads inflate the layout
 * detached, attach it to the parent only on request, and hand the root to bind. bind checks
 * btn_submit, img_close and list_avatar in that order. It throws on the first one missing, so a
 * constructed binding always holds all three views.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;

import net.bqmwdlcu.kkmhukqm.R;

public final class DialogAvatarListBinding implements ViewBinding {
  /**
   * Typed as BLConstraintLayout, so getRoot gives callers that type with no cast.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView listAvatar;

  /**
   * Private: bind calls it only after every lookup returned non-null.
   */
  private DialogAvatarListBinding(@NonNull BLConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ImageView imgClose,
      @NonNull RecyclerView listAvatar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgClose = imgClose;
    this.listAvatar = listAvatar;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false. Otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static DialogAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.dialog_avatar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: btn_submit is found but img_close is not. id stays R.id.img_close, and the message
   * names it.
   */
  @NonNull
  public static DialogAvatarListBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.list_avatar;
      RecyclerView listAvatar = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_avatar);
      if (listAvatar == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a BLConstraintLayout.
      return new DialogAvatarListBinding((BLConstraintLayout) rootView, btnSubmit, imgClose,
          listAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
