// Stand-in for GSYVideoPlayer's exo2 module Exo2PlayerManager (not served here): the player manager that plays
// through IjkExo2MediaPlayer (media3).
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import com.shuyu.gsyvideoplayer.player.BasePlayerManager;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class Exo2PlayerManager extends BasePlayerManager {
    @Override
    protected IMediaPlayer createMediaPlayer(Context context) {
        return new IjkExo2MediaPlayer(context);
    }
}
