package callbacks

import android.view.View
import com.media.blued_app.bean.SearchType
import com.media.blued_app.ui.dark.DarkFragment
import com.media.blued_app.ui.mine.VipActivity
import com.media.blued_app.ui.search.SearchHomeActivity

/** Clicks of the dark-zone screen: kind 0 opens the dark-zone search, any other kind the VIP screen. */
class DarkClickHandler(private val fragment: DarkFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (kind) {
            0 -> SearchHomeActivity.start(fragment.requireContext(), SearchType.Dark)
            else -> VipActivity.start(fragment.requireContext())
        }
    }
}
