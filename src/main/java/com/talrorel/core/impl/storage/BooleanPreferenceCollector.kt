/*
 * Forwards the boolean stored under one key, taken from each preference snapshot it receives, to a
 * boolean collector.
 */
package com.talrorel.core.impl.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

private class BooleanPreferenceCollector(
    private val downstream: FlowCollector<Boolean>,
    private val key: String,
    private val defaultValue: Boolean,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A snapshot without the key, such as an empty one, forwards defaultValue instead.
        downstream.emit(value[booleanPreferencesKey(key)] ?: defaultValue)
    }
}
