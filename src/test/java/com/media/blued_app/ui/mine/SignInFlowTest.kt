package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.Token
import com.media.blued_app.ui.StandInApi
import com.media.common.base.net.ApiException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sign-in and register (user/findByAccount) through the sign-in screen's request flow, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignInFlowTest {

    companion object {
        /** The body SignInModel.signIn posts, through the flow it posts it with. */
        fun signIn(account: String, password: String, type: String): Token = runBlocking {
            val map = hashMapOf<String, Any>("account_name" to account, "account_password" to password, "type" to type)
            SignInPostFlow(a_2.t(map, "user/findByAccount")).first()
        }
    }

    @Before
    fun setUp() {
        StandInApi.pointAppAtIt()
    }

    @Test
    fun aRegisteredAccountSignsInAgainAndAWrongPasswordIsRefused() {
        val registered = signIn("reader", "secret1", "register")
        // Signed out: the device has no session.
        GlobalData.setToken(null)

        val again = signIn("reader", "secret1", "login")

        assertEquals(registered.userId, again.userId)
        assertNotEquals(registered.token, again.token)
        try {
            signIn("reader", "wrong", "login")
            fail("a wrong password signed in")
        } catch (e: ApiException) {
            // refused by the server
        }
    }
}
