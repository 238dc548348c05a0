/*
 * Shows a tag's content under its title, with the launch data passed as the intent extras that
 * start sets. initView lays out the tab items one of two ways depending on SearchType. It also
 * wires ivSwitch, visible only for Video, so that toggling it forwards the checked state to the
 * current pager page when that page is added and implements SwitchAble. The style, params,
 * searchType and tab list are each resolved lazily on first use.
 */
package com.media.blued_app.ui.common

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.talrorel.core.impl.transfer.TransferLazyProvider
import com.media.blued_app.bean.SearchType
import com.media.blued_app.databinding.ActivityTagDetailsBinding
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ui.chat.CardBindingLambda
import com.media.common.base.abs.SwitchAble
import com.media.common.base.adapter.PagerAdapter
import com.media.common.base.core.BaseActivity
import net.bqmwdlcu.kkmhukqm.R

class TagDetailsActivity : BaseActivity<ActivityTagDetailsBinding>() {

    private val style by lazy { intent.getStringExtra("style") }
    /**
     * params and searchType are public Lazy objects rather than delegated properties, so callers
     * read them through value.
     */
    val params = lazy { TagDetailsExtractor(this, 1).invoke() as String? }
    val searchType = lazy { TagDetailsExtractor(this, 2).invoke() as SearchType }
    @Suppress("UNCHECKED_CAST")
    private val tabItems by lazy { TransferLazyProvider(19).invoke() as List<TopTabItem> }

    companion object {
        fun start(context: Context, filter: String?, title: String?, type: SearchType, style: String?) {
            Intent(context, TagDetailsActivity::class.java).apply {
                putExtra("filter", filter)
                putExtra("title", title)
                putExtra("style", style)
                // The cast selects the Parcelable overload of putExtra.
                putExtra("type", type as Parcelable)
            }.also { context.startActivity(it) }
        }
    }

    override fun initView() {
        setTitleText(intent.getStringExtra("title"))
        if (searchType.value == SearchType.Short) {
            // Short tabs need a non-empty name and code and a non-null value; if none qualify,
            // nothing is laid out.
            tabItems.filter { it.name.isNotEmpty() && it.code?.isNotEmpty() == true && it.value != null }
                .takeIf { it.isNotEmpty() }
                ?.also { androidx.datastore.core.DispatchLambda(28, it, this).invoke(binding) }
        } else if (tabItems.isNotEmpty()) {
            // Styles "1", "2", "3" and "6" use the long item layout
            CardBindingLambda(
                tabItems,
                this,
                if (style in listOf("1", "2", "3", "6")) R.layout.item_media_long else R.layout.item_media_short,
                if (style in listOf("1", "2", "3", "6")) 2 else 3,
                1
            ).invoke(binding)
        }
        binding.ivSwitch.isVisible = searchType.value == SearchType.Video
        binding.ivSwitch.setDefaultDebounceClick {
            androidx.datastore.core.LambdaDispatcher(this@TagDetailsActivity, 19).invoke(it)
        }
        // The page is looked up by currentItem in the PagerAdapter's fragments; any other adapter
        // type gives null, and the change is ignored.
        binding.ivSwitch.setOnCheckedChangeListener { isChecked ->
            val fragment = (binding.vp.adapter as? PagerAdapter)
                ?.let { it.fragments[binding.vp.currentItem] as Fragment }
            if (fragment != null && fragment.isAdded && fragment is SwitchAble) {
                fragment.setHoverEnabled(isChecked)
            }
        }
    }
}
