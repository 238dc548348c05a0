package com.media.blued_app.ui.ai

import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.Utils
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.PlatformEnter
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.net.post
import com.media.common.base.net.NetFactory
import com.media.stubserver.StubServer
import com.media.stubserver.api.ApiArea
import com.media.stubserver.api.ApiState
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.nio.file.Files

/** Entering the AI platform hands the coins over; leaving settles them back and refreshes the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiPlatformSettleTest {

    companion object {
        private val api = ApiArea(ApiState.fromSeed())
        private val server = StubServer(Files.createTempDirectory("ai").toFile()).add(api).start(0)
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

    private fun userInfo(): UserInfo = runBlocking { a_2.t(HashMap(), "user/info").post<UserInfo>().first() }

    @Test
    fun leavingThePlatformSettlesTheBalanceTheServerReports() {
        val user = userInfo()
        api.state.addBalance(api.state.user(user.userId!!), 50)

        // The request AiPlatformActivity makes on entering, and what it keeps of the answer.
        val enter = runBlocking {
            a_2.t(hashMapOf("code" to "draw"), "platform/enter").post<PlatformEnter>().first()
        }
        val pending = enter.pendingSettle!!
        AiPlatformSettle.remember("draw", pending.token, pending.expiresInSec, pending.opId, pending.signature)
        assertNotNull(enter.authUrl)
        assertEquals("0", userInfo().balance)

        runBlocking { AiPlatformSettle.settleAndWait("draw") }

        assertEquals("50", GlobalData.getUserInfo2()!!.balance)
        assertNull(AiPlatformSettle.pending)
    }
}
