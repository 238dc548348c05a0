package com.media.blued_app.ui.mh.comics

import android.app.Activity
import android.app.Application
import com.media.blued_app.bean.SearchType
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.posts.PostScreensPhoneTest.Companion.shot
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A comic's detail on a phone's screen: its Read button takes a tap. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, qualifiers = "w360dp-h640dp")
class ComicsDetailPhoneTest {

    @Test
    fun theReadButtonOpensTheReader() {
        val app = StandInApi.pointAppAtIt()
        StandInApi.storeWelcomeState()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ComicsDetailActivity.start(host, "c1", SearchType.Comics)
        val detail = Robolectric.buildActivity(ComicsDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleFrames { detail.binding.txtTitle.text.isNotEmpty() }
        shot(detail.window.decorView, "comics-detail")
        tap(detail.binding.btnRead)
        idleFrames { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(ComicsReadActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
