/*
 * Looks up the views of the item_message_conversation layout by id and keeps them in final fields,
 * with no data binding or observed state. inflate always inflates without attaching and adds the
 * row to parent itself, so bind always receives the row's own root. bind checks each required
 * child in turn and, at the first one it cannot find, throws a NullPointerException naming that
 * id's resource name. The root field is the passed view itself, so it needs no lookup.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.app.media.R;

public final class ItemMessageConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierContentBottom;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutNameRow;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvBlockedTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnread;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private ItemMessageConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierContentBottom, @NonNull View divider,
      @NonNull ShapeableImageView ivAvatar, @NonNull LinearLayout layoutNameRow,
      @NonNull ConstraintLayout root, @NonNull TextView tvBlockedTag, @NonNull TextView tvName,
      @NonNull TextView tvPreview, @NonNull TextView tvTime, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.barrierContentBottom = barrierContentBottom;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.layoutNameRow = layoutNameRow;
    this.root = root;
    this.tvBlockedTag = tvBlockedTag;
    this.tvName = tvName;
    this.tvPreview = tvPreview;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so layout parameters from a parent are not applied to the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the row rather than parent, and attaching afterwards
    // keeps that result; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageConversationBinding bind(@NonNull View rootView) {
    // id always holds the id being checked, so after a break it names the view that was missing.
    int id;
    // In this labelled block, each failed lookup breaks out to the throw below instead of
    // returning.
    missingId: {
      id = R.id.barrier_content_bottom;
      Barrier barrierContentBottom = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier_content_bottom);
      if (barrierContentBottom == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_name_row;
      LinearLayout layoutNameRow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_name_row);
      if (layoutNameRow == null) {
        break missingId;
      }

      // The root is the passed view itself, cast without a lookup or a null check.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_blocked_tag;
      TextView tvBlockedTag = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_blocked_tag);
      if (tvBlockedTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_preview);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_unread);
      if (tvUnread == null) {
        break missingId;
      }

      return new ItemMessageConversationBinding((ConstraintLayout) rootView, barrierContentBottom,
          divider, ivAvatar, layoutNameRow, root, tvBlockedTag, tvName, tvPreview, tvTime, tvUnread);
    }
    // getResourceName turns the numeric id into its resource name for the message; the order of
    // the checks decides which missing view is reported when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
