/*
 * Gives typed, non-null access to the root ConstraintLayout and nine child views of the
 * activity_tiktok layout, so callers avoid repeated lookups. Both inflate overloads end in bind.
 * bind resolves each child by id in a fixed order and calls the private constructor only after all
 * nine are found; otherwise it throws a NullPointerException naming the first id it could not
 * find. Instances hold view references only and compute nothing.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.mediaapp.res.R;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the inflated
 * hierarchy through getRoot.
 */
public final class ActivityTiktokBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnSpeed;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivInitCover;

  @NonNull
  public final AppCompatImageView ivSpeedIcon;

  @NonNull
  public final FrameLayout layoutInitCover;

  @NonNull
  public final AppCompatImageView titleLeftIcon;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView txtEpisodeTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each public field is non-null
   * for the life of the instance.
   */
  private ActivityTiktokBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnSpeed,
      @NonNull FrameLayout fl, @NonNull ConstraintLayout header, @NonNull ImageView ivInitCover,
      @NonNull AppCompatImageView ivSpeedIcon, @NonNull FrameLayout layoutInitCover,
      @NonNull AppCompatImageView titleLeftIcon, @NonNull TextView tvSpeed,
      @NonNull TextView txtEpisodeTitle) {
    this.rootView = rootView;
    this.btnSpeed = btnSpeed;
    this.fl = fl;
    this.header = header;
    this.ivInitCover = ivInitCover;
    this.ivSpeedIcon = ivSpeedIcon;
    this.layoutInitCover = layoutInitCover;
    this.titleLeftIcon = titleLeftIcon;
    this.tvSpeed = tvSpeed;
    this.txtEpisodeTitle = txtEpisodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into LayoutParams until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a supplied parent only provides LayoutParams
    // here and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_tiktok, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; passing null with true throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    // The view is attached before bind runs, so a missing child is reported after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTiktokBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id just tried,
    // skipping the return and reaching the throw; e.g. if header is absent, id equals R.id.header
    // after btn_speed and fl succeeded.
    missingId: {
      id = R.id.btn_speed;
      // The search covers the root's descendants, not the root itself; a view found under this id
      // but of another class throws ClassCastException at the cast instead of the missing-view
      // error.
      LinearLayout btnSpeed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_init_cover;
      ImageView ivInitCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInitCover == null) {
        break missingId;
      }

      id = R.id.iv_speed_icon;
      AppCompatImageView ivSpeedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedIcon == null) {
        break missingId;
      }

      id = R.id.layout_init_cover;
      FrameLayout layoutInitCover = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInitCover == null) {
        break missingId;
      }

      id = R.id.titleLeftIcon;
      AppCompatImageView titleLeftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.txt_episode_title;
      TextView txtEpisodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEpisodeTitle == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout; binding any other root view throws
      // ClassCastException here even when all children exist.
      return new ActivityTiktokBinding((ConstraintLayout) rootView, btnSpeed, fl, header,
          ivInitCover, ivSpeedIcon, layoutInitCover, titleLeftIcon, tvSpeed, txtEpisodeTitle);
    }
    // getResourceName returns the package:type/entry form, so the message names the id as it is
    // declared in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
