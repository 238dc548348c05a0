/*
 * Maps R.layout.dialog_app_center, whose root is a FrameLayout, onto typed fields for a list, a
 * BLConstraintLayout container and two images. Each inflate overload inflates the layout without
 * attaching it, adds it to the parent on request, and then calls bind. bind resolves app_list,
 * content_container, img_bg and img_close in that order. It throws a NullPointerException that
 * names the first ID it cannot find.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;

import net.bqmwdlcu.kkmhukqm.R;

/**
 * Instances are immutable, and every view field is non-null once bind returns.
 */
public final class DialogAppCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final BLConstraintLayout contentContainer;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  /**
   * Private, leaving bind as the only entry point that checks each view first.
   */
  private DialogAppCenterBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView appList,
      @NonNull BLConstraintLayout contentContainer, @NonNull ImageView imgBg,
      @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.appList = appList;
    this.contentContainer = contentContainer;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The view is added only after inflation
   * finishes.
   */
  @NonNull
  public static DialogAppCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the FrameLayout root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_app_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: app_list and content_container exist, img_bg does not. The block exits with id set to
   * R.id.img_bg, and img_close is never looked up.
   */
  @NonNull
  public static DialogAppCenterBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.app_list;
      RecyclerView appList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.app_list);
      if (appList == null) {
        break missingId;
      }

      id = R.id.content_container;
      // The cast fails with ClassCastException if the layout uses this ID on a view that is not a
      // BLConstraintLayout.
      BLConstraintLayout contentContainer =
          (BLConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_bg);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      // The root must be a FrameLayout, matching the return type of getRoot.
      return new DialogAppCenterBinding((FrameLayout) rootView, appList, contentContainer, imgBg,
          imgClose);
    }
    // The exception message carries the readable resource name rather than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
