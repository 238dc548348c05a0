/*
 * Deletes every stored search record through the search DAO.
 */
package com.media.blued_app.ui.search

import com.media.blued_app.dao.LocalDataBase

internal fun clearSearchHistory() = LocalDataBase.database.searchDao().deleteAll()
