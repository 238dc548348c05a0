package com.talrorel.core.common.sdk

import android.content.Context
import com.talrorel.core.common.chat.contract.ILDChatManager
import com.talrorel.core.common.contact.ILDContactManager
import com.talrorel.core.common.conversation.ILDConversationManager
import com.talrorel.core.common.sdk.runtime.ILDRuntimeManager
import com.talrorel.core.common.transfer.contract.ILDTransferManager

/**
 * SDK 公开入口接口。
 */
interface ILDClient {
    /**
     * 传入上下文与配置，初始化 SDK。
     */
    @LDPreInitializationCallable
    fun initialize(context: Context, config: LDIMConfig): Result<Unit>

    /**
     * 到目前为止，是否已经完成初始化。
     */
    @LDPreInitializationCallable
    fun isInitialized(): Boolean

    /**
     * 会话相关能力。
     */
    val conversationManager: ILDConversationManager

    /**
     * 联系人相关能力。
     */
    val contactManager: ILDContactManager

    /**
     * 聊天消息相关能力。
     */
    val chatManager: ILDChatManager

    /**
     * 运行时相关能力。
     */
    @get:LDPreInitializationCallable
    val runtimeManager: ILDRuntimeManager

    /**
     * 上传/下载文件等传输任务。
     */
    val transferManager: ILDTransferManager
}
