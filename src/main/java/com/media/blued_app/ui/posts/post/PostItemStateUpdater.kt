/*
 * Writes a server response back into a PostItem according to mode. Mode 0 and the default branch
 * update the like flag and count; modes 1 and 2 copy the follow state onto the post's user and
 * broadcast that user through the EventBus.
 */
package com.media.blued_app.ui.posts.post

import com.media.blued_app.entity.FollowResultBean
import com.media.blued_app.entity.PostItem
import com.media.blued_app.entity.ResultBean
import org.greenrobot.eventbus.EventBus

class PostItemStateUpdater(
    private val item: PostItem?,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> {
                val source = obj as ResultBean
                // The like modes need a non-null item, and a null one throws NullPointerException
                // here.
                val item = item!!
                item.hasLove = source.status

                // loveRaw is the base when it is positive, otherwise love is. For example, loveRaw
                // 10 with status false gives love 9, and loveRaw 0, love 5 with status true gives
                // 6.
                val love = if (item.loveRaw > 0) {
                    item.loveRaw
                } else {
                    item.love
                }

                if (source.status) {
                    item.love = love + 1
                } else {
                    // The count is clamped at zero, so a base of 1 or 0 becomes 0 and never goes
                    // negative.
                    item.love = if (love > 1) love - 1 else 0
                }

                item.notifyChange()
            }

            1 -> {
                val source = obj as FollowResultBean
                item?.user?.isFollow = source.isFollow
                // Mode 1 refreshes the user's bindings with notifyChange, which mode 2 does not.
                item?.user?.notifyChange()
                if (item?.user != null) {
                    // The user is posted only when present, so a post without a user sends no
                    // event.
                    EventBus.getDefault().post(item.user)
                }
            }

            2 -> {
                val source = obj as FollowResultBean
                item?.user?.isFollow = source.isFollow
                if (item?.user != null) {
                    EventBus.getDefault().post(item.user)
                }
            }

            else -> {
                val source = obj as ResultBean
                val item = item!!
                item.hasLove = source.status

                val love = if (item.loveRaw > 0) {
                    item.loveRaw
                } else {
                    item.love
                }

                if (source.status) {
                    item.love = love + 1
                } else {
                    item.love = if (love > 1) love - 1 else 0
                }

                item.notifyChange()
            }
        }
    }
}
