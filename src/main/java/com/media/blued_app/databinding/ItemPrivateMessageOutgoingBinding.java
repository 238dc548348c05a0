/*
 * Holds the views of the item_private_message_outgoing layout. Besides the avatar, content image,
 * video-play icon and link-aware text, this layout has a send-failed icon and a Barrier. inflate
 * creates the view unattached, adds it to the parent only on request, and passes it to bind. bind
 * checks the six required children in a fixed order, starting with the barrier, and fails on the
 * first one absent, so a successful call returns a binding with no null fields.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.github.armcha.autolink.AutoLinkTextView;

import net.app.resources.R;

public final class ItemPrivateMessageOutgoingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBubbleStart;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivContentImage;

  @NonNull
  public final ImageView ivSendFailed;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final AutoLinkTextView tvContent;

  private ItemPrivateMessageOutgoingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBubbleStart, @NonNull ShapeableImageView ivAvatar,
      @NonNull ShapeableImageView ivContentImage, @NonNull ImageView ivSendFailed,
      @NonNull ImageView ivVideoPlay, @NonNull AutoLinkTextView tvContent) {
    this.rootView = rootView;
    this.barrierBubbleStart = barrierBubbleStart;
    this.ivAvatar = ivAvatar;
    this.ivContentImage = ivContentImage;
    this.ivSendFailed = ivSendFailed;
    this.ivVideoPlay = ivVideoPlay;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateMessageOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateMessageOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps the returned view the layout root,
    // which bind needs. If attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_private_message_outgoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateMessageOutgoingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id pointing at the first
    // missing child.
    missingId: {
      id = R.id.barrier_bubble_start;
      // The Barrier has an id like any other child, and bind fails if it is absent, even though it
      // is not a visible view.
      Barrier barrierBubbleStart = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier_bubble_start);
      if (barrierBubbleStart == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_content_image;
      ShapeableImageView ivContentImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_content_image);
      if (ivContentImage == null) {
        break missingId;
      }

      id = R.id.iv_send_failed;
      ImageView ivSendFailed = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_send_failed);
      if (ivSendFailed == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_video_play);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AutoLinkTextView tvContent = (AutoLinkTextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout, or this throws
      // ClassCastException.
      return new ItemPrivateMessageOutgoingBinding((ConstraintLayout) rootView, barrierBubbleStart,
          ivAvatar, ivContentImage, ivSendFailed, ivVideoPlay, tvContent);
    }
    // The message carries the resource name of the missing id rather than its number, which makes
    // a layout mismatch easier to spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
