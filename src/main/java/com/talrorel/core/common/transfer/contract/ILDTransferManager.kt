/*
 * Declares the transfer contract: a download starts from a URL or a message attachment and returns
 * a handle. The task id in that handle can be watched, snapshotted or listed among active
 * downloads. An observer id from observeTask is what detachObserver later takes.
 */
package com.talrorel.core.common.transfer.contract

import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.common.transfer.model.LDDownloadEvent
import com.talrorel.core.common.transfer.model.LDFileScope
import com.talrorel.core.common.transfer.model.LDTransferTaskHandle
import com.talrorel.core.common.transfer.model.LDTransferTaskSnapshot
import java.io.IOException
import java.security.NoSuchAlgorithmException

interface ILDTransferManager {
    /**
     * Events arrive through onEvent; scope defaults to PERSISTENT and timeout to 120.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun startDownload(
        url: String,
        fileName: String? = null,
        mimeType: String? = null,
        extension: String? = null,
        subdirectory: String? = null,
        scope: LDFileScope = LDFileScope.PERSISTENT,
        timeout: Long = 120L,
        onEvent: (LDDownloadEvent) -> Unit
    ): LDTransferTaskHandle

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun startAttachmentDownload(
        message: LDMessage,
        scope: LDFileScope = LDFileScope.PERSISTENT,
        timeout: Long = 120L,
        onEvent: (LDDownloadEvent) -> Unit
    ): LDTransferTaskHandle

    /**
     * Returns an observer id to pass to detachObserver; replay defaults to true.
     */
    fun observeTask(
        taskId: String,
        timeout: Long = 120L,
        replay: Boolean = true,
        onChange: (LDTransferTaskSnapshot) -> Unit
    ): String

    /**
     * The nullable result allows for a task id with no known snapshot.
     */
    fun getTaskSnapshot(taskId: String): LDTransferTaskSnapshot?

    fun getActiveDownloadTaskIds(): Set<String>

    fun detachObserver(observerId: String)
}
