/*
 * Binds a layout whose ConstraintLayout root holds a StandardGSYVideoPlayer, fullPlayer, a
 * FrameLayout, flReplay, and a BLTextView, btnReplay. Both inflate overloads end in bind, which
 * looks up btn_replay, fl_replay and full_player in that order and throws on the first one that is
 * missing. Driving the player and wiring the button are left to callers.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import net.media.app.R;

public final class ActivityLocalPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnReplay;

  @NonNull
  public final FrameLayout flReplay;

  @NonNull
  public final StandardGSYVideoPlayer fullPlayer;

  private ActivityLocalPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnReplay, @NonNull FrameLayout flReplay,
      @NonNull StandardGSYVideoPlayer fullPlayer) {
    this.rootView = rootView;
    this.btnReplay = btnReplay;
    this.flReplay = flReplay;
    this.fullPlayer = fullPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and attachToParent=true then adds it to parent, so parent
    // must not be null in that case.
    View root = inflater.inflate(R.layout.activity_local_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalPlayerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_replay;
      BLTextView btnReplay = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.fl_replay;
      FrameLayout flReplay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flReplay == null) {
        break missingId;
      }

      id = R.id.full_player;
      // The cast requires the layout to declare full_player as a StandardGSYVideoPlayer or a
      // subclass. Otherwise a ClassCastException is thrown, not the missing-view error.
      StandardGSYVideoPlayer fullPlayer = (StandardGSYVideoPlayer) ViewBindings.findChildViewById(rootView, id);
      if (fullPlayer == null) {
        break missingId;
      }

      return new ActivityLocalPlayerBinding((ConstraintLayout) rootView, btnReplay, flReplay,
          fullPlayer);
    }
    // For a missing fl_replay, id was set to R.id.fl_replay just before the failed lookup, so the
    // message names that entry and full_player is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
