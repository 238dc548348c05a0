package com.media.blued_app.ui.mine

import android.content.ContentUris
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSavedCredentialImageRestoresTheAccount() {
        val owner = SignInFlowTest.signIn("owner-${System.nanoTime()}", "pw", "register")
        GlobalData.setToken(owner)
        val tab = MineTab.open()
        // The system's media store, which keeps what the app saves to the gallery.
        val gallery = ByteArrayOutputStream()
        for (row in 1L..20L) shadowOf(app.contentResolver).registerOutputStreamSupplier(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row)) { gallery }

        MineTab.row(tab.binding.rv2, tab.getString(R.string.mine_idcard)).performClick()
        idleUntil { tab.childFragmentManager.findFragmentByTag("CertificateDialog")?.view?.isLaidOut == true }
        tab.childFragmentManager.findFragmentByTag("CertificateDialog")!!.requireView()
            .findViewById<View>(R.id.btn_save).performClick()
        idleUntil { gallery.size() > 0 }
        val image = File(StandInApi.dir, "Certificate-${System.nanoTime()}.jpg").apply { writeBytes(gallery.toByteArray()) }

        // Signed out; the account comes back from its credential image.
        GlobalData.setToken(null)
        GlobalData.setUserInfo(null)
        tab.binding.ivSetting.performClick()
        MineTab.opened<MineInfoActivity>().binding.layoutRetrieve.performClick()
        val retrieve = MineTab.opened<RetrieveActivity>()
        retrieve.binding.txtCertificate.performClick()
        idleUntil { (retrieve.supportFragmentManager.findFragmentByTag("RetrieveAccountDialog") as? DialogFragment)?.dialog != null }
        (retrieve.supportFragmentManager.findFragmentByTag("RetrieveAccountDialog") as DialogFragment).dialog!!
            .findViewById<View>(R.id.txt_upload).performClick()
        // The gallery picker opens; the saved image is picked.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = image.path }))
        idleUntil { retrieve.isFinishing }
        assertEquals(owner.userId, GlobalData.token!!.userId)
    }
}
