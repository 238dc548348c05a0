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
import net.media.app.R.ViewIds;

/**
 * Holds the views of R.layout.activity_push. Every public field is non-null after bind(). Several
 * IDs here, such as btn, ed_price and tv_tag, are shared with activity_push_video, so the same
 * ViewIds constants resolve in both layouts.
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
   * Private, so only bind() creates instances, after every view was found.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind() receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_push, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The first null lookup in this order decides which ID the exception names.
    missingId: {
      id = ViewIds.btn;
      AppCompatButton btn = ViewBindings.a(ViewIds.btn, rootView);
      if (btn == null) {
        break missingId;
      }

      id = ViewIds.btn_chose;
      LinearLayout btnChose = ViewBindings.a(ViewIds.btn_chose, rootView);
      if (btnChose == null) {
        break missingId;
      }

      id = ViewIds.ed_content;
      AppCompatEditText edContent = ViewBindings.a(ViewIds.ed_content, rootView);
      if (edContent == null) {
        break missingId;
      }

      id = ViewIds.ed_price;
      AppCompatEditText edPrice = ViewBindings.a(ViewIds.ed_price, rootView);
      if (edPrice == null) {
        break missingId;
      }

      id = ViewIds.ed_title;
      AppCompatEditText edTitle = ViewBindings.a(ViewIds.ed_title, rootView);
      if (edTitle == null) {
        break missingId;
      }

      id = ViewIds.file_list;
      RecyclerView fileList = ViewBindings.a(ViewIds.file_list, rootView);
      if (fileList == null) {
        break missingId;
      }

      id = ViewIds.tvImage;
      TextView tvImage = ViewBindings.a(ViewIds.tvImage, rootView);
      if (tvImage == null) {
        break missingId;
      }

      id = ViewIds.tv_tag;
      TextView tvTag = ViewBindings.a(ViewIds.tv_tag, rootView);
      if (tvTag == null) {
        break missingId;
      }

      id = ViewIds.tvVideo;
      TextView tvVideo = ViewBindings.a(ViewIds.tvVideo, rootView);
      if (tvVideo == null) {
        break missingId;
      }

      id = ViewIds.video_list;
      RecyclerView videoList = ViewBindings.a(ViewIds.video_list, rootView);
      if (videoList == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityPushBinding((ConstraintLayout) rootView, btn, btnChose, edContent, edPrice,
          edTitle, fileList, tvImage, tvTag, tvVideo, videoList);
    }
    // Only reached through a break, with id set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
