package com.media.blued_app.ui.mine

import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.Utils
import com.media.blued_app.entity.UserInfo
import com.media.common.base.net.NetFactory
import com.media.stubserver.MediaArea
import com.media.stubserver.StubServer
import com.media.stubserver.api.ApiArea
import com.media.stubserver.api.ApiState
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files

/** The requests of the VIP, redeem-code and nickname screens, through their own flows, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MineFlowsTest {

    companion object {
        private val dir = Files.createTempDirectory("mine").toFile()
        private val api = ApiArea(ApiState.fromSeed())
        private val server = StubServer(dir)
            .add(MediaArea(File(dir, "media"), MediaArea.APP_KEY))
            .add(api)
            .start(0)
    }

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Utils.init(app)
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_META_DATA)
        info.applicationInfo!!.metaData = Bundle().apply { putString("NETWORK_VERSION", "true") }
        shadowOf(app.packageManager).installPackage(info)
        MMKV.initialize(app)
        NetFactory.getInstance().config.baseUrl = api.baseUrl()
    }

    private fun userInfo(): UserInfo = runBlocking { UserInfoPostFlow(a_2.t(HashMap(), "user/info")).first() }

    @Test
    fun aVipOrderStaysUnpaidUntilItIsPaid() = runBlocking {
        // What MineActionCallback posts for the picked plan and channel.
        val pay = StartPayPostFlow(a_2.t(hashMapOf("group_id" to "g1", "payment_id" to "pay1"), "user/doVip")).first()
        val status = hashMapOf<String, Any>("order_type" to pay.orderType!!, "order_id" to pay.orderId!!)

        val before = OrderStatusPostFlow(a_2.t(status, "user/orderStatus")).first()
        assertEquals("pending", before.data?.payStatus)
        assertFalse(userInfo().isVip)

        api.state.markPaid(pay.orderId!!)

        assertEquals("success", OrderStatusPostFlow(a_2.t(status, "user/orderStatus")).first().data?.payStatus)
        assertTrue(userInfo().isVip)
    }

    @Test
    fun aRedeemCodeIsAcceptedOnceOnly() {
        // What ExchangeActivity posts and how it reads the answer.
        fun redeem() = runBlocking { RetryAnyFlow(a_2.t(mapOf("redeem_code" to "WELCOME30"), "user/doCode")).first() }

        assertEquals("ok", redeem())
        assertEquals("error", redeem())
    }

    @Test
    fun aChangedNicknameIsShown() = runBlocking {
        // What the nickname screen's submit posts.
        AccountViewModelSubmitFlow(a_2.t(hashMapOf("field" to "nickname", "value" to "Night Owl"), "user/updateInfo")).first()

        assertEquals("Night Owl", userInfo().nickname)
    }
}
