/*
 * Opens a Preferences DataStore for a named file on an IO-dispatcher scope and wraps it, with a
 * new Gson, in an LDPreferenceStore.
 */
package com.talrorel.core.impl.storage

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object LDPreferenceStoreFactory {
    /**
     * 创建指定业务用途的本地偏好存储实例。
     */
    fun create(context: Context, storeName: String): LDPreferenceStore {
        val gson = Gson()
        // Nothing here caches the result, and DataStore allows one active instance per file, so
        // each storeName must be created only once.
        val datastore = PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = { context.preferencesDataStoreFile(storeName) },
        )
        return LDPreferenceStore(datastore, gson)
    }
}
