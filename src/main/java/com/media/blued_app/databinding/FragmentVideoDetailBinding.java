/*
 * Binds the views of the fragment_video_detail layout to typed fields, so callers can reach them
 * without repeated lookups. Both inflate paths inflate the layout and hand its root to bind. bind
 * finds 19 views by id, one at a time in a fixed order, and passes them with the root to the
 * private constructor. If any lookup comes back null, bind stops at that view and throws with its
 * resource name instead of returning a partial binding. The resulting object holds only these
 * references and keeps no other state.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.common.widget.ImageTextView;
import com.noober.background.view.BLTextView;
import com.youth.banner.Banner;

import net.media.app.R;

/**
 * The constructor is private, so instances exist only through bind. Every field below therefore
 * refers to a view that bind actually found, and none is reassigned after construction.
 */
public final class FragmentVideoDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind casts it to LinearLayout, so the
   * layout's top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anthology;

  @NonNull
  public final ToggleButton btnFocus;

  @NonNull
  public final ConstraintLayout flAd;

  @NonNull
  public final BLTextView imgMore;

  @NonNull
  public final Banner ivAd;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final RecyclerView llCate;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final RecyclerView rvAd;

  @NonNull
  public final RecyclerView rvAnthology;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final ImageTextView tvClick;

  @NonNull
  public final ImageTextView tvCollect;

  @NonNull
  public final ImageTextView tvLove;

  @NonNull
  public final ImageTextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtComplex;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final TextView txtRecommend;

  /**
   * Stores each argument unchanged and does no lookups or checks of its own, relying on bind
   * having rejected nulls.
   */
  private FragmentVideoDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView anthology,
      @NonNull ToggleButton btnFocus, @NonNull ConstraintLayout flAd, @NonNull BLTextView imgMore,
      @NonNull Banner ivAd, @NonNull ShapeableImageView ivAvatar, @NonNull RecyclerView llCate,
      @NonNull LinearLayout menu, @NonNull RecyclerView rvAd, @NonNull RecyclerView rvAnthology,
      @NonNull RecyclerView rvVideo, @NonNull ImageTextView tvClick,
      @NonNull ImageTextView tvCollect, @NonNull ImageTextView tvLove,
      @NonNull ImageTextView tvShare, @NonNull TextView tvTitle, @NonNull TextView txtComplex,
      @NonNull TextView txtNickname, @NonNull TextView txtRecommend) {
    this.rootView = rootView;
    this.anthology = anthology;
    this.btnFocus = btnFocus;
    this.flAd = flAd;
    this.imgMore = imgMore;
    this.ivAd = ivAd;
    this.ivAvatar = ivAvatar;
    this.llCate = llCate;
    this.menu = menu;
    this.rvAd = rvAd;
    this.rvAnthology = rvAnthology;
    this.rvVideo = rvVideo;
    this.tvClick = tvClick;
    this.tvCollect = tvCollect;
    this.tvLove = tvLove;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.txtComplex = txtComplex;
    this.txtNickname = txtNickname;
    this.txtRecommend = txtRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, because with true the inflater would return the parent
    // instead of this layout's root, and bind needs that root; passing the parent still gives the
    // root layout parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    // Attaching is done by hand after inflation, so a true attachToParent requires a non-null
    // parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.anthology;
      // findChildViewById searches beneath rootView. If a view with this id exists but has another
      // class, the cast throws ClassCastException rather than the NullPointerException below.
      TextView anthology = (TextView) ViewBindings.findChildViewById(rootView, R.id.anthology);
      if (anthology == null) {
        break missingId;
      }

      // If both btn_focus and menu are absent, the break here leaves id equal to R.id.btn_focus,
      // so the error names btn_focus and menu is never looked up.
      id = R.id.btn_focus;
      ToggleButton btnFocus = (ToggleButton) ViewBindings.findChildViewById(rootView, R.id.btn_focus);
      if (btnFocus == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      ConstraintLayout flAd = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.fl_ad);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.img_more;
      BLTextView imgMore = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.img_more);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      Banner ivAd = (Banner) ViewBindings.findChildViewById(rootView, R.id.iv_ad);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_cate;
      RecyclerView llCate = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.ll_cate);
      if (llCate == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.menu);
      if (menu == null) {
        break missingId;
      }

      id = R.id.rv_ad;
      RecyclerView rvAd = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_ad);
      if (rvAd == null) {
        break missingId;
      }

      id = R.id.rv_anthology;
      RecyclerView rvAnthology = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_anthology);
      if (rvAnthology == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_video);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_click;
      ImageTextView tvClick = (ImageTextView) ViewBindings.findChildViewById(rootView, R.id.tv_click);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      ImageTextView tvCollect = (ImageTextView) ViewBindings.findChildViewById(rootView, R.id.tv_collect);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_love;
      ImageTextView tvLove = (ImageTextView) ViewBindings.findChildViewById(rootView, R.id.tv_love);
      if (tvLove == null) {
        break missingId;
      }

      id = R.id.tv_share;
      ImageTextView tvShare = (ImageTextView) ViewBindings.findChildViewById(rootView, R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_complex;
      TextView txtComplex = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_complex);
      if (txtComplex == null) {
        break missingId;
      }

      id = R.id.txt_nickname;
      TextView txtNickname = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_nickname);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txt_recommend;
      TextView txtRecommend = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_recommend);
      if (txtRecommend == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeed; the RecyclerView arguments share one type, so
      // swapping two of them would still compile but bind the wrong lists.
      return new FragmentVideoDetailBinding((LinearLayout) rootView, anthology, btnFocus, flAd,
          imgMore, ivAd, ivAvatar, llCate, menu, rvAd, rvAnthology, rvVideo, tvClick, tvCollect,
          tvLove, tvShare, tvTitle, txtComplex, txtNickname, txtRecommend);
    }
    // Control arrives here only through a break, so id holds the first missing view;
    // getResourceName expands it to the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
