package com.talrorel.core.impl.transfer.download

import com.talrorel.core.common.transfer.model.LDFileScope
import com.talrorel.core.impl.storage.LDManagedFileScope
import com.talrorel.core.impl.transfer.LDDownloadTaskRequest

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object LDDownloadTransferService {
    private val nextId = AtomicLong(0L)
    private val activeTasks: ConcurrentHashMap<String, LDDownloadTaskRequest> = ConcurrentHashMap()

}

/**
 * Maps the public scope onto the storage scope. The exhaustive when stops compiling if a new
 * LDFileScope value appears.
 */
private fun LDFileScope.toManagedFileScope(): LDManagedFileScope {
    return when (this) {
        LDFileScope.CACHE -> LDManagedFileScope.Cache
        LDFileScope.PERSISTENT -> LDManagedFileScope.Persistent
    }
}
