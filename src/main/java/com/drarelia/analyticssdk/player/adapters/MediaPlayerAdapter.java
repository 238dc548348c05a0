/*
 * Connects an Android MediaPlayer to PlayerStateListener through four callback slots, set in
 * attachListener and cleared in detachListener. Completion, errors, buffering info and seek
 * completion are forwarded. No play or pause callback is used, so play and pause must come from
 * the tracker's notifyPlay and notifyPause. Each callback returns early without a listener and
 * ignores listener exceptions.
 */
package com.drarelia.analyticssdk.player.adapters;

import android.media.MediaPlayer;

import com.drarelia.analyticssdk.player.IPlayerAdapter;
import com.drarelia.analyticssdk.player.PlayerStateListener;

/**
 * Android MediaPlayer 设备适配器。
 *
 * <p>提供基础的播放、暂停、完成、错误、缓冲、Seek 事件的识别。</p>
 */
public class MediaPlayerAdapter implements IPlayerAdapter,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnInfoListener {

    private static final String TAG = "MediaPlayerAdapter";

    private final MediaPlayer player;
    private PlayerStateListener listener;

    /** 
     * 构造适配器。
     *
     * @param player Android MediaPlayer 实例（必须非 null）
     */
    public MediaPlayerAdapter(MediaPlayer player) {
        if (player == null) throw new IllegalArgumentException("player 不能为 null");
        this.player = player;
    }

    @Override
    public void attachListener(PlayerStateListener listener) {
        // Assigned before the callbacks are registered, so the first callback sees it.
        this.listener = listener;
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnInfoListener(this);
    }

    @Override
    public void detachListener() {
        // Clearing all four slots stops the player from calling this adapter.
        player.setOnCompletionListener(null);
        player.setOnErrorListener(null);
        player.setOnSeekCompleteListener(null);
        player.setOnInfoListener(null);
        this.listener = null;
    }

    @Override
    public long getCurrentPositionMs() {
        // Any exception becomes 0, as in getDurationMs below.
        try { return player.getCurrentPosition(); } catch (Exception e) { return 0L; }
    }

    @Override
    public long getDurationMs() {
        try { return player.getDuration(); } catch (Exception e) { return 0L; }
    }

    // ----------------------------------------------------------------
    //  Listener 实现（各方法独立，不覆盖）
    // ----------------------------------------------------------------

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener == null) return;
        try { listener.onComplete(); }
        catch (Exception e) { /* ignore */ }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (listener == null) return false;
        try { listener.onError("what=" + what + " extra=" + extra); }
        catch (Exception e) { /* ignore */ }
        // Returning false lets MediaPlayer call OnCompletionListener next, so an error is normally
        // followed by onComplete on the tracker.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (listener == null) return false;
        try {
            // Only the buffering start and end codes are forwarded. Other codes are ignored and
            // not consumed.
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                listener.onBufferStart();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                listener.onBufferEnd();
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (listener == null) return;
        // The seek origin is unknown at completion, so -1 is passed and the tracker reports
        // VIDEO_FORWARD.
        try { listener.onSeek(-1L, player.getCurrentPosition()); }
        catch (Exception e) { /* ignore */ }
    }

    @Override
    public void release() {
        // Only clears the callbacks and leaves the player itself untouched.
        detachListener();
    }
}
