/*
 * Sets up the AI area screen of an AiAreaFragment, or binds one of its entry rows, depending on
 * kind. With kind 3 the argument is a row view holder, and its AiEntry image is loaded at half
 * screen width. With any other kind the argument is the FragmentAiHomeBinding. Its two grids get
 * AiAreaAdapterHandler setups, its more button opens AiVideoActivity, and its pager refresh
 * requests movie/aiHome. Each refresh result stores its filter in fragment.title, which the more
 * button later sends as an extra, so that extra reflects the latest completed refresh.
 */
package com.media.blued_app.ui.home

import android.content.Intent
import android.view.View
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.grid
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.setup
import com.talrorel.core.impl.storage.message.db.dao.AiHomeFunction
import com.media.blued_app.R
import com.media.blued_app.databinding.FragmentAiHomeBinding
import com.media.blued_app.databinding.ItemAiEntryBinding
import com.media.blued_app.entity.AiEntry
import com.media.blued_app.entity.AiHomeBean
import com.media.blued_app.ext.loadShapeImage
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.blued_app.ui.ai.AiVideoActivity
import com.media.common.base.Configs
import com.media.common.base.ext.pageRefresh
import kotlinx.coroutines.flow.map
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * kind defaults to 0, which takes the page setup path; only the value 3 selects row binding.
 */
internal class AiAreaPageAction(
	private val fragment: AiAreaFragment,
	private val kind: Int = 0,
): (Any?) -> Unit {


	@OptIn(ExperimentalStdlibApi::class)
	override fun invoke(p1: Any?) {
		// Kind 3 binds one AI entry row; any other kind sets up the page.
		if (kind == 3) {
			val holder = p1 as BindingAdapter.BindingViewHolder
			val binding = holder.getBinding<ItemAiEntryBinding>()
			val model = holder.getModel<AiEntry>()

			// Half the screen width less SizeUtils.dp2px(16f). coerceAtLeast(1) keeps the size
			// passed to loadShapeImage positive when the subtraction reaches zero or below.
			val width = (fragment.resources.displayMetrics.widthPixels / 2) - SizeUtils.dp2px(16f)

			binding.ivEntry.loadShapeImage(model.img.orEmpty(), width.coerceAtLeast(1))
			return
		}
		val binding = p1 as FragmentAiHomeBinding
		binding.btnMore.visibility = View.GONE
		binding.rvEntry.grid(2)
		binding.rvEntry.dividerSpace(0)
		// The entry grid uses handler mode 0 with no gap, and the list grid below uses mode 1 with
		// 8dp gaps.
		binding.rvEntry.setup { AiAreaAdapterHandler(fragment, 0).invoke(this, it) }
		binding.rvList.grid(2)
		binding.rvList.dividerSpace(SizeUtils.dp2px(8f))
		binding.rvList.setup { AiAreaAdapterHandler(fragment, 1).invoke(this, it) }
		binding.btnMore.setDefaultDebounceClick {
			val context = fragment.requireContext()
			val intent = Intent(context, AiVideoActivity::class.java)
			// Before any refresh has finished, this carries whatever fragment.title already held.
			intent.putExtra("fallback_filter", fragment.title)
			intent.putExtra("title", "AI视频")
			context.startActivity(intent)
		}
		binding.pager.onRefresh {
			// Each response body from a_2.t is turned into an AiHomeBean by
			// AesResponseBodyConverter, and the cast throws if convert returns any other type.
			val flow = a_2.t(HashMap<String, Any>(), "movie/aiHome").map {
				AesResponseBodyConverter<AiHomeBean>(a_2.g(AiHomeBean::class.java, Configs.gson), typeOf<AiHomeBean>().javaType)
					.convert(it) as AiHomeBean
			}
			flow.pageRefresh(fragment, this) { data ->
				val bean = data as AiHomeBean
				// 填充数据
				fragment.title = bean.filter
				// List items use the full width less SizeUtils.dp2px(24f), unlike the half-width entry
				// images.
				val width = fragment.resources.displayMetrics.widthPixels - SizeUtils.dp2px(24f)
				// AiHomeFunction gets the bean and the full list width against fragment.binding;
				// showContent then replaces the loading state begun below.
				AiHomeFunction(bean, width, fragment).invoke(fragment.binding)
				fragment.binding.pager.showContent()
			}
		}
		// In BRV's PageRefreshLayout, showLoading also starts the onRefresh block by default, so
		// it must come after onRefresh is set.
		binding.pager.showLoading()
	}
}
