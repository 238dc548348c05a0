package com.media.common.base.core

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.media.common.base.databinding.LayoutEmptyBinding
import com.media.common.base.ext.lifecycle
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.flow
import net.bqmwdlcu.kkmhukqm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseFragmentTest {

    class BodyFragment : BaseFragment<LayoutEmptyBinding>() {
        var loads = 0
        override fun onLoadData() {
            loads++
        }

        fun body() = getBinding()
    }

    private fun host(): Pair<FragmentActivity, BodyFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BodyFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun bodyIsHostedInViewRootAndLoadingGivesWayToContent() {
        val (activity, fragment) = host()
        val body = fragment.requireView().findViewById<FrameLayout>(R.id.layout_body)!!
        assertSame(body, fragment.body().root.parent)

        val gate = CompletableDeferred<Unit>()
        var received: Any? = null
        flow<Any> { gate.await(); emit("page") }.lifecycle(fragment, { received = it }, true)
        idle()
        assertNotNull(activity.findViewById(R.id.loading_frame))
        assertNull(received)

        gate.complete(Unit)
        idle()
        assertNull(activity.findViewById(R.id.loading_frame))
        assertEquals("page", received)
    }

    @Test
    fun failedFlowShowsErrorViewAndRetryLoadsAgain() {
        val (activity, fragment) = host()
        val loadsBefore = fragment.loads
        flow<Any> { throw IOException("offline") }.lifecycle(fragment, {}, true)
        idle()
        assertNull(activity.findViewById(R.id.loading_frame))
        val body = fragment.requireView().findViewById<FrameLayout>(R.id.layout_body)!!
        val retry = body.findViewById<android.view.View>(R.id.btn_retry)!!

        retry.performClick()
        assertNull(body.findViewById(R.id.btn_retry))
        assertEquals(loadsBefore + 1, fragment.loads)
    }
}
