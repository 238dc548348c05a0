package androidx.camera.core.processing

import android.view.View
import android.webkit.WebView

import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.utils.Threads
import androidx.core.util.Preconditions
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener

import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.media.blued_app.AdRouter
import com.media.blued_app.bean.PostType
import com.media.blued_app.binding.bindBanner
import com.media.blued_app.databinding.ActMainBinding
import com.media.blued_app.databinding.FragmentAiHomeBinding
import com.media.blued_app.databinding.FragmentPosts1Binding
import com.media.blued_app.ui.MainActivity
import com.media.blued_app.ui.WebActivity
import com.media.blued_app.ui.ai.AiPlatformActivity
import com.media.blued_app.ui.home.AiAreaFragment
import com.media.blued_app.ui.posts.SquareFragment

import java.util.concurrent.atomic.AtomicBoolean

import net.media.client.R

// Runs one of several merged callbacks, selected by [type], with up to three captured values.
class d_2(val value: Any?, val type: Int, val owner: Any?, val param: Any?) :
    Runnable {

    /**
     * The callback is dropped and type 12 is fixed, which routes run() to the else branch.
     */
    constructor(
        scheduler: DefaultScheduler,
        transportContext: TransportContext,
        callback: androidx.media3.common.a_2?,
        event: EventInternal
    ) : this(scheduler, 12, transportContext, event)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> {
                val processor = value as DefaultSurfaceProcessor
                // processor.q picks which of the two runnables runs. Exactly one of them runs.
                if (processor.q) {
                    (owner as Runnable).run()
                } else {
                    (param as Runnable).run()
                }
            }
            1 -> {
                val node = value as SurfaceProcessorNode
                node.a(owner as SurfaceEdge, param as Map.Entry<Nothing, Nothing>)
            }
            2 -> {
                val processingCancelled = value as AtomicBoolean
                val sessionConfigBuilder = owner as SessionConfig.Builder
                val captureCallback = param as CameraCaptureCallback?
                Preconditions.f(
                    "Surface update cancellation should only occur on main thread.",
                    Threads.b()
                )
                // The precondition above ties this branch to the main thread, as its message
                // states. The cancelled flag is set before the capture callback is handed to the
                // builder.
                processingCancelled.set(true)
                sessionConfigBuilder.n(captureCallback)
            }
            3 -> {
                val logger = value as AudioRendererEventListener.EventDispatcher
                val i = Util.a
                val listener = logger.b
                val evaluation = param as DecoderReuseEvaluation?
                listener.onAudioInputFormatChanged(owner as Format, evaluation)
            }
            4 -> {
                val logger = value as DrmSessionEventListener.EventDispatcher
                val listener = owner as DrmSessionEventListener
                val exception = param as Exception?
                listener.z(logger.a, logger.b, exception)
            }
            5 -> {
                val logger = value as MediaSourceEventListener.EventDispatcher
                val listener = owner as MediaSourceEventListener
                val data = param as MediaLoadData?
                listener.onDownstreamFormatChanged(logger.a, logger.b, data)
            }
            6 -> {
                val logger = value as VideoRendererEventListener.EventDispatcher
                val i = Util.a
                val listener = logger.b
                val evaluation = param as DecoderReuseEvaluation?
                listener.onVideoInputFormatChanged(owner as Format, evaluation)
            }
            7 -> {
                val logger = value as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher
                val listener = owner as com.google.android.exoplayer2.drm.DrmSessionEventListener
                val exception = param as Exception?
                listener.a(logger.a, logger.b, exception)
            }
            8 -> {
                val binding = value as ActMainBinding
                val activity = owner as MainActivity
                val posts = param as PostType.Posts
                binding.radioGroup.check(R.id.radio_posts)
                // Index 4 of the tab list must be a SquareFragment, or the cast throws. The
                // posting is deferred to the ViewPager's queue, so it runs after the radio check.
                val fragment = (activity.tabFragments.value as List<*>)[4] as SquareFragment
                (fragment.binding as FragmentPosts1Binding).vp
                    .post(androidx.constraintlayout.motion.widget.a_2(19, posts, fragment))
            }
            9 -> {
                val url = value as String
                val activity = owner as WebActivity
                val jsInterface = param as WebActivity.MyJavascriptInterface
                // The URL is trimmed once, and every prefix test uses the trimmed form.
                val trimmedUrl = url.trim()
                val isElinkScheme = trimmedUrl.startsWith(activity.linkScheme + "elink")
                val webView = jsInterface.webView
                if (isElinkScheme) {
                    val decodedUrl = WebActivity.decodeUrl(WebActivity.extractUrl(trimmedUrl))
                    // An elink whose decoded target is blank loads nothing.
                    if (decodedUrl.isNotBlank()) {
                        webView.loadUrl(decodedUrl)
                    }
                } else if (trimmedUrl.startsWith("inner://")) {
                    val processedUrl = trimmedUrl.removePrefix("inner://")
                    val decodedUrl = WebActivity.decodeUrl(processedUrl)
                    webView.loadUrl(decodedUrl)
                } else if (trimmedUrl.startsWith("http://") || trimmedUrl.startsWith("https://")) {
                    webView.loadUrl(trimmedUrl)
                } else {
                    // Any other scheme goes to AdRouter with the activity held by the JS
                    // interface, not the WebView.
                    AdRouter.openUrl(jsInterface.activity, trimmedUrl)
                }
            }
            10 -> {
                val activity = value as AiPlatformActivity
                val webView = owner as WebView
                val url = param as String?
                activity.progressiveTimeoutRunnable = null
                // A null current URL is treated as empty. The timeout path runs only if the page
                // never moved from url and has no back history.
                if ((webView.url ?: "").equals(url) && !webView.canGoBack()) {
                    activity.pendingState = null
                    activity.handleLoadTimeout()
                } else {
                    activity.pendingState = null
                    activity.updateNavigationButtons()
                }
            }
            11 -> {
                val fragment = value as AiAreaFragment
                // The binding and paths are cast only when fragment.G() returns true.
                if (fragment.G()) {
                    val binding = owner as FragmentAiHomeBinding
                    val paths = param as List<String>
                    binding.bannerAd.visibility = View.VISIBLE
                    binding.bannerAd.bindBanner(paths)
                }
            }
            else -> {
                val scheduler = value as DefaultScheduler
                val transportContext = owner as TransportContext
                val eventInternal = param as EventInternal
                try {
                    // The backend is looked up by transportContext.b(). If none is registered,
                    // only a warning is logged and the event goes no further.
                    val tb = scheduler.c.a(transportContext.b())
                    if (tb == null) {
                        val message = "Transport backend '${transportContext.b()}' is not registered"
                        DefaultScheduler.f.warning(message)
                        IllegalArgumentException(message)
                    } else {
                        // The event is passed through the backend before the result is handed to
                        // scheduler.e.
                        val newInternal = tb.b(eventInternal)
                        scheduler.e.b(f(scheduler, transportContext, newInternal))
                    }
                } catch (e: Exception) {
                    // Every exception is only logged, so a scheduling failure never leaves run().
                    DefaultScheduler.f.warning("Error scheduling event " + e.message)
                }
            }
        }
    }
}
