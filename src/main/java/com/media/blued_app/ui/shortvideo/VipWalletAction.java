package com.media.blued_app.ui.shortvideo;

import androidx.fragment.app.FragmentActivity;

import com.media.blued_app.ui.mine.VipActivity;
import com.media.blued_app.ui.mine.WalletActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 and any unknown kind open the VIP page. Kind 1 forwards to handleShortDramaTxtTypeClick as a trial end, and
 * kind 2 opens the wallet.
 */
public final class VipWalletAction implements Function0 {

    public final TiktokPlayerFragment fragment;

    public final int kind;

    public VipWalletAction(TiktokPlayerFragment tiktokPlayerFragment, int i) {
        this.kind = i;
        this.fragment = tiktokPlayerFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TiktokPlayerFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Both page launches happen only when isAdded() passes.
                if (fragment.isAdded()) {
                    int i = VipActivity.DEFAULT_VALUE;
                    // The VIP page takes requireActivity() without a null check. The wallet branch uses getActivity() and
                    // skips on null.
                    FragmentActivity activity = fragment.requireActivity();
                    VipActivity.Companion.start(activity);
                }
                return unit;
            case 1:
                fragment.handleShortDramaTxtTypeClick(true, true);
                return unit;
            case 2:
                if (fragment.isAdded()) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        int i3 = WalletActivity.defaultStatus;
                        WalletActivity.Companion.start(activity);
                    }
                }
                return unit;
            // Same as kind 0, so unknown kinds also open the VIP page.
            default:
                if (fragment.isAdded()) {
                    int i4 = VipActivity.DEFAULT_VALUE;
                    FragmentActivity activity2 = fragment.requireActivity();
                    VipActivity.Companion.start(activity2);
                }
                return unit;
        }
    }
}
