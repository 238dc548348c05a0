/*
 * Reads the chat screen's launch arguments from the activity's Intent, one per kind: 0 gives the
 * chat id, 1 the title, 2 the order number and any other kind the price.
 */
package com.media.blued_app.ui.chat;

import kotlin.jvm.functions.Function0;

/**
 * 从 Intent 读取聊天页的参数；带 data 启动时会话 ID 为 "-1"。
 */
public final class ChatExtraProvider implements Function0 {
    public final int kind;
    public final ChatActivity activity;

    public ChatExtraProvider(ChatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ChatActivity host = activity;
        switch (kind) {
            case 0:
                int chatIdFlag = ChatActivity.DEFAULT_FLAG;
                // When the Intent carries a data URI, the chat id is forced to "-1" whatever the
                // extras hold. Otherwise the id comes from KEY_CHAT_ID.
                return host.getIntent().getData() != null ? "-1" : host.getIntent().getStringExtra("KEY_CHAT_ID");
            case 1:
                int titleFlag = ChatActivity.DEFAULT_FLAG;
                // Unlike the report providers, these branches apply no default, so a missing extra
                // returns null.
                return host.getIntent().getStringExtra("KEY_CHAT_TITLE");
            case 2:
                int orderFlag = ChatActivity.DEFAULT_FLAG;
                return host.getIntent().getStringExtra("KEY_ORDER_SN");
            default:
                int priceFlag = ChatActivity.DEFAULT_FLAG;
                return host.getIntent().getStringExtra("KEY_CHAT_PRICE");
        }
    }
}
