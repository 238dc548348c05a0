/*
 * Shows one post's details: the post id and type come from the launching Intent, the title is
 * picked from the type, and retry() requests post/detail and decrypts the body into a PostItem
 * while a lifecycle-bound loading dialog runs. PostDetailsActionHandler instances, told apart by
 * an integer code, handle the collect and send clicks and the loaded result. start() is the entry
 * point that packs both extras.
 */
package com.media.blued_app.ui.posts.post

import android.content.Context
import android.content.Intent
import com.amazonaws.regions.a_2
import com.media.blued_app.bean.PostType
import com.media.blued_app.databinding.ActivityPostDeyailsBinding
import com.media.blued_app.entity.PostItem
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycleLoadingDialog
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.map
import okhttp3.ResponseBody

class PostDetailsActivity : BaseActivity<ActivityPostDeyailsBinding>() {

    /**
     * Read once, on first access; it is null when start() was given a null id, and that null is
     * then sent as the id parameter.
     */
    val idLazy = lazy { intent.getStringExtra(ID_PARAMETER) }
    /**
     * Throws if the extra is missing. start() always puts a type, as a Parcelable extra.
     */
    val typeLazy = lazy { intent.getParcelableExtra<PostType>(TYPE_PARAMETER) as PostType }
    var commentFragment: PostCommentFragment? = null


    override fun initView() {
        val type = typeLazy.value
        // Posts, Image and Bt get their own titles; every other PostType falls through to the game
        // title.
        setTitleText(when (type) {
            PostType.Posts -> "帖子详情"
            PostType.Image -> "色图详情"
            PostType.Bt -> "种子详情"
            else -> "游戏详情"
        })
        // Issues the first detail request once the title is set.
        retry()

        // Codes 0 and 1 tell the shared handler which button fired; code 3 is used for the request
        // result.
        binding.viewCollect.setDefaultDebounceClick(PostDetailsActionHandler(this, 0))
        binding.viewSend.setDefaultDebounceClick(PostDetailsActionHandler(this, 1))
    }

    override fun retry() {
        a_2.t(mapOf("id" to idLazy.value), "post/detail")
            .map { value ->
                // Decrypt and parse the response body into the post
                val body = value as ResponseBody
                val adapter = a_2.g(PostItem::class.java, Configs.getGson())
                AesResponseBodyConverter<PostItem>(adapter, typeOf<PostItem>().javaType).convert(body) as PostItem
            }
            .lifecycleLoadingDialog(this, PostDetailsActionHandler(this, 3))
    }

    fun showStateView(): Boolean = true


    companion object {
        private const val ID_PARAMETER = "id"
        private const val TYPE_PARAMETER = "type"


        /**
         * Builds the Intent with the extras that idLazy and typeLazy read back; a null id is
         * stored as it is.
         */
        fun start(context: Context, id: String?, type: PostType) {
            context.startActivity(Intent(context, PostDetailsActivity::class.java).apply {
                putExtra(ID_PARAMETER, id)
                putExtra(TYPE_PARAMETER, type)
            })
        }
    }
}
