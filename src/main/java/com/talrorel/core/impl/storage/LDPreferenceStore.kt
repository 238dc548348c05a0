/*
 * Persists objects in a preferences store as JSON strings through Gson and reads them back.
 * saveObject serializes a value and writes it under a string key. getObject returns the decoded
 * value from a single snapshot. getObjectList offers a live flow of decoded lists, which
 * getObjectListSync samples once. Missing keys fall back to the caller's default, and so do decode
 * failures in the one-shot readers.
 */
package com.talrorel.core.impl.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LDPreferenceStore(
    private val dataStore: DataStore<Preferences>,
    private val gson: Gson,
) : ILDPreferenceStore {

    override suspend fun saveObject(key: String, value: Any?) {
        // Serialization runs before edit, so a Gson failure throws before the store is touched.
        val serializedValue = gson.toJson(value)
        dataStore.edit { prefs ->
            prefs[stringPreferencesKey(key)] = serializedValue
        }
    }

    override suspend fun getObject(key: String, defaultValue: Any?, classOfT: Class<*>): Any? {
        // first() takes only the current snapshot; an IOException becomes an empty snapshot, so
        // the call returns defaultValue.
        return dataStore.data
            .catch { e ->
                if (e is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw e
                }
            }
            .map { prefs ->
                val serializedValue = prefs[stringPreferencesKey(key)]
                if (serializedValue == null) {
                    defaultValue
                } else {
                    // A stored string that does not parse as classOfT yields defaultValue rather
                    // than throwing.
                    runCatching<Any, Any?> { gson.fromJson(serializedValue, classOfT) }
                        .getOrDefault(defaultValue)
                }
            }
            .first()
    }

    /**
     * typeOfT must describe the whole list type so Gson can build the elements. A decode error in
     * map comes after catch, so it is thrown to the collector.
     */
    fun <T> getObjectList(key: String, defaultValue: List<T>, typeOfT: Type): Flow<List<T>> {
        return dataStore.data
            // 任何读取异常都退化为空偏好
            .catch { emit(emptyPreferences()) }
            .map { prefs ->
                val serializedValue = prefs[stringPreferencesKey(key)]
                if (serializedValue == null) {
                    defaultValue
                } else {
                    gson.fromJson<List<T>>(serializedValue, typeOfT)
                }
            }
    }

    suspend fun <T> getObjectListSync(key: String, defaultValue: List<T>, typeOfT: Type): List<T> {
        // Reads one snapshot; a decode error from getObjectList, or any other failure, returns
        // defaultValue.
        return runCatching { getObjectList(key, defaultValue, typeOfT).first() }
            .getOrDefault(defaultValue)
    }

    override suspend fun clearLocalSession() {
        // Only the entry under this fixed key is removed; every other preference is kept.
        dataStore.edit { prefs ->
            prefs.remove(stringPreferencesKey("ld_sdk_local_session"))
        }
    }
}
