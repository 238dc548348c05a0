package com.media.blued_app.ui.ai

import android.app.Application
import com.amazonaws.regions.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.PlatformEnter
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.net.post
import com.media.blued_app.ui.StandInApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Entering the AI platform hands the coins over; leaving settles them back and refreshes the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiPlatformSettleTest {

    private val api = StandInApi.api

    @Before
    fun setUp() {
        StandInApi.pointAppAtIt()
    }

    private fun userInfo(): UserInfo = runBlocking { a_2.t(HashMap(), "user/info").post<UserInfo>().first() }

    @Test
    fun leavingThePlatformSettlesTheBalanceTheServerReports() {
        val user = api.state.user(userInfo().userId!!)
        api.state.addBalance(user, 50)
        val coins = api.state.balance(user)

        // The request AiPlatformActivity makes on entering, and what it keeps of the answer.
        val enter = runBlocking {
            a_2.t(hashMapOf("code" to "draw"), "platform/enter").post<PlatformEnter>().first()
        }
        val pending = enter.pendingSettle!!
        AiPlatformSettle.remember("draw", pending.token, pending.expiresInSec, pending.opId, pending.signature)
        assertNotNull(enter.authUrl)
        assertEquals("0", userInfo().balance)

        runBlocking { AiPlatformSettle.settleAndWait("draw") }

        assertEquals(coins.toString(), GlobalData.getUserInfo2()!!.balance)
        assertNull(AiPlatformSettle.pending)
    }
}
