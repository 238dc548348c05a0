package com.media.blued_app.ui.home

import com.amazonaws.regions.a_2
import com.media.blued_app.databinding.FragmentHomeTagBinding
import com.media.blued_app.entity.TopTabItem
import com.media.common.base.core.BaseFragment
import com.media.common.base.ext.lifecycle

class HomeUpFragment : BaseFragment<FragmentHomeTagBinding>() {

	companion object

	var tabItems: ArrayList<TopTabItem>? = null

	private val topTab: TopTabItem? by lazy { arguments?.getSerializable("top_tab") as? TopTabItem }

	/**
	 * Both load hooks issue the same homeUp request.
	 */
	override fun onPrepareLoad() {
		onPostLoad()
	}

	override fun onPostLoad() {
		// only non-null values are sent
		val kws = HashMap<String, Any>()
		// "code" and "position" may be dropped, but "banner_style" is always sent: "ico" only when
		// the tab style is "video_7".
		arrayOf(
			"code" to topTab?.code,
			"position" to topTab?.position,
			"banner_style" to if (topTab?.style == "video_7") "ico" else "normal"
		).forEach { (key, value) ->
			if (value != null) kws[key] = value
		}

		BlockListFlow(a_2.t(kws, "movie/homeUp")).lifecycle(this) {
		}
	}
}
