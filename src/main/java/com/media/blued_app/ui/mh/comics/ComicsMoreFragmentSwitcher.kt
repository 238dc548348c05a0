/*
 * Builds the content fragment of ComicsMoreActivity once its data has loaded and adds it to the
 * R.id.fl container. Kind 0 takes a BlockList and passes a copy of its comicsItems to a
 * TabFragment. Any other kind passes the plain list to a DailyFragment.
 */
package com.media.blued_app.ui.mh.comics

import androidx.core.os.bundleOf
import com.media.blued_app.entity.BlockList
import net.media.client.R

// Adds the list fragment of ComicsMoreActivity once its data arrived.
class ComicsMoreFragmentSwitcher(
    private val activity: ComicsMoreActivity,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> {
            val blockList = arg as BlockList
            val transaction = activity.supportFragmentManager.beginTransaction()
            val fragment = TabFragment()
            fragment.arguments = bundleOf("list" to ArrayList(blockList.comicsItems))
            // The fragment is added rather than replaced, so a second call puts another fragment
            // into the same container.
            transaction.add(R.id.fl, fragment)
            transaction.commit()
            Unit
        }
        else -> {
            val list = arg as List<*>
            val transaction = activity.supportFragmentManager.beginTransaction()
            val fragment = DailyFragment()
            fragment.arguments = bundleOf("list" to list)
            transaction.add(R.id.fl, fragment)
            transaction.commit()
            Unit
        }
    }
}
