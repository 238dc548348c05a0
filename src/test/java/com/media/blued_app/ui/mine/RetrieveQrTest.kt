package com.media.blued_app.ui.mine

import android.app.Application
import android.content.ContentUris
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.DialogFragment
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.media.blued_app.GlobalData
import com.media.blued_app.dialog.CertificateDialog
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleUntil
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File

/** Account recovery by the credential card: the card the mine tab saves, picked on the recovery screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the card is drawn, saved and read back as real pixels
class RetrieveQrTest {

    @Test
    fun theSavedCredentialCardRestoresTheAccount() {
        val app = StandInApi.pointAppAtIt()
        val registered = SignInFlowTest.signIn("qr-${System.nanoTime()}", "pw", "register")
        GlobalData.setToken(registered)
        val tab = MineTab.open()

        // The mine tab's credential entry, then its save button: the card goes to the gallery.
        val gallery = ByteArrayOutputStream()
        shadowOf(tab.requireContext().contentResolver).apply {
            setNextDatabaseIdForInserts(1)
            registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery)
        }
        MineTab.row(tab.binding.rv2, tab.getString(R.string.mine_idcard)).performClick()
        idleUntil { (tab.childFragmentManager.findFragmentByTag("CertificateDialog")?.view?.isLaidOut == true) }
        val card = tab.childFragmentManager.findFragmentByTag("CertificateDialog") as CertificateDialog
        card.requireView().findViewById<View>(R.id.btn_save).performClick()
        idleUntil { gallery.size() > 0 }
        val saved = File(app.cacheDir, "Certificate.jpg").apply { writeBytes(gallery.toByteArray()) }

        // Signed out, then the recovery screen from the settings, and the saved card picked there.
        GlobalData.setToken(null)
        GlobalData.setUserInfo(null)
        tab.binding.ivSetting.performClick()
        MineTab.opened<MineInfoActivity>().binding.layoutRetrieve.performClick()
        val retrieve = MineTab.opened<RetrieveActivity>()
        retrieve.binding.txtCertificate.performClick()
        idleUntil { retrieve.supportFragmentManager.findFragmentByTag("RetrieveAccountDialog") != null }
        (retrieve.supportFragmentManager.findFragmentByTag("RetrieveAccountDialog") as DialogFragment)
            .requireDialog().findViewById<View>(R.id.txt_upload).performClick()
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = saved.path; path = saved.path; mimeType = "image/jpeg" }))

        idleUntil { retrieve.isFinishing }
        assertEquals(registered.userId, GlobalData.token!!.userId)
        assertNotEquals(registered.token, GlobalData.token!!.token)
    }
}
