/*
 * Passes every MediaPlayer error to a no-argument callback and ignores the error codes.
 */
package audioplayer;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

public final class AudioErrorListener implements MediaPlayer.OnErrorListener {
    public final Function0 onFailure;

    public AudioErrorListener(Function0 onFailure) {
        this.onFailure = onFailure;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        onFailure.invoke();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
