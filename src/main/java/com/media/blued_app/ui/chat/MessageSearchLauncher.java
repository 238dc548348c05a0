/*
 * Carries the conversation list between the message list and the search screen, with the branch
 * chosen by kind. Kind 0 starts MessageSearchActivity with a copy of the list activity's
 * conversations, and kind 1 reads that list back inside MessageSearchActivity. The extra key
 * "extra_conversations" must match on both sides.
 */
package com.media.blued_app.ui.chat;

import android.content.Intent;

import com.media.common.base.core.BaseActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * 按 kind 区分的 {@code Function0}：
 *
 * <p>kind=0：从 {@code MessageListActivity} 携带会话列表跳转至 {@link MessageSearchActivity}。</p>
 *
 * <p>kind=1：{@link MessageSearchActivity} 从 Intent 读取传入的会话列表，缺省为空列表。</p>
 */
public final class MessageSearchLauncher implements Function0 {
    public final int kind;
    public final BaseActivity activity;

    /**
     * The host must be a MessageListActivity for kind 0 and a MessageSearchActivity for any other
     * kind, because invoke casts it accordingly.
     */
    public MessageSearchLauncher(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        BaseActivity host = activity;
        switch (kind) {
            case 0:
                // 构造 Intent 跳转搜索页
                int listFlag = MessageListActivity.DEFAULT_STATE;
                MessageListActivity activity = ((MessageListActivity) host);
                ArrayList conversations =
                        new ArrayList<>(activity.conversations);
                Intent intent = new Intent(activity, MessageSearchActivity.class);
                intent.putParcelableArrayListExtra("extra_conversations", conversations);
                activity.startActivity(intent);
                return Unit.INSTANCE;
            default:
                // 从 Intent 读取会话列表
                int searchFlag = MessageSearchActivity.defaultIndex;
                Object list = ((MessageSearchActivity) host).getIntent()
                        .getParcelableArrayListExtra("extra_conversations");
                // A missing extra yields Kotlin's shared EmptyList, never null.
                return list != null ? list : EmptyList.INSTANCE;
        }
    }
}
