package com.talrorel.core.impl.client

import com.talrorel.core.common.sdk.ILDClient
import com.talrorel.core.common.sdk.internal.ILDClientBootstrapProvider
import com.talrorel.core.impl.session.LDSdkSessionCoordinator
import com.talrorel.core.impl.session.LDUserScopedStorageCoordinator
import kotlinx.coroutines.flow.Flow

/**
 * The ServiceLoader entry of the SDK: hands out the one process-wide client, and tells the
 * runtime services who the ready user is.
 */
class LDSdkClientProvider : ILDClientBootstrapProvider {
    override fun get(): ILDClient = client

    companion object {
        private val client: ILDClient by lazy { LDClientImpl() }

        internal val currentUserIdFlow: Flow<String?>
            get() = LDSdkSessionCoordinator.observeReadyUserId()

        internal fun currentUserId(): String? = LDUserScopedStorageCoordinator.currentReadyUserId()
    }
}
