/*
 * Click listener that moves the welcome screen on to the main screen by calling enterMain on the
 * activity it was built with.
 */
package com.media.blued_app.ui;

import android.view.View;

public final class WelcomeClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public WelcomeClickListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = WelcomeActivity.requestCode;
        WelcomeActivity welcomeActivity = activity;
        welcomeActivity.enterMain();
    }
}
