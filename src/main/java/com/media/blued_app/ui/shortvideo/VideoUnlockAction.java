/*
 * Unlocks a video line by calling buyEpisode on the player fragment, or opens the wallet when the
 * coin balance check fails. The two constructors differ only in argument order and record a kind.
 * Kind 1 accepts a missing line, and kind 0 needs one.
 */
package com.media.blued_app.ui.shortvideo;

import androidx.fragment.app.FragmentActivity;

import com.media.blued_app.entity.VideoDetail;
import com.media.blued_app.entity.VideoLine;
import com.media.blued_app.ui.mine.WalletActivity;
import com.media.blued_app.utils.CoinUnlockSupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoUnlockAction implements Function0 {

    /**
     * Not chosen by the caller. The detail-then-line constructor sets 0, and the line-then-detail
     * constructor sets 1.
     */
    public final int kind;

    public final String unlockKey;

    public final String unlockType;

    public final TiktokPlayerFragment fragment;

    public final VideoDetail detail;

    public final VideoLine line;

    public VideoUnlockAction(String str, String str2, TiktokPlayerFragment tiktokPlayerFragment, VideoDetail videoDetail, VideoLine videoLine) {
        this.kind = 0;
        this.unlockKey = str;
        this.unlockType = str2;
        this.fragment = tiktokPlayerFragment;
        this.detail = videoDetail;
        this.line = videoLine;
    }

    public VideoUnlockAction(String str, String str2, TiktokPlayerFragment tiktokPlayerFragment, VideoLine videoLine, VideoDetail videoDetail) {
        this.kind = 1;
        this.unlockKey = str;
        this.unlockType = str2;
        this.fragment = tiktokPlayerFragment;
        this.line = videoLine;
        this.detail = videoDetail;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TiktokPlayerFragment fragment = this.fragment;
        VideoDetail detail = this.detail;
        String unlockKey = this.unlockKey;
        String unlockType = this.unlockType;

        // Without enough coins the wallet is opened instead of unlocking
        // unlockKey holds the price and unlockType the balance.
        if (unlockKey != null && !CoinUnlockSupport.INSTANCE.hasEnoughBalance(unlockType, unlockKey)) {
            // Nothing opens unless isAdded() passes and an activity exists. The purchase is skipped in
            // every such case.
            if (fragment.isAdded()) {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    int status = WalletActivity.defaultStatus;
                    WalletActivity.Companion.start(activity);
                }
            }
            // Returning here means buyEpisode is reached only when unlockKey is null or the
            // balance check passes.
            return unit;
        }
        VideoLine line = this.line;
        // Kind 0 calls getId on line without a null check, so callers of that constructor must
        // pass a non-null line. Only a null id is replaced with "".
        if (this.kind == 0) {
            String id = line.getId();
            fragment.buyEpisode(detail, id != null ? id : "");
            return unit;
        }
        // Kind 1 tolerates both a null line and a null id. For example, a null line sends
        // buyEpisode(detail, "").
        String lineId = "";
        if (line != null) {
            String id = line.getId();
            if (id != null) {
                lineId = id;
            }
        }
        fragment.buyEpisode(detail, lineId);
        return unit;
    }
}
