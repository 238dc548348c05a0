package com.media.blued_app.dialog

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.media.blued_app.GlobalData
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.mine.SignInFlowTest
import com.media.common.base.net.NetFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The captcha a gated page asks for (system/captcha, system/unlock): a wrong answer is refused, the right one unlocks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerifyDialogTest {

    @Test
    fun wrongAnswerIsRefusedAndTheRightOneUnlocks() {
        StandInApi.pointAppAtIt()
        GlobalData.setToken(SignInFlowTest.signIn("verify-${System.nanoTime()}", "pw", "register"))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val captchas = StandInApi.api.state.captchas
        var unlocked = 0

        // As a video's detail shows it when the server answers "captcha".
        fun show(): VerifyDialog = VerifyDialog(false) { unlocked++ }.also {
            it.show(host.supportFragmentManager, "dialog")
            idleUntil { it.captcha != null }
        }

        val first = show()
        val code = captchas.code(first.captcha!!.key)!!
        first.binding.ed.setText(if (code == "1000") "1001" else "1000")
        first.binding.sumbit.performClick()
        // The server's refusal is shown, and the dialog stays for another try.
        idleUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text == "wrong captcha" }
        assertTrue(first.isAdded)
        assertEquals(0, unlocked)

        val second = show()
        second.binding.ed.setText(captchas.code(second.captcha!!.key))
        second.binding.sumbit.performClick()
        idleUntil { unlocked == 1 }
        assertFalse(second.isAdded)
    }

    @Test
    fun aFailedCaptchaRequestIsToldAndTheDialogStays() {
        StandInApi.pointAppAtIt()
        // Nothing listens on port 1, so the captcha request fails.
        NetFactory.getInstance().config.baseUrl = "http://127.0.0.1:1/app/"
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = VerifyDialog(false) {}.also { it.show(host.supportFragmentManager, "dialog") }

        idleUntil { ShadowToast.getLatestToast() != null }
        assertTrue(dialog.isAdded)
    }
}
