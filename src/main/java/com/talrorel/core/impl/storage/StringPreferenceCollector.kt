/*
 * Forwards the string stored under one key, taken from each preference snapshot it receives, to a
 * string collector.
 */
package com.talrorel.core.impl.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

private class StringPreferenceCollector(
    private val downstream: FlowCollector<String>,
    private val key: String,
    private val defaultValue: String,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A snapshot without the key, such as an empty one, forwards defaultValue instead.
        downstream.emit(value[stringPreferencesKey(key)] ?: defaultValue)
    }
}
