/*
 * Reacts to fragment results in WalletActivity's recharge flow through the activity's
 * pendingRecharge, verifyJob and statusDialog fields. Type 0 reads an "action" string from the
 * bundle. On "complete" it reports an unconfirmed recharge as still processing, or clears a
 * confirmed one. On "check" it runs another verification. Any other type clears the pending state
 * without reading the bundle. The activity is never finished here.
 */
package com.media.blued_app.ui.mine;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.media.common.base.util.ToastUtil;

import kotlinx.coroutines.Job;

import net.media.app.R;

public final class WalletRechargeResultListener implements FragmentResultListener {
    // Selects which of the merged callbacks this instance runs.
    public final int type;
    public final WalletActivity activity;

    public WalletRechargeResultListener(WalletActivity walletActivity, int i) {
        this.type = i;
        this.activity = walletActivity;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        switch (this.type) {
            case 0:
                WalletActivity walletActivity = this.activity;
                // Reading the static field makes sure the activity class is initialized.
                int i = WalletActivity.defaultStatus;
                String string = bundle.getString("action");
                if (string != null) {
                    int iHashCode = string.hashCode();
                    // Matching the hash first and then equals keeps a colliding string out.
                    // Missing or unknown actions do nothing.
                    if (iHashCode == -599445191) {
                        if (string.equals("complete")) {
                            WalletActivity.PendingRecharge pendingRecharge = walletActivity.pendingRecharge;
                            // With no pending recharge, "complete" is ignored.
                            if (pendingRecharge != null) {
                                // An unconfirmed recharge stays pending, so "check" can verify it
                                // later, and the dialog shows processing.
                                if (!pendingRecharge.confirmed) {
                                    ToastUtil.INSTANCE.toast(R.string.payment_status_pending_toast);
                                    walletActivity.showPaymentStatus("processing");
                                } else {
                                    // Once confirmed, the job is cancelled and the three fields
                                    // are cleared together. The activity stays open with no result
                                    // set.
                                    Job job2 = walletActivity.verifyJob;
                                    if (job2 != null) {
                                        job2.cancel(null);
                                    }
                                    walletActivity.verifyJob = null;
                                    walletActivity.pendingRecharge = null;
                                    walletActivity.statusDialog = null;
                                }
                            }
                        }
                    } else if (iHashCode == 94627080 && string.equals("check")) {
                        walletActivity.verifyPendingPayment();
                    }
                }
                break;
            default:
                WalletActivity walletActivity2 = this.activity;
                int i2 = WalletActivity.defaultStatus;
                // This teardown matches the confirmed path, so any pending verification stops
                // whatever its state.
                Job job3 = walletActivity2.verifyJob;
                if (job3 != null) {
                    job3.cancel(null);
                }
                walletActivity2.verifyJob = null;
                walletActivity2.pendingRecharge = null;
                walletActivity2.statusDialog = null;
                break;
        }
    }
}
