/*
 * Builds an edit transform for a preferences edit call. The transform stores a value under a key
 * whose preference type matches the value's runtime type.
 */
package com.talrorel.core.impl.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Values of any other type, such as a List, match no branch and leave the preferences unchanged.
 * An Int stored here is read back through intPreferencesKey with the same name.
 */
private fun savePreference(
    key: String,
    value: Any,
): suspend (MutablePreferences) -> Unit = { prefs ->
    when (value) {
        is String -> prefs[stringPreferencesKey(key)] = value
        is Int -> prefs[intPreferencesKey(key)] = value
        is Long -> prefs[longPreferencesKey(key)] = value
        is Float -> prefs[floatPreferencesKey(key)] = value
        is Double -> prefs[doublePreferencesKey(key)] = value
        is Boolean -> prefs[booleanPreferencesKey(key)] = value
    }
}
