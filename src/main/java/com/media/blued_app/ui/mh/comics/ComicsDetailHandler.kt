/*
 * Drives the comic or novel detail screen. Any selector other than 0 receives the activity binding
 * and fills the header views from the VideoDetail. It marks locally unlocked chapters viewable and
 * feeds the first fragment a preview of the chapters and related items. Finally it wires the read
 * button to a new instance with selector 0. That instance opens the last-read or first chapter, or
 * starts a coin unlock or the VIP page when the chapter is locked.
 */
package com.media.blued_app.ui.mh.comics

import android.view.View
import com.media.blued_app.adapter.ChapterAdapter
import com.media.blued_app.adapter.ComicsAdapter
import com.media.blued_app.bean.SearchType
import com.media.blued_app.binding.bindTags
import com.media.blued_app.databinding.ActivityComicsDetailBinding
import com.media.blued_app.databinding.FragmentComicsDetailBinding
import com.media.blued_app.dialog.VerifyDialog
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.ext.loadImage
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ui.cache.CacheAdapterLambda
import com.media.blued_app.ui.mine.VipActivity
import com.media.common.base.ext.lifecycle

// Selector 0 handles the read button click; any other selector binds the detail to the activity's views.
class ComicsDetailHandler(private val detail: VideoDetail, private val activity: ComicsDetailActivity, private val selector: Int) : Function1<Any?, Unit> {
	override fun invoke(payload: Any?): Unit = when (selector) {
		0 -> {
			// Falls back to the first chapter when the chapter list doesn't contain the last read chapter
			val result = detail.chapter?.firstOrNull { it.id == detail.lastChapterId } ?: detail.chapter?.firstOrNull()
			// A null result, which happens when the chapter list is null or empty, falls into the
			// else branch, where its type is null and nothing happens.
			if (result != null && result.canView) {
				activity.openReader(result.id.orEmpty())
			} else {
				val type = result?.type
				if (type == "money") {
					// The loaded flag keeps repeated taps from issuing more user info requests;
					// this class never clears it.
					if (!activity.loaded) {
						activity.loaded = true
						ChapterAdapterFlow(com.amazonaws.regions.a_2.t(HashMap(), "user/info")).lifecycle(
							activity,
							ChapterUnlockCallback(activity, result),
							errorCallback = { ComicsDetailErrorHandler(activity, 0)(it) as Boolean }
						)
					}
				} else if (type == "vip") {
					// Locked chapters of any type other than money or vip get no response.
					VipActivity.start(activity)
				}
			}
			Unit
		}

		else -> {
			val binding = payload as ActivityComicsDetailBinding
			if (detail.typeStr == "captcha") {
				VerifyDialog(false, { CacheAdapterLambda(12)(it) }).show(activity.supportFragmentManager, "dialog")
			}
			activity.setTitleText(detail.name)
			detail.noVipError
			val ivsound: View = binding.ivSound
			// 0 and 8 are View.VISIBLE and View.GONE, so the sound icon shows only for audio
			// items.
			ivsound.visibility = if (detail.ico == "audio") {
				0
			} else {
				8
			}
			binding.ivCover.loadImage(detail.img)
			binding.imgBack.loadImage(detail.img)
			binding.btnCollect.isChecked = detail.hasFavorite
			binding.txtTitle.text = detail.name
			binding.tvCate.text = if (activity.searchType == SearchType.Comics) {
				detail.category
			} else {
				detail.categoryName
			}
			binding.tvSub.text = detail.subTitle

			val clickText = detail.clickText
			// The preformatted text wins when it is non-empty; for example, an empty clickText
			// with click 120 shows 120.
			val click = if (clickText != null && clickText.length > 0) detail.clickText else detail.click
			val favoriteText = detail.favoriteText
			val favorite = if (favoriteText != null && favoriteText.length > 0) detail.favoriteText else detail.favorite
			binding.tvDes.text = click + "人气 | " + favorite + "收藏"
			binding.tvContent.text = detail.description
			val textview3: View = binding.tvContent
			val str3 = detail.description
			// The description view is hidden when the text is null or empty.
			val int1 = if (str3 != null && str3.length > 0) 0 else 8
			textview3.visibility = int1
			binding.rv.bindTags(detail.tags, activity.searchType)

			val chapter = detail.chapter
			if (chapter != null) {
				for (item in chapter) {
					if (activity.selectedChapters.contains(item.id)) {
						item.canView = true
					}
				}
			}
			// This relies on ComicsDetailSupplier placing ComicsDetailFragment first in the
			// fragment list.
			val fragment = activity.fragments.value.first() as ComicsDetailFragment
			fragment.detail = detail
			val chapters = detail.chapter
			// A null chapter list leaves the preview adapter and the chapter button as they were.
			if (chapters != null) {
				// The detail page previews at most three chapters
				if (chapters.size > 3) {
					// For example, with 5 chapters the preview shows indices 0 to 2 and the button
					// to see them all becomes visible; subList is a view backed by the full list.
					fragment.chapterAdapter.value.models = chapters.subList(0, 3)
					val btnChapter: View = fragment.requireBinding().btnChapter
					btnChapter.visibility = View.VISIBLE
				} else {
					fragment.chapterAdapter.value.models = chapters
					val btnChapter: View = fragment.requireBinding().btnChapter
					btnChapter.visibility = View.GONE
				}
			}
			fragment.comicsAdapter.value.models = detail.relationComics
			ComicsDetailViewHandler(detail, fragment).invoke(fragment.requireBinding())
			// The new handler captures this same detail object, so the canView flags set above
			// apply when reading.
			binding.btnRead.setDefaultDebounceClick(ComicsDetailHandler(detail, activity, 0))
			Unit
		}
	}
}
