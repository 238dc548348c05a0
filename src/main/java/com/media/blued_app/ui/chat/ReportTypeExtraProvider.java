/*
 * Reads the report type screen's launch arguments from the Intent: kind 0 gives the target user id
 * and any other kind the peer name.
 */
package com.media.blued_app.ui.chat;

import kotlin.jvm.functions.Function0;

/**
 * 从 Intent 读取举报类型页的参数，缺省为空字符串。
 */
public final class ReportTypeExtraProvider implements Function0 {
    public final int kind;
    public final ReportTypeActivity activity;

    public ReportTypeExtraProvider(ReportTypeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ReportTypeActivity host = activity;
        String v;
        switch (kind) {
            case 0:
                int userIdFlag = ReportTypeActivity.defaultPage;
                v = host.getIntent().getStringExtra("KEY_TO_USER_ID");
                return v != null ? v : "";
            // Both values default to an empty string when the extra is absent.
            default:
                int peerNameFlag = ReportTypeActivity.defaultPage;
                v = host.getIntent().getStringExtra("KEY_PEER_NAME");
                return v != null ? v : "";
        }
    }
}
