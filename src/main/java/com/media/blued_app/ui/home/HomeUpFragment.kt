/*
 * Loads a block list for one top tab and passes it, with the view binding, to HomeUpLambda. The
 * tab comes from the serialized "bean" argument. Its code and position, plus a banner style, form
 * the movie/homeUp request, and the resulting BlockListFlow is collected tied to this fragment's
 * lifecycle.
 */
package com.media.blued_app.ui.home

import com.amazonaws.regions.a_2
import com.media.blued_app.databinding.FragmentHomeTagBinding
import androidx.fragment.app.Fragment
import com.media.blued_app.entity.BlockList
import com.media.blued_app.entity.TopTabItem
import com.media.common.base.core.BaseFragment
import com.media.common.base.ext.lifecycle

class HomeUpFragment : BaseFragment<FragmentHomeTagBinding>() {

	companion object

	var tabItems: ArrayList<TopTabItem>? = null

	/**
	 * lazy caches its first result, so reading this before the arguments are set keeps null from
	 * then on.
	 */
	val topTab = lazy { arguments?.getSerializable("bean") as? TopTabItem }

	/** The up lists of the block's menus, one page each. */
	var fragments: List<Fragment> = emptyList()

	override fun onPrepareLoad() {
		onPostLoad()
	}

	override fun onPostLoad() {
		// only non-null values are sent
		val kws = HashMap<String, Any>()
		// Only style video_7 maps to ico; any other style, or a missing tab, gives normal, so
		// banner_style is always sent.
		arrayOf(
			"code" to topTab.value?.code,
			"position" to topTab.value?.position,
			"banner_style" to if (topTab.value?.style == "video_7") "ico" else "normal"
		).forEach { (key, value) ->
			if (value != null) kws[key] = value
		}

		BlockListFlow(a_2.t(kws, "movie/homeUp")).lifecycle(this, {
			HomeUpLambda(it as BlockList, this).invoke(binding)
		})
	}
}
