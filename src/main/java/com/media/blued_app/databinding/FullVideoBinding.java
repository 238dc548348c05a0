/*
 * Binds the views of the full_video layout, whose root is a RelativeLayout, to 38 typed final
 * fields. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * view by id in a fixed order, stops at the first id that resolves to null and throws a
 * NullPointerException naming it. When all lookups succeed, bind hands the root and the 38 views
 * to the private constructor, which only stores them. The binding holds no state beyond these
 * references, so calling bind again on the same root simply builds another one.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.codeest.enviews.ENDownloadView;

import net.media.app.R;

/**
 * Since the constructor is private, bind is the only way to obtain an instance, so a caller never
 * sees a binding with a missing view.
 */
public final class FullVideoBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to RelativeLayout, so the layout must use one at
   * its top level.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Declared as ProgressBar, so bind accepts a ProgressBar or any subclass of it, including
   * SeekBar, under this id.
   */
  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final TextView btnCoinTrialUnlock;

  @NonNull
  public final TextView btnTrialEndCancel;

  @NonNull
  public final TextView btnTrialEndUnlock;

  @NonNull
  public final TextView btnVipTrialUnlock;

  @NonNull
  public final LinearLayout coinTrialLayout;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView leftSide;

  /**
   * Typed as the library's ENDownloadView, so the layout must declare that class, or a subclass,
   * for this id or the cast in bind fails.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final TextView longPress;

  @NonNull
  public final TextView middle;

  @NonNull
  public final TextView next;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RelativeLayout previewLayout;

  /**
   * Declared as SeekBar, which is narrower than ProgressBar: a plain ProgressBar under the
   * progress id would pass the null check in bind yet fail its cast.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView rightSide;

  @NonNull
  public final RecyclerView rvLine;

  @NonNull
  public final RecyclerView rvSpeed;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ImageView soundView;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final RelativeLayout trialEndOverlay;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSwitchLine;

  @NonNull
  public final TextView tvTrialEndSubtitle;

  @NonNull
  public final TextView tvTrialEndTitle;

  @NonNull
  public final TextView velocityView;

  @NonNull
  public final LinearLayout vipTrialLayout;

  /**
   * Assigns its 39 arguments to the fields with no checks. Many parameters share the type TextView
   * or ImageView, so the compiler cannot catch two of them passed in swapped order.
   */
  private FullVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ProgressBar bottomProgressbar, @NonNull TextView btnCoinTrialUnlock,
      @NonNull TextView btnTrialEndCancel, @NonNull TextView btnTrialEndUnlock,
      @NonNull TextView btnVipTrialUnlock, @NonNull LinearLayout coinTrialLayout,
      @NonNull TextView current, @NonNull ImageView fullscreen, @NonNull LinearLayout guideLayout,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull TextView leftSide, @NonNull ENDownloadView loading, @NonNull ImageView lockScreen,
      @NonNull TextView longPress, @NonNull TextView middle, @NonNull TextView next,
      @NonNull ImageView previewImage, @NonNull RelativeLayout previewLayout,
      @NonNull SeekBar progress, @NonNull TextView rightSide, @NonNull RecyclerView rvLine,
      @NonNull RecyclerView rvSpeed, @NonNull ImageView smallClose, @NonNull ImageView soundView,
      @NonNull ImageView start, @NonNull FrameLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull TextView title, @NonNull TextView total,
      @NonNull RelativeLayout trialEndOverlay, @NonNull TextView tvError,
      @NonNull TextView tvSwitchLine, @NonNull TextView tvTrialEndSubtitle,
      @NonNull TextView tvTrialEndTitle, @NonNull TextView velocityView,
      @NonNull LinearLayout vipTrialLayout) {
    this.rootView = rootView;
    this.back = back;
    this.bottomProgressbar = bottomProgressbar;
    this.btnCoinTrialUnlock = btnCoinTrialUnlock;
    this.btnTrialEndCancel = btnTrialEndCancel;
    this.btnTrialEndUnlock = btnTrialEndUnlock;
    this.btnVipTrialUnlock = btnVipTrialUnlock;
    this.coinTrialLayout = coinTrialLayout;
    this.current = current;
    this.fullscreen = fullscreen;
    this.guideLayout = guideLayout;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.leftSide = leftSide;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.longPress = longPress;
    this.middle = middle;
    this.next = next;
    this.previewImage = previewImage;
    this.previewLayout = previewLayout;
    this.progress = progress;
    this.rightSide = rightSide;
    this.rvLine = rvLine;
    this.rvSpeed = rvSpeed;
    this.smallClose = smallClose;
    this.soundView = soundView;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.trialEndOverlay = trialEndOverlay;
    this.tvError = tvError;
    this.tvSwitchLine = tvSwitchLine;
    this.tvTrialEndSubtitle = tvTrialEndSubtitle;
    this.tvTrialEndTitle = tvTrialEndTitle;
    this.velocityView = velocityView;
    this.vipTrialLayout = vipTrialLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because with true the inflater would return the parent
    // rather than this layout's root, and bind must receive the root; the parent is still passed
    // so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.full_video, parent, false);
    // With attachToParent true, parent must be non-null because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the break carry the failing id out of the
      // block. If the assignment came after the check, the message would name the view checked
      // just before.
      id = R.id.back;
      // A null result means no view with this id was found beneath rootView; a view with the id
      // but of another class throws ClassCastException at the cast instead.
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.bottom_progressbar);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.btn_coin_trial_unlock;
      TextView btnCoinTrialUnlock = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_coin_trial_unlock);
      if (btnCoinTrialUnlock == null) {
        break missingId;
      }

      id = R.id.btn_trial_end_cancel;
      TextView btnTrialEndCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_trial_end_cancel);
      if (btnTrialEndCancel == null) {
        break missingId;
      }

      id = R.id.btn_trial_end_unlock;
      TextView btnTrialEndUnlock = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_trial_end_unlock);
      if (btnTrialEndUnlock == null) {
        break missingId;
      }

      id = R.id.btn_vip_trial_unlock;
      TextView btnVipTrialUnlock = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_vip_trial_unlock);
      if (btnVipTrialUnlock == null) {
        break missingId;
      }

      id = R.id.coin_trial_layout;
      LinearLayout coinTrialLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.coin_trial_layout);
      if (coinTrialLayout == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = (TextView) ViewBindings.findChildViewById(rootView, R.id.current);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fullscreen);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      LinearLayout guideLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.guideLayout);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_bottom);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.leftSide;
      TextView leftSide = (TextView) ViewBindings.findChildViewById(rootView, R.id.leftSide);
      if (leftSide == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = (ENDownloadView) ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = (ImageView) ViewBindings.findChildViewById(rootView, R.id.lock_screen);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.longPress;
      TextView longPress = (TextView) ViewBindings.findChildViewById(rootView, R.id.longPress);
      if (longPress == null) {
        break missingId;
      }

      id = R.id.middle;
      TextView middle = (TextView) ViewBindings.findChildViewById(rootView, R.id.middle);
      if (middle == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = (TextView) ViewBindings.findChildViewById(rootView, R.id.next);
      if (next == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.preview_image);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      RelativeLayout previewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.preview_layout);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress is checked only after 20 earlier lookups. If it and back are both absent, id is
      // R.id.back when the block exits and progress is never searched.
      SeekBar progress = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rightSide;
      TextView rightSide = (TextView) ViewBindings.findChildViewById(rootView, R.id.rightSide);
      if (rightSide == null) {
        break missingId;
      }

      id = R.id.rvLine;
      RecyclerView rvLine = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvLine);
      if (rvLine == null) {
        break missingId;
      }

      id = R.id.rvSpeed;
      RecyclerView rvSpeed = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvSpeed);
      if (rvSpeed == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.small_close);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.soundView;
      ImageView soundView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.soundView);
      if (soundView == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = (ImageView) ViewBindings.findChildViewById(rootView, R.id.start);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      // The cast accepts FrameLayout or any subclass, so the layout may use a more specific
      // container under surface_container.
      FrameLayout surfaceContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.surface_container);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.thumb);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = (TextView) ViewBindings.findChildViewById(rootView, R.id.total);
      if (total == null) {
        break missingId;
      }

      id = R.id.trial_end_overlay;
      RelativeLayout trialEndOverlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.trial_end_overlay);
      if (trialEndOverlay == null) {
        break missingId;
      }

      id = R.id.tvError;
      // If tvError were the only missing id, id would be R.id.tvError at the break and the message
      // would end in id/tvError.
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvError);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_switch_line;
      TextView tvSwitchLine = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_switch_line);
      if (tvSwitchLine == null) {
        break missingId;
      }

      id = R.id.tv_trial_end_subtitle;
      TextView tvTrialEndSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_trial_end_subtitle);
      if (tvTrialEndSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_trial_end_title;
      TextView tvTrialEndTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_trial_end_title);
      if (tvTrialEndTitle == null) {
        break missingId;
      }

      id = R.id.velocityView;
      TextView velocityView = (TextView) ViewBindings.findChildViewById(rootView, R.id.velocityView);
      if (velocityView == null) {
        break missingId;
      }

      // Last of the 38 checks: if only vip_trial_layout is absent, the 37 views already found are
      // dropped and the message names this id.
      id = R.id.vip_trial_layout;
      LinearLayout vipTrialLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.vip_trial_layout);
      if (vipTrialLayout == null) {
        break missingId;
      }

      // Reached only after all 38 lookups return non-null. Arguments must follow the constructor's
      // parameter order exactly, since views of the same type would be bound to the wrong fields
      // without any error if two were swapped.
      return new FullVideoBinding((RelativeLayout) rootView, back, bottomProgressbar,
          btnCoinTrialUnlock, btnTrialEndCancel, btnTrialEndUnlock, btnVipTrialUnlock,
          coinTrialLayout, current, fullscreen, guideLayout, layoutBottom, layoutTop, leftSide,
          loading, lockScreen, longPress, middle, next, previewImage, previewLayout, progress,
          rightSide, rvLine, rvSpeed, smallClose, soundView, start, surfaceContainer, thumb, title,
          total, trialEndOverlay, tvError, tvSwitchLine, tvTrialEndSubtitle, tvTrialEndTitle,
          velocityView, vipTrialLayout);
    }
    // Only a break reaches this point; getResourceName expands id to its package:id/name string.
    // The exception is unchecked, so it propagates to whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
