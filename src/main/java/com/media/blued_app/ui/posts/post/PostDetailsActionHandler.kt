/*
 * Runs the actions of PostDetailsActivity by mode and chains them. Mode 0 toggles the favorite and
 * hands the result to mode 2, which sets the collect button's selection. Mode 1 sends the typed
 * comment; on success the fallback mode clears the input and tells the comment fragment to reload.
 * Mode 3 takes a loaded PostItem, shows its favorite state and attaches one PostCommentFragment to
 * the activity's fragment container.
 */
package com.media.blued_app.ui.posts.post

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.PostItem
import com.media.blued_app.entity.ResultBean
import com.media.common.base.ext.lifecycleLoadingDialog
import com.media.common.base.util.ToastUtil
import net.app.main.R

class PostDetailsActionHandler(
    private val activity: PostDetailsActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> {
                val pairs = arrayOf<Pair<String, Any?>>(
                    "id" to activity.idLazy.value
                )
                // Only non-null values are sent as request parameters
                val map = HashMap<String, Any>()
                for ((key, value) in pairs) {
                    if (value != null) {
                        map[key] = value
                    }
                }
                val flow = a_2.t(map, "post/doFavorite")
                // A new handler in mode 2 receives the ResultBean and mirrors its status on
                // viewCollect.
                PostCollectFlow(flow).lifecycleLoadingDialog(
                    activity,
                    PostDetailsActionHandler(activity, 2)
                )
            }

            1 -> {
                val activity = activity

                // Because of the trim, input made only of spaces counts as empty: "  hi " is sent
                // as "hi", while "   " triggers the toast and sends no request.
                val text = activity.binding.editContent.text.toString().trim()
                if (text.isEmpty()) {
                    ToastUtil.toast("请输入你要评论的话")
                } else {
                    val pairs = arrayOf<Pair<String, Any?>>(
                        "id" to activity.idLazy.value,
                        "type" to "post",
                        "content" to text
                    )
                    val map = HashMap<String, Any>()
                    for ((key, value) in pairs) {
                        if (value != null) {
                            map[key] = value
                        }
                    }
                    val flow = a_2.t(map, "comment/do")
                    PostSendFlow(flow).lifecycleLoadingDialog(
                        activity,
                        PostDetailsActionHandler(activity, 4)
                    )
                }
            }

            2 -> {
                val source = obj as ResultBean
                activity.binding.viewCollect.isSelected = source.status
            }

            3 -> {
                val source = obj as PostItem
                val activity = activity

                activity.binding.viewCollect.isSelected = source.hasFavorite

                // The fragment is created only on the first call and cached on the activity. Later
                // calls reuse it, so the bean and model given at creation stay those of the first
                // loaded post.
                val commentFragment = activity.commentFragment ?: PostCommentFragment.newInstance(
                    id = activity.idLazy.value.orEmpty(),
                    type = "post",
                    bean = source,
                    model = activity.typeLazy.value
                ).also { activity.commentFragment = it }

                // The isAdded check stops repeated loads from adding the same fragment twice.
                // commitAllowingStateLoss lets the commit run even after the activity's state is
                // saved, though the change can then be lost on restore.
                if (!commentFragment.isAdded) activity.supportFragmentManager.beginTransaction().apply {
                    add(
                        R.id.fragment_container,
                        commentFragment,
                        null,
                    )
                }.commitAllowingStateLoss()
            }

            else -> {
                activity.binding.editContent.setText("")
                // If no comment fragment has been created yet, only the input is cleared.
                activity.commentFragment?.onPostLoad()
            }
        }
    }
}
