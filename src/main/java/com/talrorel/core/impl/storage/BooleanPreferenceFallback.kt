/*
 * Handles a failed preference read as a flow catch action: an IOException becomes one empty
 * snapshot, and any other error propagates.
 */
package com.talrorel.core.impl.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

private val booleanPreferenceFallback: suspend FlowCollector<Preferences>.(Throwable) -> Unit = { e ->
    if (e is IOException) {
        emit(emptyPreferences())
    } else {
        throw e
    }
}
