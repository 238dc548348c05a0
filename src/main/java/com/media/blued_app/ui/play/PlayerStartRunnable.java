/*
 * Holds one player view and, when run, calls its startPlayLogic, so that starting playback can be
 * handed to anything that accepts a Runnable.
 */
package com.media.blued_app.ui.play;

import com.media.blued_app.widget.FullPlayerView;

public final class PlayerStartRunnable implements Runnable {
    public final FullPlayerView playerView;

    public PlayerStartRunnable(FullPlayerView fullPlayerView) {
        this.playerView = fullPlayerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int startIndex = VideoDetailActivity.START_INDEX;
        this.playerView.startPlayLogic();
    }
}
