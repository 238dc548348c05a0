/*
 * Handles closing an ad tip or an app-store tip: it hands off the shown tip, logs a close event
 * through BuryUtils and reports a close action to analytics with the three stored strings.
 */
package com.media.blued_app.notice;

import com.media.blued_app.utils.BuryUtils;
import com.media.common.base.util.AnalyticsUtil;
import com.media.straw.berry.notice.Showing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseTipAction implements Function0 {
    public final int kind;
    public final Showing showing;
    public final String eventCategory;
    public final String eventAction;
    public final String eventLabel;

    public CloseTipAction(Showing showing, String str, String str2, String str3, int i) {
        this.kind = i;
        this.showing = showing;
        this.eventCategory = str;
        this.eventAction = str2;
        this.eventLabel = str3;
    }

    @Override
    public final Object invoke() {
		// Kind 0 hands off first and then logs, while other kinds log first and then hand off. A
		// showing of the wrong tip type throws ClassCastException.
		switch (kind) {
			case 0:
				((AdTips) this.showing).handOff();
				BuryUtils.INSTANCE.doLogs("close_ad");
				AnalyticsUtil.trackAdvertising("close", this.eventCategory, this.eventAction, this.eventLabel);
				return Unit.INSTANCE;
			default:
				BuryUtils.INSTANCE.doLogs("close_appstore");
				((AppTips) this.showing).handOff();
				AnalyticsUtil.trackAdvertising("close", this.eventCategory, this.eventAction, this.eventLabel);
				return Unit.INSTANCE;
		}
    }

}
