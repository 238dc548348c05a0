/*
 * Gives each transfer kind its own sealed set of states, so a when over one family is checked for
 * exhaustiveness. Only media sends have a Compressing step, and downloads have no Preparing step.
 */
package com.talrorel.core.impl.transfer

sealed interface LDTransferTaskState {
    sealed interface SendMedia : LDTransferTaskState {
        data object Queued : SendMedia
        data object Preparing : SendMedia
        /**
         * TransferCallback publishes this state, with a 0 to 1 progress value, while media is
         * compressed.
         */
        data object Compressing : SendMedia
        data object Uploading : SendMedia
        data object Success : SendMedia
        data object Failed : SendMedia
        data object Cancelled : SendMedia
    }

    sealed interface SendFile : LDTransferTaskState {
        data object Queued : SendFile
        data object Preparing : SendFile
        data object Uploading : SendFile
        data object Success : SendFile
        data object Failed : SendFile
        data object Cancelled : SendFile
    }

    sealed interface Download : LDTransferTaskState {
        data object Queued : Download
        data object Downloading : Download
        data object Success : Download
        data object Failed : Download
        data object Cancelled : Download
    }
}
