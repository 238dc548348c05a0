package com.media.blued_app.ui.mine

import android.view.View
import android.widget.EditText
import com.media.blued_app.GlobalData
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleUntil
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Register and sign in through the sign-in screens, opened from the mine tab's settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w400dp-h3000dp")
class SignInScreenTest {

    private lateinit var app: android.app.Application

    @Before
    fun setUp() {
        app = StandInApi.pointAppAtIt()
    }

    /** The mine tab's settings, then its sign-in entry: the login form. */
    private fun loginScreen(): SignInActivity {
        MineTab.open().binding.ivSetting.performClick()
        MineTab.opened<MineInfoActivity>().binding.layoutLoginRegister.performClick()
        return MineTab.opened()
    }

    private fun fill(screen: SignInActivity, vararg texts: String) {
        listOf(R.id.edit_phone, R.id.edit_password, R.id.edit_confirm).zip(texts)
            .forEach { (id, text) -> screen.findViewById<EditText>(id).setText(text) }
        screen.findViewById<android.view.View>(R.id.btn_login).performClick()
    }

    @Test
    fun aRegisteredAccountSignsInAgainAndAWrongPasswordIsRefused() {
        val account = "reader-${System.nanoTime()}"
        val login = loginScreen()
        login.findViewById<android.view.View>(R.id.btn_register).performClick()
        val register = MineTab.opened<SignInActivity>()
        fill(register, account, "secret1", "secret1")
        idleUntil { register.isFinishing }
        val registered = GlobalData.token!!
        assertEquals(account, StandInApi.api.state.user(registered.userId!!).get("account_name").asString)

        // Signed out: the device holds no session (the app has no sign-out control of its own).
        GlobalData.setToken(null)
        GlobalData.setUserInfo(null)
        val again = loginScreen()
        fill(again, account, "secret1")
        idleUntil { again.isFinishing }
        assertEquals(registered.userId, GlobalData.token!!.userId)
        assertNotEquals(registered.token, GlobalData.token!!.token)

        val wrong = loginScreen()
        fill(wrong, account, "wrong")
        idleUntil { ShadowToast.getLatestToast() != null && !ShadowToast.getTextOfLatestToast().isNullOrEmpty() }
        assertFalse(wrong.isFinishing)
    }
}
