/*
 * Translates player callback events into tracking events and then passes every callback on to an
 * optional delegate. Each override first calls trackVideoEvent with a fixed event name. That
 * method maps only a few of those names to an event on the owning TrackGSYVideoPlayer, and the
 * rest fall through with no tracking. The delegate is then called with the same url and arguments.
 * Four callbacks skip tracking and only forward: onStartPrepared, onComplete, onClickBlank and
 * onClickBlankFullscreen. Because tracking runs first, any tracking call on the player happens
 * before the delegate sees the event.
 */
package com.media.blued_app.analytics;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * VideoAllCallBack 回调监听封装
 * 
 * 这个类封装了VideoAllCallBack 回调监听，用于跟踪视频播放事件。
 */
public class TrackVideoAllCallBack implements VideoAllCallBack {
  
  /** 外部设置的回调，所有事件都会转发给它 */
  public VideoAllCallBack delegate;
  /**
   * Player that receives the mapped tracking events; set once in the constructor and never
   * null-checked, so a null player fails on the first mapped event.
   */
  public final TrackGSYVideoPlayer player;

  public TrackVideoAllCallBack(TrackGSYVideoPlayer player) {
    this.player = player;
  }

  /**
   * Maps a callback event name to zero, one or two player tracking calls, for example
   * "video_click_stop" sends "video_pause" and "video_prepared" sends two events.
   */
  public final void trackVideoEvent(String eventName) {
    switch (eventName) {
      case "video_click_start_thumb": // 媒体资源下小图片开始播放
        player.trackVideoEvent("video_view");
        break;
      case "video_click_stop":
        player.trackVideoEvent("video_pause");
        break;
      case "video_click_resume":
        player.trackVideoEvent("video_play");
        break;
      case "video_auto_complete":
        player.trackVideoEvent("video_complete");
        break;
      // An error is reported only when player.hasRequiredIds() returns true; otherwise the error
      // callback produces no tracking at all.
      case "video_play_error":
        if (player.hasRequiredIds()) {
          player.trackVideoEvent("video_play_error");
        }
        break;
      // Sends a view and then a play event, so a prepared video counts as both viewed and started,
      // in that order.
      case "video_prepared":
        player.trackVideoEvent("video_view");
        player.trackVideoEvent("video_play");
        break;
      // Names such as "video_click_start_icon", the fullscreen, seekbar, small-widget and
      // touch-seek names land here and are not tracked.
      default:
        break;
    }
  }

  @Override
  public final void onStartPrepared(String url, Object... objects) {
    // The delegate is public and may be left unset or replaced at any time, so each forward checks
    // it for null before calling.
    if (delegate != null) {
      delegate.onStartPrepared(url, objects);
    }
  }

  @Override
  public final void onPrepared(String url, Object... objects) {
    // Tracking runs before forwarding, so the two tracking calls for a prepared video happen
    // before the delegate's onPrepared.
    trackVideoEvent("video_prepared");
    if (delegate != null) {
      delegate.onPrepared(url, objects);
    }
  }

  @Override
  public final void onClickStartIcon(String url, Object... objects) {
    trackVideoEvent("video_click_start_icon");
    if (delegate != null) {
      delegate.onClickStartIcon(url, objects);
    }
  }

  @Override
  public final void onClickStartError(String url, Object... objects) {
    trackVideoEvent("video_click_start_error");
    if (delegate != null) {
      delegate.onClickStartError(url, objects);
    }
  }

  @Override
  public final void onClickStop(String url, Object... objects) {
    trackVideoEvent("video_click_stop");
    if (delegate != null) {
      delegate.onClickStop(url, objects);
    }
  }

  @Override
  public final void onClickStopFullscreen(String url, Object... objects) {
    trackVideoEvent("video_click_stop_fullscreen");
    if (delegate != null) {
      delegate.onClickStopFullscreen(url, objects);
    }
  }

  @Override
  public final void onClickResume(String url, Object... objects) {
    trackVideoEvent("video_click_resume");
    if (delegate != null) {
      delegate.onClickResume(url, objects);
    }
  }

  @Override
  public final void onClickResumeFullscreen(String url, Object... objects) {
    trackVideoEvent("video_click_resume_fullscreen");
    if (delegate != null) {
      delegate.onClickResumeFullscreen(url, objects);
    }
  }

  @Override
  public final void onClickSeekbar(String url, Object... objects) {
    trackVideoEvent("video_click_seekbar");
    if (delegate != null) {
      delegate.onClickSeekbar(url, objects);
    }
  }

  @Override
  public final void onClickSeekbarFullscreen(String url, Object... objects) {
    trackVideoEvent("video_click_seekbar_fullscreen");
    if (delegate != null) {
      delegate.onClickSeekbarFullscreen(url, objects);
    }
  }

  @Override
  public final void onAutoComplete(String url, Object... objects) {
    // Auto-completion is the only completion callback that is tracked; onComplete below only
    // forwards.
    trackVideoEvent("video_auto_complete");
    if (delegate != null) {
      delegate.onAutoComplete(url, objects);
    }
  }

  @Override
  public final void onComplete(String url, Object... objects) {
    if (delegate != null) {
      delegate.onComplete(url, objects);
    }
  }

  @Override
  public final void onEnterFullscreen(String url, Object... objects) {
    trackVideoEvent("video_enter_fullscreen");
    if (delegate != null) {
      delegate.onEnterFullscreen(url, objects);
    }
  }

  @Override
  public final void onQuitFullscreen(String url, Object... objects) {
    trackVideoEvent("video_quit_fullscreen");
    if (delegate != null) {
      delegate.onQuitFullscreen(url, objects);
    }
  }

  @Override
  public final void onQuitSmallWidget(String url, Object... objects) {
    trackVideoEvent("video_quit_small_widget");
    if (delegate != null) {
      delegate.onQuitSmallWidget(url, objects);
    }
  }

  @Override
  public final void onEnterSmallWidget(String url, Object... objects) {
    trackVideoEvent("video_enter_small_widget");
    if (delegate != null) {
      delegate.onEnterSmallWidget(url, objects);
    }
  }

  @Override
  public final void onTouchScreenSeekVolume(String url, Object... objects) {
    trackVideoEvent("video_touch_seek_volume");
    if (delegate != null) {
      delegate.onTouchScreenSeekVolume(url, objects);
    }
  }

  @Override
  public final void onTouchScreenSeekPosition(String url, Object... objects) {
    trackVideoEvent("video_touch_seek_position");
    if (delegate != null) {
      delegate.onTouchScreenSeekPosition(url, objects);
    }
  }

  @Override
  public final void onTouchScreenSeekLight(String url, Object... objects) {
    trackVideoEvent("video_touch_seek_light");
    if (delegate != null) {
      delegate.onTouchScreenSeekLight(url, objects);
    }
  }

  @Override
  public final void onPlayError(String url, Object... objects) {
    // Goes through the hasRequiredIds check in trackVideoEvent, so it may track nothing while
    // still forwarding.
    trackVideoEvent("video_play_error");
    if (delegate != null) {
      delegate.onPlayError(url, objects);
    }
  }

  @Override
  public final void onClickStartThumb(String url, Object... objects) {
    // Thumbnail start is tracked as a view only, unlike onPrepared, which also adds a play event.
    trackVideoEvent("video_click_start_thumb");
    if (delegate != null) {
      delegate.onClickStartThumb(url, objects);
    }
  }

  /**
   * Blank-area taps are never tracked, only forwarded.
   */
  @Override
  public final void onClickBlank(String url, Object... objects) {
    if (delegate != null) {
      delegate.onClickBlank(url, objects);
    }
  }

  @Override
  public final void onClickBlankFullscreen(String url, Object... objects) {
    if (delegate != null) {
      delegate.onClickBlankFullscreen(url, objects);
    }
  }
}
