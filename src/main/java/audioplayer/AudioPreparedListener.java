/*
 * Starts playback as soon as a MediaPlayer finishes preparing, then runs a readiness callback.
 */
package audioplayer;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer player;
    public final Function0 onReady;

    public AudioPreparedListener(MediaPlayer player, Function0 onReady) {
        this.player = player;
        this.onReady = onReady;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Starts the player given to the constructor rather than the mediaPlayer argument, and the
        // callback runs only after start() returns.
        player.start();
        onReady.invoke();
    }
}
