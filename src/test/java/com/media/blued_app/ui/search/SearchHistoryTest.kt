package com.media.blued_app.ui.search

import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.media.blued_app.dao.LocalDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search page's local history in the Room database media_database, through the page's own helpers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchHistoryTest {

    @Before
    fun setUp() {
        Utils.init(ApplicationProvider.getApplicationContext())
    }

    private fun records() = runBlocking(Dispatchers.IO) {
        LocalDataBase.database.searchDao().getAllItems().first().map { it.record }
    }

    @Test
    fun searchedWordsAreKeptOnceAndCleared() {
        runBlocking(Dispatchers.IO) {
            saveSearchRecord("road")
            saveSearchRecord("harbour")
            saveSearchRecord("road")
        }
        assertEquals(listOf("road", "harbour"), records())

        runBlocking(Dispatchers.IO) { clearSearchHistory() }
        assertEquals(emptyList<String>(), records())
    }
}
