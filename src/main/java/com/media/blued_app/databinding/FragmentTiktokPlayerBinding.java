/*
 * Gives typed access to the nineteen required views of a layout built around a ShortVideoPlayer,
 * with a LinearLayout as its root. The views include image-text buttons, image views, text labels,
 * a RecyclerView and several containers. inflate builds the tree and passes its root to bind. bind
 * looks each view up by id in a fixed order, stops at the first one not found, and throws with
 * that id's resource name. Only when all nineteen are found does it call the private constructor,
 * which stores each reference once; the object holds no other state.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.widget.ShortVideoPlayer;
import com.media.common.widget.ImageTextView;
import com.noober.background.view.BLTextView;

import net.bqmwdlcu.kkmhukqm.R;

public final class FragmentTiktokPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageTextView btnCollect;

  @NonNull
  public final ImageTextView btnComment;

  @NonNull
  public final ImageTextView btnLike;

  @NonNull
  public final ImageTextView btnShare;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final BLTextView goToDetail;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final ImageView imgClearScreen;

  @NonNull
  public final ImageView imgDetailToggle;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final LinearLayout layoutDramaBottom;

  /**
   * Typed only as View, so callers can show, hide or lay it out, but need a cast for anything
   * type-specific; bind does not cast it either.
   */
  @NonNull
  public final View layoutUnlockCover;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final ShortVideoPlayer playerView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtEpisode;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final BLTextView txtType;

  /**
   * Four ImageTextView, three ImageView and three TextView parameters sit next to each other, so
   * swapping two of the same type still compiles. The call in bind must keep exactly this order.
   */
  private FragmentTiktokPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageTextView btnCollect, @NonNull ImageTextView btnComment,
      @NonNull ImageTextView btnLike, @NonNull ImageTextView btnShare,
      @NonNull ConstraintLayout clLeft, @NonNull BLTextView goToDetail,
      @NonNull ShapeableImageView imgAvatar, @NonNull ImageView imgClearScreen,
      @NonNull ImageView imgDetailToggle, @NonNull ImageView ivFollow,
      @NonNull LinearLayout layoutDramaBottom, @NonNull View layoutUnlockCover,
      @NonNull LinearLayout llRight, @NonNull ShortVideoPlayer playerView, @NonNull RecyclerView rv,
      @NonNull TextView txtContent, @NonNull TextView txtEpisode, @NonNull TextView txtName,
      @NonNull BLTextView txtType) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.btnShare = btnShare;
    this.clLeft = clLeft;
    this.goToDetail = goToDetail;
    this.imgAvatar = imgAvatar;
    this.imgClearScreen = imgClearScreen;
    this.imgDetailToggle = imgDetailToggle;
    this.ivFollow = ivFollow;
    this.layoutDramaBottom = layoutDramaBottom;
    this.layoutUnlockCover = layoutUnlockCover;
    this.llRight = llRight;
    this.playerView = playerView;
    this.rv = rv;
    this.txtContent = txtContent;
    this.txtEpisode = txtEpisode;
    this.txtName = txtName;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than View, narrowing ViewBinding's getRoot so callers can use it
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentTiktokPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is left to the check below so
    // that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_tiktok_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in constructor-parameter order. For example, if both R.id.btnLike and
    // R.id.txt_name are missing, the exception names btnLike because its lookup comes first.
    missingId: {
      id = R.id.btnCollect;
      ImageTextView btnCollect = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btnComment;
      ImageTextView btnComment = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnLike;
      ImageTextView btnLike = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageTextView btnShare = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The resource id uses snake case (cl_left) while the field uses camel case (clLeft). They
      // are linked only by these paired lines, so renaming the id means changing both.
      id = R.id.cl_left;
      ConstraintLayout clLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.go_to_detail;
      BLTextView goToDetail = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (goToDetail == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      // Asking for the subclass means a plain ImageView under this id would fail the cast with
      // ClassCastException, not the missing-view exception.
      ShapeableImageView imgAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_clear_screen;
      ImageView imgClearScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClearScreen == null) {
        break missingId;
      }

      id = R.id.img_detail_toggle;
      ImageView imgDetailToggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDetailToggle == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.layout_drama_bottom;
      LinearLayout layoutDramaBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDramaBottom == null) {
        break missingId;
      }

      id = R.id.layout_unlock_cover;
      // No cast here: any view type with this id is accepted, matching the plain View field.
      View layoutUnlockCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlockCover == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.playerView;
      // If the layout declares a different class under this id, the cast throws ClassCastException
      // rather than reaching the missing-view path.
      ShortVideoPlayer playerView = (ShortVideoPlayer) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_episode;
      TextView txtEpisode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEpisode == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_type;
      BLTextView txtType = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Each argument lands in the same-named field. Because many share a type, reordering here
      // would silently bind the wrong views; for example, swapping btnLike and btnShare still
      // compiles.
      return new FragmentTiktokPlayerBinding((LinearLayout) rootView, btnCollect, btnComment,
          btnLike, btnShare, clLeft, goToDetail, imgAvatar, imgClearScreen, imgDetailToggle,
          ivFollow, layoutDramaBottom, layoutUnlockCover, llRight, playerView, rv, txtContent,
          txtEpisode, txtName, txtType);
    }
    // Reached only through a break, so id holds exactly the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
