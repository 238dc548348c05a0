/*
 * Holds the views of the item_private_message_incoming layout, whose root is a ConstraintLayout.
 * inflate creates the layout without attaching it, adds it to the parent by hand when asked, and
 * then calls bind. bind looks up each required child by id and throws on the first one it cannot
 * find, so an instance always has every field set.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.github.armcha.autolink.AutoLinkTextView;

import net.app.resources.R;

public final class ItemPrivateMessageIncomingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivContentImage;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final AutoLinkTextView tvContent;

  private ItemPrivateMessageIncomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivContentImage,
      @NonNull ImageView ivVideoPlay, @NonNull AutoLinkTextView tvContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivContentImage = ivContentImage;
    this.ivVideoPlay = ivVideoPlay;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateMessageIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateMessageIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind expects, while
    // the parent still supplies layout parameters. If attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.item_private_message_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateMessageIncomingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup records its id first, so breaking out leaves id naming the view
    // that was not found.
    missingId: {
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

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new ItemPrivateMessageIncomingBinding((ConstraintLayout) rootView, ivAvatar,
          ivContentImage, ivVideoPlay, tvContent);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view,
    // for example the tv_content id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
