package com.media.blued_app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int variant;
    public final BaseDialog dialog;

    public DismissClickListener(BaseDialog baseDialog, int i) {
        this.variant = i;
        this.dialog = baseDialog;
    }

    @Override
    public final void onClick(View view) {
        // Variants 0 and 1 behave the same. Any variant value ends in dismissNow on the dialog.
        switch (this.variant) {
            case 0:
                this.dialog.dismissNow();
                return;
            default:
                this.dialog.dismissNow();
                return;
        }
    }
}
