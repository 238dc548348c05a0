/*
 * A single callable that stands in for many small lambdas, with the branch fixed at construction
 * by index. Some branches bind RecyclerView rows for the binding adapter: group blocks, images,
 * category menus, search history, hot-search ranks and followed users. Others are one-line helpers
 * over string pairs, regex matches, content types, HTTP methods, throwables and coroutine context
 * elements. Most binding branches share one pattern: they use the holder's cached viewBinding, or
 * create one through the generated static bind(View) by reflection and store it on the holder, so
 * later binds of that holder skip reflection.
 */
package com.media.blued_app.ui.play

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.brv.utils.models
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.bean.SearchRecord
import com.media.blued_app.databinding.ItemBlockBinding
import com.media.blued_app.databinding.ItemCateMenuBinding
import com.media.blued_app.databinding.ItemFollowUserItemBinding
import com.media.blued_app.databinding.ItemImageBinding
import com.media.blued_app.databinding.ItemSearchHotBinding
import com.media.blued_app.entity.GroupApp
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.entity.VideoLine
import com.media.blued_app.ui.mine.ListActionHandler
import com.media.blued_app.ui.search.FilterFragment

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

import net.media.app.R

/**
 * One function object whose behaviour is picked by index; each branch casts the argument to the
 * type it expects, so passing any other type throws ClassCastException. Any index without a branch
 * falls to the last one. Branches 13 to 16 and 28 held only the HTTP library's internals (shrunk
 * cookie-parsing helpers) that no caller selects; they stay out.
 */
class SwitchFunction(int: Int) : (Any?) -> Any? {
    /**
     * Exposed to Java as a plain field; it never changes after construction and is read on every
     * invoke.
     */
    @JvmField
    val index: Int = int

    /**
     * Binder and no-op branches return Unit, so the result carries meaning only for branches 4, 8,
     * 17 to 24, 26, 27 and the fallback, while 11 and 12 end by throwing.
     */
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                // The cast only checks the type: null or any other type throws, and otherwise
                // nothing happens.
                p1 as VideoLine
                return Unit
            }

            1 -> {
                return Unit
            }

            2 -> {
                val bind =
                    p1 as BindingAdapter.BindingViewHolder
                // The model is whatever the adapter attached to this holder, cast to GroupApp.
                val item = bind.getModel<GroupApp>()
                // Reuse the cached view binding, or bind the item view reflectively and cache it
                val viewBinding = bind.viewBinding
                val mBinding = if (viewBinding == null) {
                    val bound = ItemBlockBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, bind.itemView) as ItemBlockBinding
                    bind.viewBinding = bound
                    bound
                } else {
                    viewBinding as ItemBlockBinding
                }
                // Both header extras are hidden, so only the group name shows.
                mBinding.header.tvSub.visibility = View.GONE
                mBinding.header.txtMore.visibility = View.GONE
                mBinding.header.tvTitle.text = item.name

                mBinding.rv.setPadding(0, 0, 0, 0)
                val rv = mBinding.rv
                // The layout manager is set before setup; setup and the new models run on every
                // bind, so a recycled holder shows the current group's items.
                rv.linear()
                rv.setup(ListActionHandler(5)).models = item.items

                return Unit
            }

            3 -> {
                val bind =
                    p1 as BindingAdapter.BindingViewHolder
                // Reuse the cached view binding, or bind the item view reflectively and cache it
                val viewBinding = bind.viewBinding
                val mBinding = if (viewBinding == null) {
                    val bound = ItemImageBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, bind.itemView) as ItemImageBinding
                    bind.viewBinding = bound
                    bound
                } else {
                    viewBinding as ItemImageBinding
                }


                // The width is forced to 144dp, and the params are assigned back so the view picks
                // up the change.
                val layoutParams = bind.itemView.layoutParams

                //setLayoutParams必须ViewGroup.LayoutParams
                layoutParams.width = SizeUtils.dp2px(144f)
                bind.itemView.layoutParams = layoutParams

                val singleParams =
                    mBinding.imgCommunitySingle.layoutParams as ConstraintLayout.LayoutParams

                // With the W prefix, width is derived from height at a width:height ratio of
                // 192:144, so a height of 144dp gives a width of 192dp.
                singleParams.dimensionRatio = "w,192:144"

                return Unit
            }

            4 -> {
                p1 as BindingAdapter
                // Returns false whatever adapter is passed.
                return false
            }

            5 -> {
                val bind =
                    p1 as BindingAdapter.BindingViewHolder
                val item = bind.getModel<FilterFragment.Menu>()
                // Reuse the cached view binding, or bind the item view reflectively and cache it
                val viewBinding = bind.viewBinding
                val mBinding = if (viewBinding == null) {
                    val bound = ItemCateMenuBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, bind.itemView) as ItemCateMenuBinding
                    bind.viewBinding = bound
                    bound
                } else {
                    viewBinding as ItemCateMenuBinding
                }
                val rv = mBinding.rv
                rv.models = item.list
                // The check is applied after the models are replaced, because item.index refers to
                // a position in the new list.
                rv.bindingAdapter.setChecked(item.index, true)

                return Unit
            }

            6 -> {
                val bind =
                    p1 as BindingAdapter.BindingViewHolder
                // requireViewById throws if the row has no view with this id.
                val tvHistory = bind.itemView.requireViewById<TextView>(R.id.text)
                val item = bind.getModel<SearchRecord>()
                tvHistory.text = item.record
                return Unit
            }

            7 -> {
                val bind =
                    p1 as BindingAdapter.BindingViewHolder
                // Reuse the cached view binding, or bind the item view reflectively and cache it
                val viewBinding = bind.viewBinding
                val mBinding = if (viewBinding == null) {
                    val bound = ItemSearchHotBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, bind.itemView) as ItemSearchHotBinding
                    bind.viewBinding = bound
                    bound
                } else {
                    viewBinding as ItemSearchHotBinding
                }
                // Rank comes from the absolute adapter position. Positions 0 to 2 get top-three
                // drawables with blank text, and any later position gets a transparent background
                // and a one-based number, e.g. position 3 shows "4". Each case sets both text and
                // background so a recycled holder keeps neither old value.
                when (bind.absoluteAdapterPosition) {
                    0 -> {
                        mBinding.tvNo.text = ""
                        mBinding.tvNo.setBackgroundResource(R.drawable.icon_search_top_1)
                    }

                    1 -> {
                        mBinding.tvNo.text = ""
                        mBinding.tvNo.setBackgroundResource(R.drawable.icon_search_top_2)
                    }

                    2 -> {
                        mBinding.tvNo.text = ""
                        mBinding.tvNo.setBackgroundResource(R.drawable.icon_search_top_3)
                    }

                    else -> {
                        mBinding.tvNo.setBackgroundResource(R.drawable.transparent_bg)
                        mBinding.tvNo.text = (bind.absoluteAdapterPosition + 1).toString()
                    }
                }

                return Unit
            }

            8 -> {
                val e = p1 as Throwable

                // Returns true for any Throwable.
                return true
            }

            9 -> {
                val bind =
                    p1 as BindingAdapter.BindingViewHolder
                // Reuse the cached view binding, or bind the item view reflectively and cache it
                val viewBinding = bind.viewBinding
                val mBinding = if (viewBinding == null) {
                    val bound = ItemFollowUserItemBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, bind.itemView) as ItemFollowUserItemBinding
                    bind.viewBinding = bound
                    bound
                } else {
                    viewBinding as ItemFollowUserItemBinding
                }
                val rv = mBinding.rv
                rv.models = bind.getModel<UserInfo>().videos

                val item = bind.getModel<UserInfo>()

                // product wins only when it is positive. For example, product 0 and movie 12 shows
                // "12", and a negative product also falls back to movie.
                var videoCount: Int = if (item.product > 0) {
                    item.product
                } else {
                    item.movie
                }
                mBinding.tvVideoCount.text = videoCount.toString()
                // fansText is preferred when it is non-empty; otherwise the raw fans number is
                // shown.
                mBinding.tvFans.text = if (item.fansText.isNullOrEmpty()) {
                    item.fans.toString()
                } else {
                    item.fansText
                }
                // Null totals display as "0" rather than empty text.
                mBinding.tvPlay.text = item.totalClickText ?: "0"
                mBinding.tvLike.text = item.totalLoveText ?: "0"
                return Unit
            }

            10 -> {
                return Unit
            }

            11 -> {
                val plugin = p1 as ClientPluginBuilder<*>

                throw NullPointerException()
            }

            12 -> {
                val plugin = p1 as ClientPluginBuilder<*>

                throw NullPointerException()
            }







            17 -> {
                val matchResult = p1 as MatchResult

                // Groups 2 and 4 become a name/value pair, and a group that did not take part in
                // the match becomes "". For example, a match without group 4 gives (name, "").
                return matchResult.groups[2]?.value.orEmpty() to matchResult.groups[4]?.value.orEmpty()
            }

            18 -> {
                val cookie = p1 as Pair<String, String>
                val (name, value) = cookie

                // Only values that both start and end with a double quote are unwrapped, so
                // "\"abc\"" becomes abc. A lone "\"" passes the check, but removeSurrounding needs
                // at least two characters and leaves it unchanged.
                return if (value.startsWith('"') && value.endsWith('"')) {
                    name to value.removeSurrounding("\"", "\"")
                } else {
                    cookie
                }
            }

            19 -> {
                val (extension, type) = p1 as Pair<String, ContentType>

                // The pair is swapped so the content type becomes the key and the extension the
                // value.
                return type to extension
            }

            20 -> {
                val (name, value) = p1 as Pair<String, String?>
                // A null value gives the bare name and any other value joins with '=', e.g.
                // ("secure", null) gives "secure" and ("a", "1") gives "a=1".
                return if (value == null) name else "$name=$value"
            }

            21 -> {
                val str = p1 as CharSequence

                return str.toString()
            }

            22 -> {
                val (name) = p1 as Pair<String, String?>

                // Only the name's length counts; the value is ignored.
                return name.length
            }

            23 -> {
                val v = p1 as CharSequence

                return v.length
            }

            24 -> {
                val method = p1 as HttpMethod

                // The length of the method's name, e.g. 3 for GET.
                val length = method.value.length

                return length
            }

            25 -> {
                val e = p1 as Throwable

                return Unit
            }

            26 -> {
                // True only for null; there is no cast, so any type is accepted.
                return p1 == null
            }

            27 -> {
                // Identity: the argument comes back unchanged.
                return p1
            }


            else -> {
                // Every index without its own branch, negative ones included, lands here. It
                // returns the element itself when it is a CoroutineDispatcher and null for any
                // other element.
                val e = p1 as CoroutineContext.Element

                val coroutineDispatcher = if (e is CoroutineDispatcher) e else null
                return coroutineDispatcher
            }

        }

    }

}
