/*
 * Gives typed, non-null access to the views of the dialog_free_greetings_over layout. Either
 * inflate method builds the view tree and hands its root to bind, or a caller passes bind a root
 * it already has. bind looks up eight child views in a fixed order and calls the private
 * constructor only when every one is found. The first missing ID ends the call with a
 * NullPointerException that names that ID.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;

import net.media.app.R;

public final class DialogFreeGreetingsOverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final FrameLayout btnOpenVip;

  @NonNull
  public final TextView btnUnlockChat;

  @NonNull
  public final AppCompatImageView ivIllustration;

  @NonNull
  public final BLConstraintLayout layoutContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHeaderGradient;

  /**
   * Private, so instances come only from bind, which supplies a non-null value for every argument.
   */
  private DialogFreeGreetingsOverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull FrameLayout btnOpenVip,
      @NonNull TextView btnUnlockChat, @NonNull AppCompatImageView ivIllustration,
      @NonNull BLConstraintLayout layoutContent, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View viewHeaderGradient) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOpenVip = btnOpenVip;
    this.btnUnlockChat = btnUnlockChat;
    this.ivIllustration = ivIllustration;
    this.layoutContent = layoutContent;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewHeaderGradient = viewHeaderGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeGreetingsOverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeGreetingsOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies the root's layout params.
    // Attaching is done below by hand so that bind gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_free_greetings_over, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeGreetingsOverBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw after it, so the constructor runs only
    // after all eight views are found.
    missingId: {
      id = R.id.btn_cancel;
      // If a view has this ID but another type, the cast throws a ClassCastException instead of
      // the missing-view error.
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_open_vip;
      FrameLayout btnOpenVip = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btn_open_vip);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.btn_unlock_chat;
      TextView btnUnlockChat = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_unlock_chat);
      if (btnUnlockChat == null) {
        break missingId;
      }

      id = R.id.iv_illustration;
      AppCompatImageView ivIllustration = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_illustration);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.layout_content;
      BLConstraintLayout layoutContent = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_header_gradient;
      // No cast is applied, so a view of any type with this ID is accepted.
      View viewHeaderGradient = ViewBindings.findChildViewById(rootView, R.id.view_header_gradient);
      if (viewHeaderGradient == null) {
        break missingId;
      }

      // Fails with a ClassCastException if bind was given a root that is not a ConstraintLayout.
      return new DialogFreeGreetingsOverBinding((ConstraintLayout) rootView, btnCancel, btnOpenVip,
          btnUnlockChat, ivIllustration, layoutContent, tvDesc, tvTitle, viewHeaderGradient);
    }
    // Example: if btn_cancel and btn_open_vip are found but btn_unlock_chat is not, id still holds
    // R.id.btn_unlock_chat. The message then ends with that ID's full resource name, and the five
    // views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
