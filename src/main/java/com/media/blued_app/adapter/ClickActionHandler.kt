/*
 * Routes click and layout callbacks from several screens through one Function2, with the
 * constructor's type picking a branch of invoke and target being cast to the screen or adapter
 * that branch expects. Most branches read the row model from the BindingViewHolder passed as
 * first, then start an activity, load another page, switch a chapter or change playback speed.
 * Branch 0 returns a layout id and the other known branches end at the shared return of Unit. An
 * unknown type throws IllegalArgumentException.
 */
package com.media.blued_app.adapter

import com.amazonaws.regions.a_2
import com.drarelia.analyticssdk.enums.ClickItemTypeEnum
import com.drake.brv.BindingAdapter
import com.media.blued_app.AdRouter
import com.media.blued_app.entity.ChapterItem
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.entity.MediaList
import com.media.blued_app.entity.PostItem
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.ext.openShortVideo
import com.media.blued_app.ext.parseMap
import com.media.blued_app.ui.common.CommonBlockFragment
import com.media.blued_app.ui.common.FlowFragment
import com.media.blued_app.ui.common.HistoryFragment
import com.media.blued_app.ui.mh.novel.NovelPlayActivity
import com.media.blued_app.ui.mh.novel.NovelReadActionHandler
import com.media.blued_app.ui.mh.novel.NovelReadActivity
import com.media.blued_app.ui.mh.skit.SkitBlockFragment
import com.media.blued_app.ui.mine.UpActivity
import com.media.blued_app.ui.mine.child.SubscribeFragment
import com.media.blued_app.ui.mine.child.VideoListFragment
import com.media.blued_app.ui.play.VideoDetailActivity
import com.media.blued_app.ui.posts.image.ImageFragment
import com.media.blued_app.ui.posts.image.ImageNewFragment
import com.media.blued_app.ui.posts.post.PostDetailsActivity
import com.media.blued_app.ui.shortvideo.TiktokActivity
import com.media.blued_app.ui.shortvideo.TiktokFragment
import com.media.blued_app.utils.AnalyticsHelper
import com.media.common.base.ext.lifecycleLoadingDialog
import com.media.common.base.util.ToastUtil
import net.media.app.R

// One callback class shared by several call sites; [type] selects which one runs.
class ClickActionHandler(val target: Any?, val type: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The meaning of first and second depends on type, and a wrong argument type throws
     * ClassCastException. Type 0 returns a layout id and every other branch returns Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Each branch casts target to a different class, so a handler built with the wrong target
        // for its type fails with ClassCastException on the first call.
        when (type) {
            0 -> {
                return (target as MediaAdapter).run {
                    // Sources "4" and "7" share the short layout, and any other value, including
                    // null, gives the long layout. For example, source "6" yields
                    // item_media_style6.
                    when (source) {
                        "4" -> R.layout.item_media_short
                        "5" -> R.layout.item_media_style5
                        "6" -> R.layout.item_media_style6
                        "7" -> R.layout.item_media_short
                        else -> R.layout.item_media_long
                    }
                }

            }

            // Loads the next page of items for one block row and then refreshes that row.
            1 -> {
                (target as CommonBlockFragment).run {
                    val holder = first as BindingAdapter.BindingViewHolder
                    // The position is read before the asynchronous load, and the callback uses it
                    // to refresh that row.
                    val position = holder.bindingAdapterPosition
                    val mediaList = holder.getModel<MediaList>()
                    // The block's filter string is parsed into the request parameters, or an empty
                    // HashMap is used when there is no filter.
                    val paramsMap = mediaList.filter?.parseMap() ?: HashMap()
                    // The prefix increment writes the new page back onto the model before the
                    // request is sent. A model on page 1 asks for page 2 and keeps 2 whether or
                    // not any items come back.
                    paramsMap["page"] = ++mediaList.page
                    paramsMap["page_size"] = mediaList.pageSize
                    paramsMap["position"] = getSearchType().position
                    // Only the SkitBlockFragment subclass adds the is_douyin flag, and the other
                    // parameters are the same for every block fragment.
                    if (this is SkitBlockFragment) {
                        paramsMap["is_douyin"] = "y"
                    }

                    CommonBlockFragment.MediaItemsFlow(
                        a_2.t(paramsMap, searchPath)
                    )
                        .lifecycleLoadingDialog(this, {
                            // The first result replaces an empty list, and later pages are
                            // appended.
                            val page = it as List<MediaItem>
                            if (mediaList.items.isEmpty()) {
                                mediaList.items = page
                            } else {
                                mediaList.items = mediaList.items + page
                            }
                            // Only this block's row is rebound, so its nested list shows the
                            // merged items.
                            holder.adapter.notifyItemChanged(position)
                        })
                }
            }

            // Branches 2, 3 and 6 open the user page for the row's userId and do nothing when it
            // is null.
            2 -> {
                (target as FlowFragment).run {
                    (first as BindingAdapter.BindingViewHolder).run {
                        getModel<MediaItem>().userId?.let {
                            UpActivity.start(requireContext(), it)
                        }
                    }
                }
            }

            3 -> {
                (target as HistoryFragment).run {
                    (first as BindingAdapter.BindingViewHolder).run {

                        getModel<MediaItem>().userId?.let {
                            UpActivity.start(requireContext(), it)
                        }
                    }
                }
            }

            // Tapping the chapter that is already open does nothing, and any other chapter closes
            // the drawer and loads that chapter.
            4 -> {
                (target as NovelPlayActivity).run {
                    (first as BindingAdapter.BindingViewHolder).run {
                        val chapterItem = getModel<ChapterItem>()
                        if (chapterItem.id != novelId.value) {
                            binding.drawerLayout.closeDrawers()
                            chapterIndex = absoluteAdapterPosition
                            binding.run {
                                // With one chapter both arrows are disabled. Otherwise rewind is
                                // off at index 0 and forward is off at the last index. With 5
                                // chapters at index 4, 4 < 4 is false, so forward is disabled.
                                if (chapterList().size == 1) {
                                    ivRewind.isEnabled = false
                                    ivForward.isEnabled = false
                                } else {
                                    ivRewind.isEnabled = chapterIndex != 0
                                    ivForward.isEnabled = chapterIndex < chapterList().size - 1
                                }
                            }
                            // A null chapter id throws NullPointerException here, after the drawer
                            // and buttons have already been updated.
                            fetchChapter(chapterItem.id!!)
                        }
                    }
                }
            }

            // Same chapter switch as branch 4, except that the arrow state is updated by
            // NovelReadActionHandler type 14 with this binding.
            5 -> {
                (target as NovelReadActivity).run {
                    (first as BindingAdapter.BindingViewHolder).run {
                        val chapterItem = getModel<ChapterItem>()
                        if (chapterItem.id != parentId.value) {
                            binding.drawerLayout.closeDrawers()
                            chapterIndex = absoluteAdapterPosition
                            // This runs after chapterIndex is set, so the handler sees the new
                            // index.
                            NovelReadActionHandler(target, 14).invoke(binding)
                            fetchChapter(chapterItem.id!!)
                        }
                    }
                }
            }

            6 -> {
                (target as SubscribeFragment).run {
                    (first as BindingAdapter.BindingViewHolder).run {
                        getModel<UserInfo>().userId?.let {
                            UpActivity.start(requireContext(), it)
                        }
                    }
                }
            }

            7 -> {
                (target as VideoListFragment).run {
                    (first as BindingAdapter.BindingViewHolder).run {
                        // The item id is passed even when it is null.
                        VideoDetailActivity.start(requireContext(), getModel<MediaItem>().id, null)
                    }
                }
            }

            // Records the click against the fragment's keyword with the row's model position
            // before it opens or rejects the post.
            8 -> {
                (target as ImageFragment).run {
                    (first as BindingAdapter.BindingViewHolder).run {
                        val data = getModel<PostItem>()
                        AnalyticsHelper.trackKeywordClick(
                            keyword,
                            data.id,
                            ClickItemTypeEnum.VIDEO,
                            modelPosition
                        )
                        // Only status 1 opens the post details, and every other status shows a
                        // toast instead. A null post id is passed as an empty string.
                        if (data.status == 1) {
                            PostDetailsActivity.start(
                                context,
                                data.id ?: "",
                                postType
                            )
                        } else {
                            ToastUtil.toast("图片未上架,请稍等")
                        }

                    }
                }

            }

            // Same status check as branch 8, but no analytics event is sent.
            9 -> {
                (target as ImageNewFragment).run {
                    (first as BindingAdapter.BindingViewHolder).run {
                        val data = getModel<PostItem>()
                        if (data.status == 1) {
                            PostDetailsActivity.start(
                                context,
                                data.id ?: "",
                                postType
                            )
                        } else {
                            ToastUtil.toast("图片未上架,请稍等")
                        }
                    }
                }
            }

            // Here target is the adapter itself, and context comes from the view holder.
            10 -> {
                (target as BindingAdapter).run {
                    (first as BindingAdapter.BindingViewHolder).run {
                        val item = getModel<MediaItem>()
                        when {
                            // Ads are checked first, so an ad item never reaches the short-video
                            // check even if isShortVideo would be true for it.
                            item.type == "ad" -> {
                                AdRouter.openMediaAd(context, item)
                            }

                            item.isShortVideo() -> {
                                openShortVideo(item)
                            }

                            else -> {
                                val itemId = item.id
                                // A regular item with no id is ignored silently.
                                if (itemId != null) {
                                    VideoDetailActivity.start(context, itemId, null)
                                }
                            }
                        }
                    }
                }
            }

            // Applies a chosen playback speed: first must be a Float and second the String label
            // shown next to the speed control.
            11 -> {
                val speed = first as Float
                val label = second as String
                (target as TiktokActivity).run {
                    this.speed = speed
                    binding.tvSpeed.text = label
                    // Only a TiktokFragment in the R.id.fl container receives the new speed, and
                    // any other fragment there is treated as absent.
                    val fragment = supportFragmentManager.findFragmentById(R.id.fl)
                    val currentFragment = if (fragment is TiktokFragment) {
                        fragment
                    } else {
                        null
                    }

                    currentFragment?.let {
                        // pageScale is stored on the fragment even when no player is active.
                        it.pageScale = speed
                        val currentPage = it.findActivePlayer()
                        // The speed reaches the player only when an active player exists, isAdded is
                        // true and view is set.
                        if (currentPage != null && currentPage.isAdded && currentPage.view != null) {
                            // The speed is applied only to the player that findActivePlayer
                            // returns.
                            currentPage.binding.playerView.setPlaySpeed(speed)

                        }
                    }

                }
            }

            else -> throw IllegalArgumentException("no click branch $type")
        }
        // Every branch except 0 reaches this return, so callers of those types get Unit.
        return Unit
    }
}
