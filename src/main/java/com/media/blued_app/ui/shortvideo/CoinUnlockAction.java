package com.media.blued_app.ui.shortvideo;

import androidx.fragment.app.FragmentActivity;

import com.media.blued_app.entity.MediaItem;
import com.media.blued_app.ui.mine.WalletActivity;
import com.media.blued_app.utils.CoinUnlockSupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs a coin unlock for a short-video episode. It either sends the user to the wallet or buys the
 * item.
 */
public final class CoinUnlockAction implements Function0 {

    public final int kind;

    public final String unlockKey;

    public final String unlockType;

    public final TiktokFragment fragment;

    public final MediaItem item;

    public CoinUnlockAction(String str, String str2, TiktokFragment tiktokFragment, MediaItem mediaItem, int i) {
        this.kind = i;
        this.unlockKey = str;
        this.unlockType = str2;
        this.fragment = tiktokFragment;
        this.item = mediaItem;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String unlockKey = this.unlockKey;
        String unlockType = this.unlockType;
        TiktokFragment tiktokFragment = this.fragment;
        MediaItem item = this.item;

        // Without enough coins the wallet is opened instead of unlocking
        // unlockKey holds the price and unlockType the balance.
        if (unlockKey != null && !CoinUnlockSupport.INSTANCE.hasEnoughBalance(unlockType, unlockKey)) {
            // The wallet opens only if isAdded() passes and an activity exists. Otherwise the tap does
            // nothing, and no purchase is made either way.
            if (tiktokFragment.isAdded()) {
                FragmentActivity activity = tiktokFragment.getActivity();
                if (activity != null) {
                    int status = WalletActivity.defaultStatus;
                    WalletActivity.Companion.start(activity);
                }
            }
            return unit;
        }
        // A null unlockKey skips the coin check entirely and goes straight to the purchase.
        tiktokFragment.buyEpisode(item);
        return unit;
    }
}
