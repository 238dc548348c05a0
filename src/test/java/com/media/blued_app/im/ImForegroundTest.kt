package com.media.blued_app.im

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.media.blued_app.BluedApp
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.ImConversationItem
import com.media.blued_app.ui.AppStartRunner
import com.media.blued_app.ui.MainActivity
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.WelcomeActivity
import com.media.blued_app.ui.chat.MessageListActivity
import com.media.common.base.net.NetFactory
import com.talrorel.core.ImStandIn
import net.media.app.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The app's messaging session over the app's own start and its returns to the foreground (BluedApp's callback). */
@RunWith(AppStartRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ImForegroundTest {

    @Test
    fun aReturnToTheForegroundLogsInAgainAfterTheServerRefusedTheToken() {
        NetFactory.getInstance().config.baseUrl = StandInApi.api.baseUrl()
        ImStandIn.deviceOnline()
        val app = ApplicationProvider.getApplicationContext<BluedApp>()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        welcome.pause().stop().destroy()
        // The mine tab fetches user/info, which hands out the messaging login.
        tap(main.get().findViewById(R.id.radio_mine))
        // The stand-in's messaging id is the account's id.
        val me = GlobalData.token!!.userId!!
        // The start's logins settled (the app may log in twice as the tab's answers come).
        val settled = System.currentTimeMillis() + 3_000
        idleUntil(30_000) { System.currentTimeMillis() > settled && StandInApi.im.loggedIn(me) && ImBridge.isImReady() }

        // The server ends the session and refuses the token for longer than the app's own re-login.
        StandInApi.im.refuseLogins(me, true)
        StandInApi.im.endSessions(me)
        val until = System.currentTimeMillis() + 8_000
        idleUntil(20_000) { System.currentTimeMillis() > until }
        assertFalse(StandInApi.im.loggedIn(me) || ImBridge.isImReady())
        StandInApi.im.refuseLogins(me, false)

        // The app goes to the background and comes back.
        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.start().resume()
        idleUntil(30_000) { StandInApi.im.loggedIn(me) && ImBridge.isImReady() }

        ImStandIn.Peer(ImStandIn.newUser()).use { peer ->
            assertTrue(peer.text(me, "welcome back").success)
            val list = Robolectric.buildActivity(MessageListActivity::class.java).setup().get()
            idleUntil {
                list.conversations.any { it is ImConversationItem && it.targetId == peer.userId && it.lastMessagePreview == "welcome back" }
            }
        }
    }
}
