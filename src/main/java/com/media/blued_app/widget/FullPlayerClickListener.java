package com.media.blued_app.widget;

import android.view.View;

import com.media.blued_app.ui.play.VideoDetailAction;

/**
 * One listener class for two buttons. Variant 0 toggles the line list, and any other value
 * forwards to lineCallback.
 */
public final class FullPlayerClickListener implements View.OnClickListener {
    public final int variant;
    public final FullPlayerView playerView;

    public FullPlayerClickListener(FullPlayerView fullPlayerView, int i) {
        this.variant = i;
        this.playerView = fullPlayerView;
    }

    @Override
    public final void onClick(View v) {
        switch (this.variant) {
            case 0:
                FullPlayerView.toggleLineList(this.playerView);
                return;
            default:
                VideoDetailAction videoDetailAction = this.playerView.lineCallback;
                // With no callback set the click does nothing.
                if (videoDetailAction != null) {
                    videoDetailAction.invoke();
                    return;
                }
                return;
        }
    }
}
