package com.media.blued_app.ui.mine

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.media.blued_app.ui.StandInApi
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import net.media.app.R
import java.time.Duration

/** The mine tab as the main screen shows it, and the screens its clicks open (the tests' host part). */
object MineTab {

    /** The tab in a plain host activity, its first user/info answered. */
    fun open(): MineFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        StandInApi.idleUntil { tab.binding.tvId.text.length > "ID:".length }
        return tab
    }

    /** The clickable part of the list's row that shows [label]. */
    fun row(list: RecyclerView, label: String): View {
        StandInApi.idleUntil { list.children.any { label in StandInApi.texts(it) } }
        return list.children.first { label in StandInApi.texts(it) }.let { it.findViewById<View>(R.id.root) ?: it }
    }

    /** The screen the last click started, opened with the intent the app built. */
    inline fun <reified A : Activity> opened(): A = launched<A>().get()

    inline fun <reified A : Activity> launched(): ActivityController<A> {
        val intent: Intent = checkNotNull(shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity) { "no screen opened for ${A::class.java.simpleName}" }
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup()
    }

    /** Lets the clock run (delays on the main thread) until done() holds. */
    fun waitUntil(done: () -> Boolean) = StandInApi.idleUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        done()
    }
}
