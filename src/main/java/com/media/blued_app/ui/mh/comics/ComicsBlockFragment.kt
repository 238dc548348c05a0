/*
 * Supplies the comics endpoints, search type and adapters that the shared block fragment uses, and
 * reads its tab from the fragment arguments. After the base class renders a block list, the
 * block's buttons are rebuilt into one top category row whose items open the comics more page.
 */
package com.media.blued_app.ui.mh.comics

import android.os.Build
import android.os.Parcelable
import com.media.blued_app.adapter.HomeItemAdapter
import com.media.blued_app.adapter.HomeMediaAdapter
import com.media.blued_app.bean.ComicsType
import com.media.blued_app.bean.Items
import com.media.blued_app.bean.SearchType
import com.media.blued_app.bean.TopCate
import com.media.blued_app.entity.BlockList
import com.media.blued_app.entity.Buttons
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ui.common.CommonBlockFragment

class ComicsBlockFragment : CommonBlockFragment() {

    companion object

    /**
     * The same instance is returned by topCateAdapter, so the models set in renderBlockList reach
     * whatever the base class shows through it.
     */
    private val itemAdapter = HomeItemAdapter(4)

    override fun getTopTab(): TopTabItem {
        val bundle = arguments
        // Tab bean passed in the fragment arguments under "bean"
        val item = if (bundle == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("bean", TopTabItem::class.java)
        } else {
            bundle.getParcelable<Parcelable>("bean") as? TopTabItem
        }
        // A missing bundle, a missing "bean" or one of another type throws here.
        return item!!
    }

    override fun getListUrl() = "comics/home"

    override val searchPath = "comics/search"

    override fun getSearchType(): SearchType {
        return SearchType.Comics
    }

    override fun createMediaAdapter(): HomeMediaAdapter {
        return HomeMediaAdapter(SearchType.Comics)
    }

    override val topCateAdapter: HomeItemAdapter
        get() = itemAdapter

    /**
     * Opens the "more" page of a top button; its ico picks the page type, and a "tab" show type
     * shows the block's tabs.
     */
    private val buttonClickListen: (Buttons) -> Unit = { buttons ->
        val type = when (buttons.ico) {
            "special" -> ComicsType.Topics
            "day" -> ComicsType.Daily
            "free" -> ComicsType.Free
            else -> ComicsType.End
        }
        ComicsMoreActivity.start(requireContext(), buttons.name, buttons.filter, type, buttons.showType == "tab")
    }
    override fun renderBlockList(blockList: BlockList) {
        super.renderBlockList(blockList)
        // The models are replaced on every render with a one-element list; for example, three
        // buttons become one TopCate holding three Items.
        itemAdapter.models = (
            listOf(TopCate(blockList.buttons.map { buttons ->
                Items(
                    image = buttons.icon,
                    title = buttons.name,
                    show_type = buttons.showType,
                    filters = buttons.filter
                ) {
                    // Each item's click captures its own button.
                    buttonClickListen.invoke(buttons)
                }
            }))
        )
    }

}
