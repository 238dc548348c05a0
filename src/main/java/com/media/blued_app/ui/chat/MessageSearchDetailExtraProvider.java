/*
 * Reads the message search detail screen's launch arguments from the Intent, one per kind: 0 gives
 * the keyword, 1 the conversation id, 2 the target id, 3 the title, 4 the avatar and any other
 * kind the matched count.
 */
package com.media.blued_app.ui.chat;

import kotlin.jvm.functions.Function0;

/**
 * 从 Intent 读取搜索详情页的参数。
 */
public final class MessageSearchDetailExtraProvider implements Function0 {
    public final int kind;
    public final MessageSearchDetailActivity activity;

    public MessageSearchDetailExtraProvider(MessageSearchDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        MessageSearchDetailActivity host = activity;
        switch (kind) {
            case 0:
                int keywordFlag = MessageSearchDetailActivity.defaultPage;
                String v = host.getIntent().getStringExtra("extra_keyword");
                // The string extras for kinds 0 to 3 default to an empty string when absent.
                return v != null ? v : "";
            case 1:
                int conversationFlag = MessageSearchDetailActivity.defaultPage;
                v = host.getIntent().getStringExtra("extra_conversation_id");
                return v != null ? v : "";
            case 2:
                int targetFlag = MessageSearchDetailActivity.defaultPage;
                v = host.getIntent().getStringExtra("extra_target_id");
                return v != null ? v : "";
            case 3:
                int titleFlag = MessageSearchDetailActivity.defaultPage;
                v = host.getIntent().getStringExtra("extra_title");
                return v != null ? v : "";
            case 4:
                int avatarFlag = MessageSearchDetailActivity.defaultPage;
                // The avatar alone gets no default, so it is null when the extra is missing.
                return host.getIntent().getStringExtra("extra_avatar");
            default:
                int countFlag = MessageSearchDetailActivity.defaultPage;
                // The matched count defaults to 0 and is returned boxed as an Integer.
                return host.getIntent().getIntExtra("extra_matched_count", 0);
        }
    }
}
