/*
 * Exposes one boolean preference as a cold flow. Each collection reads the store's data stream and
 * replaces an IOException with an empty snapshot. It then maps every snapshot to the stored
 * boolean or to the default.
 */
package com.talrorel.core.impl.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

private class BooleanPreferenceFlow(
    private val dataStore: DataStore<Preferences>,
    private val key: String,
    private val defaultValue: Boolean,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // After an IOException the upstream ends, so the collector receives defaultValue once and
        // then completion.
        dataStore.data
            .catch { e ->
                if (e is IOException) {
                    // 读取磁盘失败时退化为空偏好
                    emit(emptyPreferences())
                } else {
                    // Other failures reach whoever collects this flow.
                    throw e
                }
            }
            .map { prefs ->
                prefs[booleanPreferencesKey(key)] ?: defaultValue
            }
            .collect(collector)
    }
}
