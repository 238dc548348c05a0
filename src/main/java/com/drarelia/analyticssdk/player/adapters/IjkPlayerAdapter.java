/*
 * Connects an IjkMediaPlayer to PlayerStateListener through four callback slots, set in
 * attachListener and cleared in detachListener. Completion, errors, buffering info and seek
 * completion are forwarded. No play or pause callback is used here, so play and pause reach the
 * tracker only through its notifyPlay and notifyPause. Each callback returns early without a
 * listener and ignores listener exceptions.
 */
package com.drarelia.analyticssdk.player.adapters;

import com.drarelia.analyticssdk.player.IPlayerAdapter;
import com.drarelia.analyticssdk.player.PlayerStateListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * IjkPlayer 设备适配器。
 *
 * <p>默认 ijkPlayer 的 {@link IMediaPlayer#getDuration()} / {@link IMediaPlayer#getCurrentPosition()}
 * 均以毫秒为单位，无需转换。如您的实现不同，可继承并覆写 {@link #getCurrentPositionMs()} /
 * {@link #getDurationMs()}。</p>
 */
public class IjkPlayerAdapter implements IPlayerAdapter,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnInfoListener {

    private static final String TAG = "IjkPlayerAdapter";

    private final IjkMediaPlayer player;
    private PlayerStateListener listener;

    public IjkPlayerAdapter(IjkMediaPlayer player) {
        if (player == null) throw new IllegalArgumentException("player 不能为 null");
        this.player = player;
    }

    @Override
    public void attachListener(PlayerStateListener listener) {
        // Assigned before the callbacks are set, so the first callback already sees it.
        this.listener = listener;
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnInfoListener(this);
    }

    @Override
    public void detachListener() {
        // All four slots are cleared, so the player no longer calls into this adapter.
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
    public void onCompletion(IMediaPlayer mp) {
        if (listener == null) return;
        try { listener.onComplete(); }
        catch (Exception e) { /* ignore */ }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        if (listener == null) return false;
        // The codes are passed as text in the form "what=<what> extra=<extra>".
        try { listener.onError("what=" + what + " extra=" + extra); }
        catch (Exception e) { /* ignore */ }
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (listener == null) return false;
        try {
            // Only the buffering start and end codes are acted on. Other info codes are ignored,
            // and the method always returns false.
            if (what == IjkMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                listener.onBufferStart();
            } else if (what == IjkMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                listener.onBufferEnd();
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        if (listener == null) return;
        // The start position is not known when the seek finishes, so -1 is passed, and the tracker
        // reports the seek as VIDEO_FORWARD.
        try { listener.onSeek(-1L, player.getCurrentPosition()); }
        catch (Exception e) { /* ignore */ }
    }

    @Override
    public void release() {
        // Only clears the callbacks.
        detachListener();
    }
}
