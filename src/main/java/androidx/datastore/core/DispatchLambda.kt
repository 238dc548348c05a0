package androidx.datastore.core

import android.view.View
import com.media.blued_app.bean.SearchType
import com.media.blued_app.databinding.FragmentPosts2Binding
import com.media.blued_app.ui.mh.MhFragment
import com.media.blued_app.ui.search.SearchHomeActivity

/**
 * Click actions chosen by [kind]. 29: the search button of the comics/cartoon/novel screen opens the
 * search of the page shown (0 comics, 1 cartoon, any other novels).
 */
class DispatchLambda(private val kind: Int, private val binding: Any?, private val owner: Any?) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (kind) {
            29 -> {
                val type = when ((binding as FragmentPosts2Binding).vp.currentItem) {
                    0 -> SearchType.Comics
                    1 -> SearchType.Cartoon
                    else -> SearchType.Novel
                }
                SearchHomeActivity.start((owner as MhFragment).requireContext(), type)
            }
            else -> throw IllegalArgumentException("no kind $kind")
        }
    }
}
