/*
 * Routes a click to one of two BaseActivity methods, chosen by an integer fixed at construction: 0
 * calls handleAction, and any other value finishes the activity.
 */
package com.media.common.base.core;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity activity;

    public ActivityClickListener(BaseActivity baseActivity, int i) {
        this.action = i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = BaseActivity.defaultFlag;
                activity.handleAction();
                return;
            // TitleBarInflateListener passes 1, so the title bar's left icon takes this branch and
            // closes the activity.
            default:
                int i2 = BaseActivity.defaultFlag;
                activity.finish();
                return;
        }
    }
}
