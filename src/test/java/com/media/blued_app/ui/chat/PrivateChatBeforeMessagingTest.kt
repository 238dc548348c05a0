package com.media.blued_app.ui.chat

import android.app.Application
import android.content.Intent
import com.media.blued_app.GlobalData
import com.media.blued_app.im.ImBridge
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.mine.SignInFlowTest
import com.media.blued_app.ui.mine.UpActivity
import net.bqmwdlcu.kkmhukqm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The private chat asked for before the app's messaging client is set up. A class of its own: the
 * client, once a sign-in sets it up, stays so for the whole process (PrivateMessagesTest's tests set it up).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, qualifiers = "w360dp-h640dp")
class PrivateChatBeforeMessagingTest {

    @Test
    fun anUpOwnersMessageTouchedBeforeMessagingIsSetUpEndsInItsToast() {
        val app = StandInApi.pointAppAtIt()
        GlobalData.setToken(SignInFlowTest.signIn("early${System.nanoTime()}", "pw", "register"))
        val profile = Robolectric.buildActivity(UpActivity::class.java, Intent(app, UpActivity::class.java).putExtra("id", "102")).setup().get()
        StandInApi.idleUntil { profile.userInfo != null }
        // The message button shows once the user follows the up-owner.
        StandInApi.tap(profile.binding.btnFocus)
        StandInApi.idleFrames { profile.binding.btnPrivateMessage.isShown && profile.binding.btnPrivateMessage.isLaidOut }
        StandInApi.tap(profile.binding.btnPrivateMessage)
        assertFalse(ImBridge.isSdkInitialized())

        val chat = Robolectric.buildActivity(PrivateMessageActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        StandInApi.idleFrames { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.private_message_open_fail), ShadowToast.getTextOfLatestToast())
        assertTrue(chat.isFinishing)
    }
}
