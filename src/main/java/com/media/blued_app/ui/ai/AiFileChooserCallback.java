/*
 * Delivers the result of a file-picker activity back to the WebView file chooser callback held on
 * the AI platform activity.
 */
package com.media.blued_app.ui.ai;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class AiFileChooserCallback implements ActivityResultCallback {
    public final AiPlatformActivity activity;

    public AiFileChooserCallback(AiPlatformActivity aiPlatformActivity) {
        this.activity = aiPlatformActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        int i = AiPlatformActivity.DUMMY;
        AiPlatformActivity host = activity;
        // -1 is Activity.RESULT_OK. On success the chosen URIs are parsed from the result intent;
        // otherwise null is passed, which WebView treats as a cancelled pick.
        if (result.getResultCode() == -1) {
            Uri[] parseResult = WebChromeClient.FileChooserParams.parseResult(result.getResultCode(), result.getData());
            ValueCallback valueCallback = host.filePathCallback;
            if (valueCallback != null) {
                valueCallback.onReceiveValue(parseResult);
            }
        } else {
            ValueCallback valueCallback2 = host.filePathCallback;
            if (valueCallback2 != null) {
                valueCallback2.onReceiveValue(null);
            }
        }
        // The callback is cleared after each result so a later result cannot answer the same
        // chooser again.
        host.filePathCallback = null;
    }
}
