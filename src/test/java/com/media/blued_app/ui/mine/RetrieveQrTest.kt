package com.media.blued_app.ui.mine

import android.content.ContentUris
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.media.blued_app.BluedApp
import com.media.blued_app.GlobalData
import com.media.blued_app.dialog.CertificateDialog
import com.media.blued_app.ui.AppStartRunner
import com.media.blued_app.ui.AppStartTest
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.tap
import com.media.common.base.net.NetFactory
import com.media.stubserver.StubServer
import com.media.stubserver.api.ApiArea
import net.media.app.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files

/**
 * The device's account, from the app's start on a phone, by touch: an account registered there, and one restored by
 * its credential card (the card the mine tab saves, picked on the recovery screen), is still the app's when it starts again.
 */
@RunWith(AppStartRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the card is drawn, saved and read back as real pixels
class RetrieveQrTest {

    companion object {
        private val server = StubServer.standard(Files.createTempDirectory("retrieve").toFile()).start(0)
    }

    @Test
    fun aRegisteredAndARestoredAccountStayTheDevicesWhenTheAppStartsAgain() {
        val api = server.area(ApiArea::class.java)
        NetFactory.getInstance().config.baseUrl = api.baseUrl()
        val app = ApplicationProvider.getApplicationContext<BluedApp>()
        var tab = MineTab.mine(AppStartTest.startToMain())
        val first = GlobalData.token!!.userId!!

        // The mine tab's credential entry, then its save button: the first account's card goes to the gallery.
        val gallery = ByteArrayOutputStream()
        shadowOf(app.contentResolver).apply {
            setNextDatabaseIdForInserts(1)
            registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery)
        }
        MineTab.row(tab.binding.rv2, tab.getString(R.string.mine_idcard)).let { MineTab.scrollTo(it); tap(it) }
        idleFrames { (tab.childFragmentManager.findFragmentByTag("CertificateDialog")?.view?.isLaidOut == true) }
        tap((tab.childFragmentManager.findFragmentByTag("CertificateDialog") as CertificateDialog).requireView().findViewById(R.id.btn_save))
        idleFrames { gallery.size() > 0 }
        val saved = File(app.cacheDir, "Certificate.jpg").apply { writeBytes(gallery.toByteArray()) }

        // A new account, registered from the settings' sign-in entry.
        MineTab.scrollTo(tab.binding.ivSetting)
        tap(tab.binding.ivSetting)
        tap(MineTab.opened<MineInfoActivity>().binding.layoutLoginRegister)
        val login = MineTab.opened<SignInActivity>()
        idleFrames { login.findViewById<View>(R.id.btn_register)?.isLaidOut == true }
        tap(login.findViewById(R.id.btn_register))
        val register = MineTab.opened<SignInActivity>()
        idleFrames { register.findViewById<View>(R.id.edit_confirm)?.isLaidOut == true }
        val name = "card${System.nanoTime() % 100000}"
        listOf(R.id.edit_phone, R.id.edit_password, R.id.edit_confirm).forEach { register.findViewById<EditText>(it).setText(name) }
        tap(register.findViewById(R.id.btn_login))
        idleFrames { register.isFinishing }
        tab = MineTab.restartAs(api.state.array("users").map { it.asJsonObject }.single { it["account_name"]?.asString == name }["user_id"].asString, api.state)

        // The first account back from the recovery screen, the saved card picked there.
        MineTab.scrollTo(tab.binding.ivSetting)
        tap(tab.binding.ivSetting)
        tap(MineTab.opened<MineInfoActivity>().binding.layoutRetrieve)
        val retrieve = MineTab.opened<RetrieveActivity>()
        tap(retrieve.binding.txtCertificate)
        var upload: View? = null
        idleFrames { upload = (retrieve.supportFragmentManager.findFragmentByTag("RetrieveAccountDialog") as DialogFragment?)?.dialog?.findViewById(R.id.txt_upload); upload?.isLaidOut == true }
        tap(upload!!)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = saved.path; path = saved.path; mimeType = "image/jpeg" }))
        idleFrames { retrieve.isFinishing }
        MineTab.restartAs(first, api.state)
    }
}
