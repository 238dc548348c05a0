/*
 * View binding for the item_block_video layout: a ConstraintLayout holding a block view, "more"
 * and "refresh" buttons, an included title header and an ad image. The inflate overloads inflate
 * without attaching, add the root to the parent when asked, and hand the root to bind. bind checks
 * the five children in order (block, btn_more, btn_refresh, header, img_ad) and stops at the first
 * one that is absent. It throws NullPointerException naming that id, so only one problem is
 * reported per call.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.widget.BlockItemView;
import com.media.common.widget.ImageTextView;

import net.media.app.R;

public final class ItemBlockVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlockItemView block;

  @NonNull
  public final ImageTextView btnMore;

  @NonNull
  public final ImageTextView btnRefresh;

  /**
   * Wraps the included header layout found under R.id.header.
   */
  @NonNull
  public final HeaderTitleBinding header;

  @NonNull
  public final ShapeableImageView imgAd;

  private ItemBlockVideoBinding(@NonNull ConstraintLayout rootView, @NonNull BlockItemView block,
      @NonNull ImageTextView btnMore, @NonNull ImageTextView btnRefresh,
      @NonNull HeaderTitleBinding header, @NonNull ShapeableImageView imgAd) {
    this.rootView = rootView;
    this.block = block;
    this.btnMore = btnMore;
    this.btnRefresh = btnRefresh;
    this.header = header;
    this.imgAd = imgAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind works on this layout. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_block_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockVideoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any check below skips construction and reaches the throw with id set to the
    // view that was not found.
    missingId: {
      id = R.id.block;
      // The cast assumes the view with this id is a BlockItemView; a different type throws
      // ClassCastException here rather than the missing-view error.
      BlockItemView block = (BlockItemView) ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageTextView btnMore = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageTextView btnRefresh = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is wrapped in its own binding, which checks the included layout's
      // children.
      HeaderTitleBinding binding_header = HeaderTitleBinding.bind(header);

      id = R.id.img_ad;
      ShapeableImageView imgAd = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ItemBlockVideoBinding((ConstraintLayout) rootView, block, btnMore, btnRefresh,
          binding_header, imgAd);
    }
    // The numeric id is turned into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
