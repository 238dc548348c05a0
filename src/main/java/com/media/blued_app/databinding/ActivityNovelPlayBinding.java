/*
 * Binds the novel playback screen's layout to typed fields for its status bar, alarm, list and
 * speed buttons, cover image, skip and rewind controls, start button, chapter list, seek bar and
 * title row. The root is a DrawerLayout, and the binding exposes it twice: through getRoot and
 * through the drawerLayout field. inflate builds the tree and calls bind. bind looks up eighteen
 * children in order, and the first missing one aborts with a NullPointerException naming its id.
 * The drawer itself is taken from the root rather than searched, so it is never reported missing.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.widget.AnimeImageView;
import com.media.blued_app.widget.StatusBar;
import com.media.common.widget.ImageTextView;
import com.media.common.widget.MarqueeTextView;
import com.zhenplay.customseekbar.app_kotlin.CustomSeekBar;

import net.bqmwdlcu.kkmhukqm.R;

public final class ActivityNovelPlayBinding implements ViewBinding {
  /**
   * Holds the same DrawerLayout object as drawerLayout. Both come from the one root passed to
   * bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final StatusBar bar;

  @NonNull
  public final ImageTextView btnAlarm;

  @NonNull
  public final ImageTextView btnList;

  @NonNull
  public final ImageTextView btnSpeed;

  /**
   * Set from a cast of the root, not from a child lookup, so it is always identical to getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView forward15;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivRewind;

  @NonNull
  public final AnimeImageView ivStart;

  @NonNull
  public final ImageView rewind15;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final CustomSeekBar seekBar;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatImageView titleLeftIcon;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MarqueeTextView txtName;

  /**
   * The constructor takes the root and drawerLayout as separate arguments, but bind passes the
   * same object for both.
   */
  private ActivityNovelPlayBinding(@NonNull DrawerLayout rootView, @NonNull StatusBar bar,
      @NonNull ImageTextView btnAlarm, @NonNull ImageTextView btnList,
      @NonNull ImageTextView btnSpeed, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView forward15, @NonNull ShapeableImageView imgCover,
      @NonNull ImageView ivForward, @NonNull ImageView ivRewind, @NonNull AnimeImageView ivStart,
      @NonNull ImageView rewind15, @NonNull RecyclerView rvChapter, @NonNull CustomSeekBar seekBar,
      @NonNull ConstraintLayout titleLayout, @NonNull AppCompatImageView titleLeftIcon,
      @NonNull TextView titleRight, @NonNull TextView tvTitle, @NonNull MarqueeTextView txtName) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnAlarm = btnAlarm;
    this.btnList = btnList;
    this.btnSpeed = btnSpeed;
    this.drawerLayout = drawerLayout;
    this.forward15 = forward15;
    this.imgCover = imgCover;
    this.ivForward = ivForward;
    this.ivRewind = ivRewind;
    this.ivStart = ivStart;
    this.rewind15 = rewind15;
    this.rvChapter = rvChapter;
    this.seekBar = seekBar;
    this.titleLayout = titleLayout;
    this.titleLeftIcon = titleLeftIcon;
    this.titleRight = titleRight;
    this.tvTitle = tvTitle;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNovelPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root must be added to a container by the caller if it is not
    // used as an activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovelPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching is done by addView
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_novel_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovelPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom, so the reported id is the first missing one in this order, not
      // in the layout file.
      id = R.id.bar;
      StatusBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btn_alarm;
      ImageTextView btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      id = R.id.btn_list;
      ImageTextView btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      ImageTextView btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      // The drawer is the root view itself, and findChildViewById searches only children, so
      // looking up its id would not find the root. The cast also requires the layout's outermost
      // element to be a DrawerLayout, or it throws ClassCastException before any later lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.forward15;
      ImageView forward15 = ViewBindings.findChildViewById(rootView, id);
      if (forward15 == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_rewind;
      ImageView ivRewind = ViewBindings.findChildViewById(rootView, id);
      if (ivRewind == null) {
        break missingId;
      }

      id = R.id.iv_start;
      AnimeImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.rewind15;
      ImageView rewind15 = ViewBindings.findChildViewById(rootView, id);
      if (rewind15 == null) {
        break missingId;
      }

      // Resource ids are used exactly as declared in the layout, mixed case included; renaming one
      // there requires changing this reference.
      id = R.id.rvChapter;
      RecyclerView rvChapter = ViewBindings.findChildViewById(rootView, id);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      CustomSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleLeftIcon;
      AppCompatImageView titleLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIcon == null) {
        break missingId;
      }

      id = R.id.titleRight;
      TextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_name;
      MarqueeTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // By this point all seventeen child lookups have succeeded and the root has already been
      // cast once, so this cast cannot fail.
      return new ActivityNovelPlayBinding((DrawerLayout) rootView, bar, btnAlarm, btnList, btnSpeed,
          drawerLayout, forward15, imgCover, ivForward, ivRewind, ivStart, rewind15, rvChapter,
          seekBar, titleLayout, titleLeftIcon, titleRight, tvTitle, txtName);
    }
    // Example: bar and btn_alarm are found but btn_list is not, so id holds R.id.btn_list. The
    // exception ends with btn_list's full resource name, and btn_speed, forward15 and the others
    // are left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
