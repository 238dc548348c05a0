/*
 * Forwards the int stored under one key, taken from each preference snapshot it receives, to an
 * int collector.
 */
package com.talrorel.core.impl.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

private class IntPreferenceCollector(
    private val downstream: FlowCollector<Int>,
    private val key: String,
    private val defaultValue: Int,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A snapshot without the key, such as an empty one, forwards defaultValue instead.
        downstream.emit(value[intPreferencesKey(key)] ?: defaultValue)
    }
}
