package com.media.blued_app.ui.mine

import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.Utils
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.Token
import com.media.common.base.net.ApiException
import com.media.common.base.net.NetFactory
import com.media.stubserver.MediaArea
import com.media.stubserver.StubServer
import com.media.stubserver.api.ApiArea
import com.media.stubserver.api.ApiState
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files

/** Sign-in and register (user/findByAccount) through the sign-in screen's request flow, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInFlowTest {

    companion object {
        private val dir = Files.createTempDirectory("signin").toFile()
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

    /** The body SignInModel.signIn posts, through the flow it posts it with. */
    private fun signIn(account: String, password: String, type: String): Token = runBlocking {
        val map = hashMapOf<String, Any>("account_name" to account, "account_password" to password, "type" to type)
        SignInPostFlow(a_2.t(map, "user/findByAccount")).first()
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
