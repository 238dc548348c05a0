package com.media.blued_app.ui.chat

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.media.blued_app.GlobalData
import com.media.blued_app.im.ImBridge
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.mine.SignInFlowTest
import com.talrorel.core.ImStandIn
import net.bqmwdlcu.kkmhukqm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The social card, opened from the message list's banner and bought with the user's coins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class ImSocialCardTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = StandInApi.pointAppAtIt()
        StandInApi.pointMessagingAtIt()
        // The device online and the messaging client started: the message list opens only then.
        ImStandIn.initClient()
        GlobalData.setToken(SignInFlowTest.signIn("card-${System.nanoTime()}", "pw", "register"))
    }

    @After
    fun tearDown() {
        var left = false
        ImBridge.switchAccountSession(null) { left = true }
        idleUntil { left }
        ImStandIn.finish()
    }

    @Test
    fun theCardIsRefusedWithoutCoinsThenBoughtWithThem() {
        val me = StandInApi.api.state.user(GlobalData.token!!.userId!!)
        val list = Robolectric.buildActivity(MessageListActivity::class.java, Intent(app, MessageListActivity::class.java)).setup().get()
        // The banner takes the user to the card once user/info says the user holds none.
        idleUntil { list.binding.layoutVipBanner.hasOnClickListeners() }
        list.binding.layoutVipBanner.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ImSocialCardActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(ImSocialCardActivity::class.java, started).setup().get()
        idleUntil { screen.selectedCard != null }
        assertEquals("Social Card", screen.binding.tvCardTitle.text.toString())
        assertEquals(screen.getString(R.string.im_social_card_price_format, 60, 30), screen.binding.tvCardPrice.text.toString())

        ShadowToast.reset()
        screen.binding.btnOpen.performClick()
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals("not enough coins", ShadowToast.getTextOfLatestToast())
        assertFalse(me.has("is_im_vip"))
        assertFalse(screen.isFinishing)

        StandInApi.api.state.addBalance(me, 100)
        Thread.sleep(1000) // past the button's debounce
        screen.binding.btnOpen.performClick()
        idleUntil { screen.isFinishing }
        assertEquals(40, StandInApi.api.state.balance(me))
        assertTrue(me.get("is_im_vip").asBoolean)
        assertTrue(GlobalData.userInfo!!.isImVip)
        assertTrue(ImSocialCardActivity.isVipUser())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
