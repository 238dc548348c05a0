/*
 * Reads the report submission screen's launch arguments from the Intent, one per kind: 0 gives the
 * target user id, 1 the peer name, 2 the type id and any other kind the type name.
 */
package com.media.blued_app.ui.chat;

import kotlin.jvm.functions.Function0;

/**
 * 从 Intent 读取举报提交页的参数，缺省为空字符串。
 */
public final class ReportSubmitExtraProvider implements Function0 {
    public final int kind;
    public final ReportSubmitActivity activity;

    public ReportSubmitExtraProvider(ReportSubmitActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ReportSubmitActivity host = activity;
        String v;
        // Every branch falls back to an empty string, so callers never receive null.
        switch (kind) {
            case 0:
                int userIdFlag = ReportSubmitActivity.DEFAULT_FLAG;
                v = host.getIntent().getStringExtra("KEY_TO_USER_ID");
                return v != null ? v : "";
            case 1:
                int peerNameFlag = ReportSubmitActivity.DEFAULT_FLAG;
                v = host.getIntent().getStringExtra("KEY_PEER_NAME");
                return v != null ? v : "";
            case 2:
                int typeIdFlag = ReportSubmitActivity.DEFAULT_FLAG;
                v = host.getIntent().getStringExtra("KEY_TYPE_ID");
                return v != null ? v : "";
            // Kinds above 2 and negative kinds all read the type name.
            default:
                int typeNameFlag = ReportSubmitActivity.DEFAULT_FLAG;
                v = host.getIntent().getStringExtra("KEY_TYPE_NAME");
                return v != null ? v : "";
        }
    }
}
