/*
 * Wraps a StandardGSYVideoPlayer in a Runnable so that startPlayLogic is called on that player
 * whenever the runnable is executed.
 */
package com.media.blued_app.ui.cache;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 启动播放器的播放逻辑。
 */
public final class PlayerStartRunnable implements Runnable {
    public final StandardGSYVideoPlayer player;

    public PlayerStartRunnable(StandardGSYVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        int flag = LocalPlayerActivity.DEFAULT_FLAG;
        player.startPlayLogic();
    }
}
