/*
 * Stores the given text as a new SearchRecord through the search DAO and returns whatever insert
 * returns.
 */
package com.media.blued_app.ui.search

import com.media.blued_app.bean.SearchRecord
import com.media.blued_app.dao.LocalDataBase

internal fun saveSearchRecord(text: String) = with(LocalDataBase.database.searchDao()) {
    insert(SearchRecord().apply {
        record = text
    })
}
