package com.media.blued_app.ui.posts

import android.app.Application
import android.content.Intent
import android.view.View
import com.media.blued_app.GlobalData
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.StandInApi.texts
import com.media.blued_app.ui.mine.AppStoreActivity
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app centre: a partner app opened by a tap on its grid cell, and its click tracked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class AppCentreTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = StandInApi.pointAppAtIt()
        StandInApi.storeWelcomeState()
    }

    @Test
    fun aPartnerAppOpensAndItsClickIsTracked() {
        val store = Robolectric.buildActivity(AppStoreActivity::class.java).setup().get()
        idleFrames { texts(store.binding.root).contains("Partner Maps") }
        val fragment = store.supportFragmentManager.fragments.filterIsInstance<AppFragment>().single()
        val list = fragment.binding.rv
        val cell = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Partner Maps") }
        // A finger's tap where its cell shows in the grid.
        StandInApi.tap(cell.findViewById<View>(R.id.root))

        // Its download page opens outside the app.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://apps.example/maps.apk", opened.dataString)
        idleFrames {
            StandInApi.api.state.array("tracks").any {
                it.asJsonObject["object_type"].asString == "app" && it.asJsonObject["object_id"].asString == "a1"
            }
        }
    }

}
