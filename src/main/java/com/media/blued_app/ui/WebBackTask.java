/*
 * Actions run for a web page's script bridge, picked by kind. They either go back in the WebView
 * history or the activity, or open the share, VIP, wallet or sign-in screen from the bridge's
 * activity.
 */
package com.media.blued_app.ui;

import android.webkit.WebView;

import com.media.blued_app.ui.mine.ShareActivity;
import com.media.blued_app.ui.mine.SignInActivity;
import com.media.blued_app.ui.mine.VipActivity;
import com.media.blued_app.ui.mine.WalletActivity;

public final class WebBackTask implements Runnable {
    public final int kind;
    public final WebActivity.MyJavascriptInterface bridge;

    public WebBackTask(WebActivity.MyJavascriptInterface myJavascriptInterface, int i) {
        this.kind = i;
        this.bridge = myJavascriptInterface;
    }

    @Override
    public final void run() {
		switch (kind) {
			case 0: {
				WebView webView = bridge.getWebView();
				// Kind 0 uses the page history first, so a back step leaves the activity only when
				// the WebView has no earlier page.
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					bridge.getActivity().onBackPressed();
				}
			}
				return;
			case 1:
				// Kind 1 skips the WebView history and goes straight to the activity's back
				// handling.
				bridge.getActivity().onBackPressed();
				return;
			case 2: {
				int marker = ShareActivity.DEFAULT_TYPE;
				ShareActivity.Companion.start(bridge.getActivity());
			}
				return;
			case 3: {
				int marker = VipActivity.DEFAULT_VALUE;
				VipActivity.Companion.start(bridge.getActivity());
			}
				return;
			case 4: {
				int marker = WalletActivity.defaultStatus;
				WalletActivity.Companion.start(bridge.getActivity());
			}
				return;
			default: {
				int marker = SignInActivity.defaultFlag;
				// The sign-in screen is started with false as an extra argument, while the other
				// screens take only the activity.
				SignInActivity.Companion.start(bridge.getActivity(), false);
			}
				return;
		}
    }
}
