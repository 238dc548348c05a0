/*
 * Click listener shared by three dialog fragments; variant decides which fragment type the held
 * fragment is cast to. Variant 0 runs the coin unlock confirm action once and dismisses. Variant 1
 * resumes an Aria download task. Any other variant posts a fragment result describing the payment
 * outcome and dismisses. A mismatch between variant and fragment type throws ClassCastException.
 */
package com.media.blued_app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;

import com.arialyy.aria.core.Aria;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

// Click handling for the coin unlock (0), download progress (1) and payment status dialogs
public final class DialogClickHandler implements View.OnClickListener {
    public final int variant;
    public final DialogFragment fragment;

    public DialogClickHandler(DialogFragment dialogFragment, int i) {
        this.variant = i;
        this.fragment = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // Disabling the view before running the action stops a second tap from running it
                // again. It is never re-enabled here, and a click on a disabled view does nothing.
                if (view.isEnabled()) {
                    view.setEnabled(false);
                    CoinUnlockDialog coinUnlockDialog = (CoinUnlockDialog) this.fragment;
                    Function0 function0 = coinUnlockDialog.getConfirmAction();
                    // A null confirm action skips straight to dismiss.
                    if (function0 != null) {
                        function0.invoke();
                    }
                    coinUnlockDialog.dismiss();
                    return;
                }
                return;
            case 1:
                DownloadProgressDialog downloadProgressDialog = (DownloadProgressDialog) this.fragment;
                // Aria.download takes the dialog as receiver, load selects the dialog's task id,
                // and resume restarts that task.
                Aria.download(downloadProgressDialog).load(downloadProgressDialog.getTaskId()).resume();
                return;
            default:
                PaymentStatusDialog paymentStatusDialog = (PaymentStatusDialog) this.fragment;
                String state = paymentStatusDialog.getState();
                String str;
                // "success" maps to "complete"; "failed" and every other state map to "dismiss".
                if (state.equals("success")) {
                    str = "complete";
                } else if (state.equals("failed")) {
                    str = "dismiss";
                } else {
                    str = "dismiss";
                }
                Bundle result = BundleKt.bundleOf(new Pair("action", str));
                // The request key and the bundle key "action" must match whatever reads this
                // result. The result is posted before dismiss runs.
                paymentStatusDialog.getParentFragmentManager().setFragmentResult("payment_status_action", result);
                // Both possible actions reach dismiss().
                if (str.equals("complete") || str.equals("dismiss")) {
                    paymentStatusDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
