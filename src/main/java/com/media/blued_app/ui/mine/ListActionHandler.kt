/*
 * Packs many unrelated two-argument callbacks into one Function2 and picks the one to run from the
 * kind value given to the constructor. Some kinds set up BRV list adapters by registering item
 * layouts and handlers. Those setup kinds create further ListActionHandler instances with other
 * kinds to handle clicks, so kind 11 builds a nested horizontal list through kind 9, which sends
 * clicks to kind 10. Other kinds apply selection payloads to wallet and VIP payment rows, or act
 * as small helpers for string indexing, coroutine context folding and serializer lookup. Each
 * argument is cast to the type its kind expects, so a caller passing other types fails with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.media.blued_app.ui.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.media.blued_app.AdRouter
import com.media.blued_app.databinding.ItemFollowUserItemBinding
import com.media.blued_app.databinding.ItemVipPaymentBinding
import com.media.blued_app.databinding.ItemWalletBinding
import com.media.blued_app.entity.AppItem
import com.media.blued_app.entity.GroupApp
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.entity.PostItem
import com.media.blued_app.entity.RichContent
import com.media.blued_app.ext.copyToClipboard
import com.media.blued_app.ext.openShortVideo
import com.media.blued_app.ui.play.SwitchFunction
import com.media.blued_app.ui.play.VideoDetailActivity
import io.ktor.http.HttpMethod
import kotlin.Pair
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlin.reflect.KClass
import kotlin.reflect.KType
import net.media.app.R

/** Several two-argument callbacks in one class; [kind] selects which one runs. */
class ListActionHandler(val kind: Int) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {

            // Partial rebind driven only by payloads: the first payload is read as the selected
            // flag and applied to the row's root view. An empty payload list leaves the row
            // unchanged.
            0 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val payloads = p2 as List<*>
                if (payloads.isNotEmpty()) {
                    val isSelected = payloads.first() as Boolean
                    // The value in holder.viewBinding is reused. Only when it is null is bind called
                    // reflectively on itemView, and the result is stored back so later updates
                    // skip reflection.
                    val binding = (holder.viewBinding ?: (ItemWalletBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, holder.itemView) as ItemWalletBinding).also {
                        holder.viewBinding = it
                    }) as ItemWalletBinding
                    binding.root.isSelected = isSelected
                }
                Unit
            }

            // Same payload handling as kind 0, except that the selected state goes to ivSelect
            // instead of the root view.
            1 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val payloads = p2 as List<*>
                if (payloads.isNotEmpty()) {
                    val isSelected = payloads.first() as Boolean
                    val binding = (holder.viewBinding ?: (ItemVipPaymentBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, holder.itemView) as ItemVipPaymentBinding).also {
                        holder.viewBinding = it
                    }) as ItemVipPaymentBinding
                    binding.ivSelect.isSelected = isSelected
                }
                Unit
            }

            2 -> {
                val adapter = p1 as BindingAdapter
                p2 as RecyclerView
                adapter.addType<AppItem>(R.layout.item_app_v)
                // A new handler of kind 4 becomes the click block, so a tap on R.id.root opens the
                // AppItem bound to that row.
                adapter.onClick(R.id.root, block = ListActionHandler(4) as BindingAdapter.BindingViewHolder.(Int) -> Unit)
                Unit
            }

            3 -> {
                val adapter = p1 as BindingAdapter
                p2 as RecyclerView
                adapter.addType<GroupApp>(R.layout.item_block)
                adapter.onBind(SwitchFunction(2))
                Unit
            }

            4 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                p2 as Int
                // The row model must be an AppItem. The Int argument is cast but never used.
                AdRouter.openApp(holder.context, holder.getModel<Any?>() as AppItem)
                Unit
            }

            5 -> {
                val adapter = p1 as BindingAdapter
                p2 as RecyclerView
                adapter.addType<AppItem>(R.layout.item_app_horizontal)
                // Same pattern as kind 2, but with the horizontal item layout and kind 6 as the
                // click handler.
                adapter.onClick(R.id.root, block = ListActionHandler(6) as BindingAdapter.BindingViewHolder.(Int) -> Unit)
                Unit
            }

            6 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                p2 as Int
                val app = holder.getModel<Any?>() as AppItem
                AdRouter.openApp(holder.context, app)
                Unit
            }

            7 -> {
                val adapter = p1 as BindingAdapter
                p2 as RecyclerView
                adapter.addType<RichContent>(R.layout.item_game_rich)
                Unit
            }

            8 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                p2 as Int
                val content = (holder.getModel<Any?>() as PostItem).hideFiles
                // Copies only when hideFiles is neither null nor empty, so such a post leaves the
                // clipboard as it was.
                if (!content.isNullOrEmpty()) {
                    content.copyToClipboard()
                }
                Unit
            }

            9 -> {
                val adapter = p1 as BindingAdapter
                p2 as RecyclerView
                adapter.addType<MediaItem>(R.layout.item_media_follow_short)
                adapter.onClick(R.id.root, block = ListActionHandler(10) as BindingAdapter.BindingViewHolder.(Int) -> Unit)
                Unit
            }

            10 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                p2 as Int
                val item = holder.getModel<Any?>() as MediaItem
                // Order matters here. An item whose type is "ad" goes to the ad router even if it
                // would also count as a short video. Other items open the detail screen only when
                // they carry an id, and the click does nothing otherwise.
                when {
                    item.type == "ad" -> AdRouter.openMediaAd(holder.context, item)
                    item.isShortVideo() -> holder.adapter.openShortVideo(item)
                    else -> {
                        val id = item.id
                        if (id != null) {
                            VideoDetailActivity.start(holder.context, id, null)
                        }
                    }
                }
                Unit
            }

            11 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                p2 as Int
                val binding = (holder.viewBinding ?: (ItemFollowUserItemBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as ItemFollowUserItemBinding).also {
                    holder.viewBinding = it
                }) as ItemFollowUserItemBinding
                // Every bind configures the inner list again, with 8dp horizontal spacing and
                // setup through kind 9. Kind 9 registers MediaItem rows whose clicks go to kind
                // 10.
                binding.rv.linear(RecyclerView.HORIZONTAL).dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.HORIZONTAL)
                    .setup(ListActionHandler(9) as BindingAdapter.(RecyclerView) -> Unit)
                Unit
            }

            // Returns the character at index p2 of the pair's first element, which must be a
            // String.
            12 -> { ((p1 as Pair<*, *>).first as String)[p2 as Int] }
            // True only for a plain space character. The index is ignored.
            13 -> { val a = p1 as Char; p2 as Int; a == ' ' }
            14 -> { val a = p1 as Char; p2 as Int; a == ' ' }
            15 -> { val a = p1 as CharSequence; p2 as Int; a[p2 as Int] }
            // Indexes into the name string of the HTTP method.
            16 -> { val a = p1 as HttpMethod; p2 as Int; a.value[p2 as Int] }
            // Fold step that joins element strings with ", ". An empty accumulator starts with the
            // element alone, so elements A then B give "A, B".
            17 -> { val a = p1 as String; p2 as CoroutineContext.Element; if (a.length == 0) p2.toString() else "$a, $p2" }
            18 -> {
                // Fold step that adds p2 to a context. Any element with the same key is removed
                // first. If a ContinuationInterceptor is present, it is moved to the outer end so
                // that it stays last. For example, folding p2 into [d, interceptor c] gives
                // CombinedContext(CombinedContext(d, p2), c).
                val a = p1 as CoroutineContext; p2 as CoroutineContext.Element
                val b = a.minusKey(p2.key)
                if (b == EmptyCoroutineContext) {
                    p2
                } else {
                    val c = b[ContinuationInterceptor.Key]
                    if (c == null) {
                        CombinedContext(b, p2)
                    } else {
                        val d = b.minusKey(ContinuationInterceptor.Key)
                        if (d == EmptyCoroutineContext) CombinedContext(p2, c)
                        else CombinedContext(CombinedContext(d, p2), c)
                    }
                }
            }
            // Fold step that turns true as soon as any element is a CopyableThreadContextElement,
            // and stays true after that.
            19 -> { val a = p1 as Boolean; p2 as CoroutineContext.Element; if (a || p2 is CopyableThreadContextElement<*>) true else false }
            20 -> {
                val a = p1 as CoroutineContext; p2 as CoroutineContext.Element
                // Copyable elements are added as their copyForChild result. All other elements are
                // added as they are.
                if (p2 is CopyableThreadContextElement<*>)
                    a.plus(p2.copyForChild())
                else
                    a.plus(p2)
            }
            21 -> { p1 == p2 }
            // Counts elements by adding one per fold step.
            22 -> { val a = p1 as Int; p2 as CoroutineContext.Element; a + 1 }
            23 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                // The !! throws if no serializers can be found for the type arguments. The
                // parametrized serializer built from them may still be null.
                val serializers = EmptySerializersModule().serializersForParameters(types as List<KType>, true)!!
                (clazz as KClass<Any>).parametrizedSerializerOrNull(serializers, io.ktor.http.b_2(1, types))
            }
            else -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                val serializers = EmptySerializersModule().serializersForParameters(types as List<KType>, true)!!
                val serializer = (clazz as KClass<Any>).parametrizedSerializerOrNull(serializers, io.ktor.http.b_2(2, types))
                // Same lookup as kind 23 but with b_2 given 2. A found serializer is wrapped as
                // nullable, and a missing one gives null.
                if (serializer != null) (serializer as kotlinx.serialization.KSerializer<Any>).nullable else null
            }
        }
    }
}
