package com.talrorel.core.impl.transfer

import com.talrorel.core.common.transfer.model.LDDownloadEvent
import kotlinx.coroutines.launch

class AttachmentDownloadListener(
    private val callback: (Any?) -> Unit,
    private val param: LDMessageAttachmentDownloadParam,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        val mutableEvent = event as LDDownloadEvent

        // Only Success starts the attachment download, in a launched coroutine; the callback below
        // gets every event without waiting for it.
        if (mutableEvent is LDDownloadEvent.Success) {
            LDTransferManagerImpl.deferredSupplier.value.launch {
                LDTransferManagerImpl.startAttachmentDownload(
                    param = param,
                    event = mutableEvent,
                )
            }
        }
        callback(mutableEvent)
    }
}
