package com.media.blued_app.im

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The message search keeps its last 20 keywords, newest first, each once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageSearchHistoryStoreTest {

    @Before
    fun setUp() {
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        MessageSearchHistoryStore.clear()
    }

    @Test
    fun keepsTheTwentyNewestKeywordsNewestFirst() {
        (1..21).forEach { MessageSearchHistoryStore.add("k$it") }
        MessageSearchHistoryStore.add(" k5 ")
        val all = MessageSearchHistoryStore.getAll()
        assertEquals(20, all.size)
        assertEquals(listOf("k5", "k21", "k20"), all.take(3))
        assertEquals("k2", all.last())
    }

    @Test
    fun aShorterKeywordKeepsTheLongerOnesItIsPartOf() {
        MessageSearchHistoryStore.add("cats")
        MessageSearchHistoryStore.add("cat")
        MessageSearchHistoryStore.remove("ca")
        assertEquals(listOf("cat", "cats"), MessageSearchHistoryStore.getAll())
    }
}
