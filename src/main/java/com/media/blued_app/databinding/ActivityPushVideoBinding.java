/*
 * Gives typed access to the nine child views of R.layout.activity_push_video. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each ID in order and
 * builds the binding only when all are present; the first absent ID raises a NullPointerException
 * carrying its resource name. It uses the same R.id constants for btn, btn_chose, ed_price,
 * ed_title, tvImage and tv_tag as ActivityPushBinding, so code written against those fields reads
 * the same in either binding.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.media.app.R;

public final class ActivityPushVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final LinearLayout btnChose;

  @NonNull
  public final AppCompatEditText edPrice;

  @NonNull
  public final AppCompatEditText edTitle;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ShapeableImageView ivVideo;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvTag;

  /**
   * Private and free of checks; bind is the only caller and has already confirmed each view is
   * non-null.
   */
  private ActivityPushVideoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btn,
      @NonNull LinearLayout btnChose, @NonNull AppCompatEditText edPrice,
      @NonNull AppCompatEditText edTitle, @NonNull ShapeableImageView ivCover,
      @NonNull ShapeableImageView ivVideo, @NonNull TextView tips, @NonNull TextView tvImage,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnChose = btnChose;
    this.edPrice = edPrice;
    this.edTitle = edTitle;
    this.ivCover = ivCover;
    this.ivVideo = ivVideo;
    this.tips = tips;
    this.tvImage = tvImage;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and lacks container layout params until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind; attaching, if
    // asked for, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_push_video, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Each missing view breaks here with id naming it; because tips is checked before tvImage, a
    // layout lacking both reports tips.
    missingId: {
      id = R.id.btn;
      AppCompatButton btn = ViewBindings.findChildViewById(rootView, R.id.btn);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_chose;
      LinearLayout btnChose = ViewBindings.findChildViewById(rootView, R.id.btn_chose);
      if (btnChose == null) {
        break missingId;
      }

      id = R.id.ed_price;
      AppCompatEditText edPrice = ViewBindings.findChildViewById(rootView, R.id.ed_price);
      if (edPrice == null) {
        break missingId;
      }

      id = R.id.ed_title;
      AppCompatEditText edTitle = ViewBindings.findChildViewById(rootView, R.id.ed_title);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ShapeableImageView ivVideo = ViewBindings.findChildViewById(rootView, R.id.iv_video);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, R.id.tips);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, R.id.tvImage);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tv_tag);
      if (tvTag == null) {
        break missingId;
      }

      // Runs only once all nine views are found; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityPushVideoBinding((ConstraintLayout) rootView, btn, btnChose, edPrice,
          edTitle, ivCover, ivVideo, tips, tvImage, tvTag);
    }
    // The name comes back as package:id/entry, e.g. ending in id/iv_cover, and is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
