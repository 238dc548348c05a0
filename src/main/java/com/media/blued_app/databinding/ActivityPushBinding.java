/*
 * Gives typed access to the ten child views of R.layout.activity_push, following the same path as
 * the other bindings here. Both inflate overloads end in bind, which checks each ID in order and
 * passes the found views to the private constructor. The first absent ID ends bind with a
 * NullPointerException that names it. After that the fields never change, and getRoot returns the
 * ConstraintLayout that bind was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.media.app.R;

/**
 * Holds the views of R.layout.activity_push. Every public field is non-null after bind(). Several
 * IDs here, such as btn, ed_price and tv_tag, are shared with activity_push_video, so the same
 * R.id constants resolve in both layouts.
 */
public final class ActivityPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final LinearLayout btnChose;

  @NonNull
  public final AppCompatEditText edContent;

  @NonNull
  public final AppCompatEditText edPrice;

  @NonNull
  public final AppCompatEditText edTitle;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final RecyclerView videoList;

  /**
   * Only bind calls this, so every argument has already been checked for null there.
   */
  private ActivityPushBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btn,
      @NonNull LinearLayout btnChose, @NonNull AppCompatEditText edContent,
      @NonNull AppCompatEditText edPrice, @NonNull AppCompatEditText edTitle,
      @NonNull RecyclerView fileList, @NonNull TextView tvImage, @NonNull TextView tvTag,
      @NonNull TextView tvVideo, @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnChose = btnChose;
    this.edContent = edContent;
    this.edPrice = edPrice;
    this.edTitle = edTitle;
    this.fileList = fileList;
    this.tvImage = tvImage;
    this.tvTag = tvTag;
    this.tvVideo = tvVideo;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind needs;
    // passing true would return parent instead.
    View root = inflater.inflate(R.layout.activity_push, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the first ID not found; for example, if ed_price is missing, the
    // lookups for ed_title and everything after it never run.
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

      id = R.id.ed_content;
      AppCompatEditText edContent = ViewBindings.findChildViewById(rootView, R.id.ed_content);
      if (edContent == null) {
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

      id = R.id.file_list;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, R.id.file_list);
      if (fileList == null) {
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

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, R.id.tvVideo);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.video_list;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, R.id.video_list);
      if (videoList == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityPushBinding((ConstraintLayout) rootView, btn, btnChose, edContent, edPrice,
          edTitle, fileList, tvImage, tvTag, tvVideo, videoList);
    }
    // Converts the stored numeric ID to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
