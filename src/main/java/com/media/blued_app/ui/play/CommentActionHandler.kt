/*
 * Acts as a callback whose work depends on action. Action 0 checks the comment typed into
 * fragment's edit box and sends it to comment/do. It then passes a new handler with action 1 to
 * lifecycleLoadingDialog. Any other action clears the box and calls onPostLoad on the comment
 * fragment.
 */
package com.media.blued_app.ui.play

import com.amazonaws.regions.a_2
import com.media.blued_app.ui.posts.post.PostCommentFragment
import com.media.common.base.ext.lifecycleLoadingDialog
import com.media.common.base.util.ToastUtil

class CommentActionHandler(
    val fragment: VideoCommentFragment,
    val action: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(action){
            0 -> Unit.also {
                // Trimming makes whitespace-only input such as "  " empty, so it shows the toast
                // and sends no request.
                val content = fragment.binding.editContent.text.toString().trim()
                if(content.isNotEmpty()){
                    // listFragment.value must hold a String; null or any other type makes this
                    // cast throw.
                    val id = fragment.listFragment.value as String
                    val pairs = arrayOf<Pair<String, Any?>>(
                        Pair("id", id),
                        Pair("type", "movie"),
                        Pair("content", content)
                    )
                    // Only non-null values are sent as request parameters
                    val params = HashMap<String, Any>()
                    for ((key, value) in pairs) {
                        if (value != null) {
                            params[key] = value
                        }
                    }
                    val flow = a_2.t(params, "comment/do")
                    PostFlow(flow).lifecycleLoadingDialog(
                        fragment,
                        CommentActionHandler(fragment, 1)
                    )
                }else{
                    ToastUtil.toast("请输入你要评论的内容")
                }
            }
            else -> Unit.also {
                fragment.binding.editContent.setText("")
                (fragment.commentFragment.value as PostCommentFragment).onPostLoad()
            }
        }
    }
}
