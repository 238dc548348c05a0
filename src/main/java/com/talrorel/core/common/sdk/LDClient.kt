/*
 * Singleton facade that implements the public client interface by forwarding each call and
 * property read to the instance returned by LDSdkClientLoader.get(). It keeps no fields of its
 * own. Every getter asks the loader again on each access instead of caching a manager, so callers
 * always see what the loader's client currently exposes.
 */
package com.talrorel.core.common.sdk

import android.content.Context
import com.talrorel.core.common.chat.contract.ILDChatManager
import com.talrorel.core.common.contact.ILDContactManager
import com.talrorel.core.common.conversation.ILDConversationManager
import com.talrorel.core.common.sdk.internal.LDSdkClientLoader
import com.talrorel.core.common.sdk.runtime.ILDRuntimeManager
import com.talrorel.core.common.transfer.contract.ILDTransferManager

/**
 * SDK 入口
 * 使用 SDK 时，先调用 initialize，再调用相关能力。
 */
object LDClient : ILDClient {
    /**
     * 初始化SDK
     * config: LDIMConfig 用户传入的 SDK 配置
     * context: Context android 上下文
     */
    @LDPreInitializationCallable
    override fun initialize(context: Context, config: LDIMConfig): Result<Unit> {
        // The loaded client's Result is passed back unchanged, and this object adds no validation
        // or state of its own.
        return LDSdkClientLoader.get().initialize(context, config)
    }

    /**
     * 判断 SDK 是否已初始化。
     * return:
     *  true-已初始化
     *  false-未初始化
     */
    @LDPreInitializationCallable
    override fun isInitialized(): Boolean {
        // The answer comes from the loader's client, so it reflects that client's own
        // initialization state rather than anything tracked here.
        return LDSdkClientLoader.get().isInitialized()
    }


    /**
     * 会话 API
     */
    override val conversationManager: ILDConversationManager
        get() = LDSdkClientLoader.get().conversationManager


    /**
     *联系人相关接口
     */
    override val contactManager: ILDContactManager
        get() = LDSdkClientLoader.get().contactManager

    /**
     *聊天行为相关api
     */
    override val chatManager: ILDChatManager
        get() = LDSdkClientLoader.get().chatManager

    /**
     *runtime 相关接口
     */
    @get:LDPreInitializationCallable
    override val runtimeManager: ILDRuntimeManager
        get() = LDSdkClientLoader.get().runtimeManager


    /**
     * 文件上传/下载 API
     */
    override val transferManager: ILDTransferManager
        get() = LDSdkClientLoader.get().transferManager
}
