// Stand-in for GSYVideoPlayer's exo2 module IjkExo2MediaPlayer (not served here): an ijk-style player on media3's
// ExoPlayer (see AbstractMediaPlayer), whose renderers factory the app may replace before prepareAsync.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import androidx.media3.exoplayer.RenderersFactory;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;

public class IjkExo2MediaPlayer extends AbstractMediaPlayer {
    public IjkExo2MediaPlayer(Context context) {
    }

    public void setRendererFactory(RenderersFactory factory) {
        renderersFactory = factory;
    }
}
