package com.talrorel.core.impl.transfer

import com.talrorel.core.impl.chat.LDConversationMessageMutationManager
import com.talrorel.core.common.transfer.model.LDDownloadEvent
import kotlinx.coroutines.launch

class AttachmentDownloadListener(
    private val callback: (Any?) -> Unit,
    private val param: LDMessageAttachmentDownloadParam,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        val mutableEvent = event as LDDownloadEvent

        // Only Success writes the local path back to the message, in a launched coroutine; the
        // callback below gets every event without waiting for it.
        if (mutableEvent is LDDownloadEvent.Success) {
            LDTransferManagerImpl.workScope.launch {
                LDConversationMessageMutationManager.updateAttachmentLocalPath(param.messageId, mutableEvent.localPath)
            }
        }
        callback(mutableEvent)
    }
}
