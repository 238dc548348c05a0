package com.media.blued_app.ui.mh.comics

import android.app.Application
import com.amazonaws.regions.a_2
import com.media.blued_app.entity.ChapterItem
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.net.post
import com.media.blued_app.ui.StandInApi
import com.media.common.base.net.ApiException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The coin unlock of a comic chapter (job 15), through the flows the unlock dialog's confirm runs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComicsChapterUnlockTest {

    @Before
    fun setUp() {
        StandInApi.pointAppAtIt()
    }

    private fun buy(chapterId: String) =
        runBlocking { PurchaseChapterFlow(a_2.t(hashMapOf("id" to chapterId), "comics/doBuy")).first() }

    private fun read(chapterId: String) =
        runBlocking { a_2.t(hashMapOf("id" to chapterId), "comics/chapterDetail").post<ChapterItem>().first() }

    private fun balance() =
        runBlocking { a_2.t(HashMap(), "user/info").post<UserInfo>().first() }.balance

    @Test
    fun coinChapterIsRefusedWithoutCoinsThenBoughtAndReadable() {
        // c1 lets its first chapter free; c1-2 costs 2 coins. The stand-in is shared by the test
        // classes, so the device's user starts with no coins here.
        val user = StandInApi.api.state.user(
            runBlocking { a_2.t(HashMap(), "user/info").post<UserInfo>().first() }.userId!!)
        StandInApi.api.state.addBalance(user, -StandInApi.api.state.balance(user))
        try {
            buy("c1-2")
            fail("bought without coins")
        } catch (expected: ApiException) {
        }
        try {
            read("c1-2")
            fail("read a locked chapter")
        } catch (expected: ApiException) {
        }

        StandInApi.api.state.addBalance(user, 5)

        assertTrue(buy("c1-2").status)
        assertEquals("c1-2", read("c1-2").id)
        assertEquals("3", balance())
    }
}
