/*
 * Edit transform that removes every entry, for use with a preferences edit call.
 */
package com.talrorel.core.impl.storage

import androidx.datastore.preferences.core.MutablePreferences

private val clearAllPreferences: suspend (MutablePreferences) -> Unit = { it.clear() }
