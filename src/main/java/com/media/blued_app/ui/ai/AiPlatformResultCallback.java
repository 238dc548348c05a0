/*
 * Reacts to the string a WebView script returns. If the string contains the character '1', it
 * schedules another run of a task on the WebView. Otherwise it clears pending work and exits the
 * activity.
 */
package com.media.blued_app.ui.ai;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import kotlin.text.StringsKt;

public final class AiPlatformResultCallback implements ValueCallback {
    public final AiPlatformActivity activity;
    public final WebView webView;
    public final String code;

    public AiPlatformResultCallback(AiPlatformActivity aiPlatformActivity, WebView webView, String str) {
        this.activity = aiPlatformActivity;
        this.webView = webView;
        this.code = str;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        int i = AiPlatformActivity.DUMMY;
        AiPlatformActivity host = activity;
        // A null result or one with no '1', such as "0", takes the exit branch, while "1" or "10"
        // retries.
        if (str != null && StringsKt.contains(str, '1', false)) {
            // retry after a short delay and keep the pending task on the activity
            androidx.camera.core.processing.d_2 pending = new androidx.camera.core.processing.d_2(host, 10, webView, code);
            // The task is stored on the activity before it is posted with a 320 ms delay.
            host.setPendingRunnable(pending);
            webView.postDelayed(pending, 320L);
        } else {
            host.clearPendingCallback();
            host.exitThenFinish();
        }
    }
}
