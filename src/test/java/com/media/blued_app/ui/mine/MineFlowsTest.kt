package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.ui.StandInApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The invite records' requests (share and bind-parent screens), through their own flows, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MineFlowsTest {

    @Before
    fun setUp() {
        StandInApi.pointAppAtIt()
    }

    /** Each test as a new account of its own (registered through the sign-in flow), so no test sees another's purchases. */
    private fun asNewAccount(name: String) {
        GlobalData.setToken(SignInFlowTest.signIn(name, "pw", "register"))
    }

    @Test
    fun anInviteeIsListedInTheInviterRecords() = runBlocking {
        val inviter = SignInFlowTest.signIn("inviter", "pw", "register")
        asNewAccount("invitee")
        // What the bind-parent screen posts: the inviter's share code (its user id).
        BindParentSubmitFlow(a_2.t(hashMapOf("code" to inviter.userId!!), "user/bindParent")).first()

        GlobalData.setToken(inviter)
        val records = ShareRecordInviteFlow(a_2.t(hashMapOf("page" to 1), "user/shareLogs")).first()
        assertEquals(1, records.size)
    }
}
