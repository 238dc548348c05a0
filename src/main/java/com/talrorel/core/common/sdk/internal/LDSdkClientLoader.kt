/*
 * Creates one process-wide ILDClient on the first get call from the first
 * ILDClientBootstrapProvider that ServiceLoader finds, throws IllegalStateException if there is
 * none, and caches the client so that later calls skip the lock.
 */
package com.talrorel.core.common.sdk.internal

import com.talrorel.core.common.sdk.ILDClient
import java.util.ServiceLoader
import java.util.concurrent.atomic.AtomicReference

object LDSdkClientLoader {
    private val delegateRef: AtomicReference<ILDClient?> = AtomicReference(null)

    /** 获取当前进程使用的 SDK 客户端实例。 */
    fun get(): ILDClient {
        val current = delegateRef.get()
        if (current != null) return current

        synchronized(this) {
            // Checked again under the lock so that two threads that both missed the fast path do
            // not each create a client.
            val existing = delegateRef.get()
            if (existing != null) return existing

            // 客户端实例由首个通过 ServiceLoader 找到的 bootstrap provider 创建。
            val provider = ServiceLoader.load(ILDClientBootstrapProvider::class.java)
                .asSequence()
                .firstOrNull()
                ?: throw IllegalStateException(
                    "LDClient not initialized. Provide an ILDClientBootstrapProvider implementation."
                )

            val created = provider.get()
            delegateRef.set(created)
            return created
        }
    }
}
