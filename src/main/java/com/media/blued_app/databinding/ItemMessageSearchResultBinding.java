/*
 * Holds typed references to the avatar, name, preview and related-count views of the
 * item_message_search_result layout, which is rooted in a ConstraintLayout. The two inflate
 * methods share one path: inflate detached, optionally add the view to the parent, then call bind.
 * bind looks up four child ids in a fixed order. It either returns a holder with all four or
 * throws naming the first id that was not found.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.media.app.R;

public final class ItemMessageSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Same object that getRoot returns, obtained by casting the bound view rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreview;

  /**
   * This layout additionally requires tv_related_count, so bind rejects a view that has only the
   * avatar, name and preview.
   */
  @NonNull
  public final TextView tvRelatedCount;

  private ItemMessageSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ConstraintLayout root,
      @NonNull TextView tvName, @NonNull TextView tvPreview,
      @NonNull TextView tvRelatedCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.root = root;
    this.tvName = tvName;
    this.tvPreview = tvPreview;
    this.tvRelatedCount = tvRelatedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater use the parent's layout parameters. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Each findChildViewById result is checked before the next lookup. A null result breaks to the
    // error path with id still naming that view. For example, a layout missing only
    // tv_related_count reports tv_related_count after the first three lookups succeed.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_related_count;
      TextView tvRelatedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedCount == null) {
        break missingId;
      }

      return new ItemMessageSearchResultBinding((ConstraintLayout) rootView, ivAvatar, root,
          tvName, tvPreview, tvRelatedCount);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
