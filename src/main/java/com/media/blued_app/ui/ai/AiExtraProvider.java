/*
 * Supplies a string from its owner, picked by kind: the extra_code intent extra of the AI platform
 * activity, the fallback_filter intent extra of the AI video activity, or the base_filter argument
 * of the sort fragment.
 */
package com.media.blued_app.ui.ai;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class AiExtraProvider implements Function0 {
    public final int kind;
    public final Object owner;

    public AiExtraProvider(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
		switch (kind) {
			case 0: {
				int i = AiPlatformActivity.DUMMY;
				String stringExtra = ((AiPlatformActivity) owner).getIntent().getStringExtra("extra_code");
				// A missing code becomes an empty string, while kinds 1 and 2 can return null.
				return stringExtra == null ? "" : stringExtra;
			}
			case 1: {
				int defaultIndex = AiVideoActivity.defaultIndex;
				return ((AiVideoActivity) owner).getIntent().getStringExtra("fallback_filter");
			}
			default: {
				BaseBundle arguments = ((AiVideoSortFragment) owner).getArguments();
				return arguments != null ? arguments.getString("base_filter") : null;
			}
		}
    }
}
