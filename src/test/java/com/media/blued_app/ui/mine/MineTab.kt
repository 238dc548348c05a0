package com.media.blued_app.ui.mine

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.media.blued_app.ui.AppStartTest
import com.media.blued_app.ui.MainActivity
import com.media.blued_app.ui.StandInApi
import com.media.stubserver.api.ApiState
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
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

    /** The mine tab, touched on the main screen, once user/info has answered. */
    fun mine(main: MainActivity): MineFragment {
        StandInApi.tap(main.binding.radioMine)
        val tab = main.tabFragments[5] as MineFragment
        StandInApi.idleFrames { tab.view != null && tab.binding.tvId.text.length > "ID:".length && tab.binding.rv2.childCount > 0 }
        return tab
    }

    /**
     * The app started again from its launcher screen, storage kept: a follow touched on the posts tab (Market haul's
     * author) reaches the server under [userId], and the mine tab shows its ID.
     */
    fun restartAs(userId: String, state: ApiState): MineFragment {
        val main = AppStartTest.startToMain()
        StandInApi.tap(main.findViewById(R.id.radio_posts))
        var follow: View? = null
        StandInApi.idleFrames {
            val title = ArrayList<View>().also { main.binding.root.findViewsWithText(it, "Market haul", View.FIND_VIEWS_WITH_TEXT) }
                .firstOrNull { it.isShown && IntArray(2).also(it::getLocationInWindow)[0] in 0 until it.rootView.width }
            follow = generateSequence(title) { it.parent as? View }.firstNotNullOfOrNull { it.findViewById<View>(R.id.btn_focus) }
            val (at, pages) = listOf(follow, main.binding.vp).map { IntArray(2).also { at -> it?.getLocationInWindow(at) }[1] }
            follow?.isShown == true && at + follow!!.height <= pages + main.binding.vp.height || false.also { StandInApi.swipeUp(main.binding.vp) }
        }
        StandInApi.tap(follow!!)
        StandInApi.idleFrames { state.has(userId, "users:follow", "102") }
        val tab = mine(main)
        assertEquals("ID:$userId", tab.binding.tvId.text.toString())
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

    /** A finger's drags on the screen that holds [view] until the view's middle shows on it, as a user scrolls to a row. */
    fun scrollTo(view: View) {
        val screen = generateSequence(view.parent as View) { it.parent as? View }.first { it is NestedScrollView }
        repeat(30) {
            val top = IntArray(2).also(screen::getLocationInWindow)[1]
            val middle = IntArray(2).also(view::getLocationInWindow)[1] + view.height / 2
            if (middle in top until top + screen.height) return
            // Up the screen to see what lies below, down for what lies above; held still before lifting, so it doesn't fling.
            val x = screen.width / 2f
            val from = top + screen.height / 2f
            val to = from + (if (middle < top) 1 else -1) * screen.height / 3f
            val time = SystemClock.uptimeMillis()
            val moves = (0..10).map { it to from + (to - from) * it / 10 } + (20 to to)
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0))
            moves.forEach { (i, y) -> view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 50L, MotionEvent.ACTION_MOVE, x, y, 0)) }
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 1_050, MotionEvent.ACTION_UP, x, to, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        error("not scrolled into view")
    }
}
