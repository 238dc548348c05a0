/*
 * Reacts to fragment results in VipActivity's payment flow by reading and clearing the activity's
 * pendingPayment, verifyJob and statusDialog fields. Type 0 reads an "action" string from the
 * bundle. On "complete" it either reports that an unconfirmed payment is still processing, or
 * clears the pending state of a confirmed payment and returns the purchase source to the caller.
 * On "check" it starts another verification. Any other type clears the pending state without
 * looking at the bundle.
 */
package com.media.blued_app.ui.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.media.common.base.util.ToastUtil;

import kotlinx.coroutines.Job;

import net.media.app.R;

public final class VipPaymentResultListener implements FragmentResultListener {
    // Selects which of the merged callbacks this instance runs.
    public final int type;
    public final VipActivity activity;

    public VipPaymentResultListener(VipActivity vipActivity, int i) {
        this.type = i;
        this.activity = vipActivity;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        switch (this.type) {
            case 0:
                VipActivity vipActivity = this.activity;
                // Reading the static field makes sure the activity class is initialized.
                int i = VipActivity.DEFAULT_VALUE;
                String string = bundle.getString("action");
                if (string != null) {
                    // Hash codes are compared first, then equals rules out another string with the
                    // same hash. Missing or unknown actions do nothing.
                    switch (string.hashCode()) {
                        case -599445191:
                            if (string.equals("complete")) {
                                VipActivity.PendingVipPayment pendingVipPayment2 = vipActivity.pendingPayment;
                                // With no pending payment, "complete" is ignored.
                                if (pendingVipPayment2 != null) {
                                    // An unconfirmed payment keeps its pending state, so a later
                                    // "check" can still verify it. The dialog switches to its
                                    // processing state.
                                    if (!pendingVipPayment2.confirmed) {
                                        ToastUtil.INSTANCE.toast(R.string.payment_status_pending_toast);
                                        vipActivity.showPaymentStatus("processing");
                                    } else {
                                        // The job is cancelled and all three fields are cleared
                                        // together, so a later result finds nothing pending.
                                        Job job2 = vipActivity.verifyJob;
                                        if (job2 != null) {
                                            job2.cancel(null);
                                        }
                                        vipActivity.verifyJob = null;
                                        vipActivity.pendingPayment = null;
                                        vipActivity.statusDialog = null;
                                        // The activity finishes with RESULT_OK (-1) only when both
                                        // source type and id are set. Otherwise it stays open with
                                        // its state cleared.
                                        if (vipActivity.sourceType != null && vipActivity.sourceId != null) {
                                            Intent intent = new Intent();
                                            intent.putExtra("source_type", vipActivity.sourceType);
                                            intent.putExtra("source_id", vipActivity.sourceId);
                                            // The position is sent even if it was never set, and
                                            // takes whatever default the field holds.
                                            intent.putExtra("source_position", vipActivity.sourcePosition);
                                            vipActivity.setResult(-1, intent);
                                            vipActivity.finish();
                                        }
                                    }
                                }
                            }
                            break;
                        case 94627080:
                            if (string.equals("check")) {
                                vipActivity.verifyPendingPayment();
                            }
                            break;
                    }
                }
                break;
            default:
                VipActivity vipActivity2 = this.activity;
                int i2 = VipActivity.DEFAULT_VALUE;
                // This clears the same three fields as the confirmed path, but sets no result and
                // does not finish.
                Job job4 = vipActivity2.verifyJob;
                if (job4 != null) {
                    job4.cancel(null);
                }
                vipActivity2.verifyJob = null;
                vipActivity2.pendingPayment = null;
                vipActivity2.statusDialog = null;
                break;
        }
    }
}
