package com.media.blued_app.ui.mine;

import android.view.View;

/**
 * This is the back button handler. It only closes ScanActivity and sets no result.
 */
public final class ScanBackClickListener implements View.OnClickListener {
    public final ScanActivity activity;

    public ScanBackClickListener(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Reading the static field makes sure the activity class is initialized.
        int i = ScanActivity.REQUEST_CODE;
        this.activity.finish();
    }
}
