/*
 * Wraps an IM client so that chat operations go through a send wrapper, while initialization,
 * contacts, conversations, runtime and transfers pass straight to the delegate. Callers use this
 * object in place of the delegate. The chat wrapper reads the delegate's chat manager during
 * construction, so that property must already be readable before initialize is called on this
 * wrapper.
 */
package com.media.blued_app.im

import android.content.Context
import com.talrorel.core.common.chat.contract.ILDChatManager
import com.talrorel.core.common.contact.ILDContactManager
import com.talrorel.core.common.conversation.ILDConversationManager
import com.talrorel.core.common.sdk.ILDClient
import com.talrorel.core.common.sdk.LDIMConfig
import com.talrorel.core.common.sdk.runtime.ILDRuntimeManager
import com.talrorel.core.common.transfer.contract.ILDTransferManager

/**
 * 对底层 [ILDClient] 的包装：仅将 [chatManager] 换成 [ImChatManagerSendWrapper]，其余直接委托。
 */
internal class ImClientSendWrapper(
    private val delegate: ILDClient,
) : ILDClient {

    /** 与 delegate 关系固定，只构造一次，避免每次访问 [chatManager] 都新建包装对象。 */
    private val wrappedChatManager = ImChatManagerSendWrapper(delegate.chatManager)

    /**
     * Initialization is forwarded unchanged, and any failure result comes straight from the
     * delegate.
     */
    override fun initialize(context: Context, config: LDIMConfig): Result<Unit> {
        return delegate.initialize(context, config)
    }

    override fun isInitialized(): Boolean = delegate.isInitialized()

    /**
     * The same wrapper instance is returned on every access.
     */
    override val chatManager: ILDChatManager
        get() = wrappedChatManager

    override val contactManager: ILDContactManager
        get() = delegate.contactManager

    override val conversationManager: ILDConversationManager
        get() = delegate.conversationManager

    override val runtimeManager: ILDRuntimeManager
        get() = delegate.runtimeManager

    override val transferManager: ILDTransferManager
        get() = delegate.transferManager
}
