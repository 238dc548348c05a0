/*
 * Picks one of four UI actions by type and casts the three captured values to what that branch
 * needs. Type 8 switches the main screen to the posts tab and hands further work to that tab's
 * pager. Type 9 sends a URL either into the WebView or out to AdRouter. Type 10 exits the AI
 * platform screen or refreshes its buttons, and type 11 shows a banner. Any other type does
 * nothing.
 */
package androidx.camera.core.processing

import android.view.View
import android.webkit.WebView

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

import net.media.client.R

// Runs one of several merged callbacks, selected by [type], with up to three captured values.
class d_2(val value: Any?, val type: Int, val owner: Any?, val param: Any?) :
    Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            8 -> {
                val binding = value as ActMainBinding
                val activity = owner as MainActivity
                val posts = param as PostType.Posts
                binding.radioGroup.check(R.id.radio_posts)
                // Index 4 of tabFragments is assumed to be the SquareFragment; the follow-up
                // runnable is posted to its pager's queue, so it runs on a later UI-thread pass
                // rather than inside this call.
                val fragment = activity.tabFragments[4] as SquareFragment
                (fragment.binding as FragmentPosts1Binding).vp
                    .post(androidx.constraintlayout.motion.widget.DispatchRunnable(19, posts, fragment))
            }
            9 -> {
                val url = value as String
                val activity = owner as WebActivity
                val jsInterface = param as WebActivity.MyJavascriptInterface
                val trimmedUrl = url.trim()
                val isElinkScheme = trimmedUrl.startsWith(activity.scheme + "elink")
                val webView = jsInterface.webView
                if (isElinkScheme) {
                    val decodedUrl = WebActivity.decodeUrl(WebActivity.extractUrl(trimmedUrl))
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
                    AdRouter.openUrl(jsInterface.activity, trimmedUrl)
                }
            }
            10 -> {
                val activity = value as AiPlatformActivity
                val webView = owner as WebView
                val url = param as String?
                activity.pendingRunnable = null
                // A null WebView URL compares as an empty string, and a null captured url never
                // matches. The screen exits only when the page is still the captured url and there
                // is no back history.
                if ((webView.url ?: "").equals(url) && !webView.canGoBack()) {
                    activity.lastUrl = null
                    activity.exitThenFinish()
                } else {
                    activity.lastUrl = null
                    activity.updateNavButtons()
                }
            }
            11 -> {
                val fragment = value as AiAreaFragment
                // The binding and paths are cast only while the fragment is added.
                if (fragment.isAdded) {
                    val binding = owner as FragmentAiHomeBinding
                    val paths = param as List<String>
                    binding.bannerAd.visibility = View.VISIBLE
                    binding.bannerAd.bindBanner(paths)
                }
            }
        }
    }
}
