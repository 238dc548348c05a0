/*
 * A Runnable whose kind selects one deferred step on a TiktokFragment. Kind 0 hides the host
 * activity's initial cover layout, and kind 1 sets reportEnabled. Any other kind applies the
 * fragment's pageScale as the play speed of the active player.
 */
package com.media.blued_app.ui.shortvideo;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.media.blued_app.databinding.ActivityTiktokBinding;
import com.media.blued_app.databinding.FragmentTiktokPlayerBinding;
import com.media.common.base.core.BaseActivity;

public final class TiktokDeferredAction implements Runnable {

    public final int kind;

    public final TiktokFragment fragment;

    public TiktokDeferredAction(TiktokFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            FragmentActivity activity = this.fragment.getActivity();
            // If the fragment is detached or hosted by any other activity, the cast yields null
            // and the cover stays as it is.
            BaseActivity tiktokActivity = activity instanceof TiktokActivity ? (TiktokActivity) activity : null;
            if (tiktokActivity != null) {
                ((ActivityTiktokBinding) tiktokActivity.getBinding()).layoutInitCover.setVisibility(View.GONE);
            }
        } else if (kind == 1) {
            this.fragment.reportEnabled = true;
        } else {
            TiktokFragment tiktokFragment = this.fragment;
            // When no active player is found, the run does nothing.
            TiktokPlayerFragment activePlayer = tiktokFragment.findActivePlayer();
            if (activePlayer != null) {
                // pageScale is read when the task runs, not when it is created, so the speed used
                // is the latest value.
                float f = tiktokFragment.pageScale;
                // The speed is set only when the player's isAdded() check passes and getView() is set. Otherwise
                // nothing happens.
                if (activePlayer.isAdded() && activePlayer.getView() != null) {
                    ((FragmentTiktokPlayerBinding) activePlayer.binding()).playerView.setPlaySpeed(f);
                }
            }
        }
    }
}
