package com.amazonaws.regions

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.media.blued_app.net.RequestRepository
import com.media.blued_app.net.body.ParamBody
import com.talrorel.core.impl.chat.runtime.LDConversationIdCodec
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import java.lang.reflect.Type

/**
 * The app's request helpers that R8 merged into this package: the POST of a screen's params to an
 * API path, the Gson adapters and types its converters take, and the BRV helpers of its lists.
 */
object a_2 {

    /** Posts params to path (encrypted in a ParamBody) and gives the raw answer. */
    @JvmStatic
    fun t(params: Map<String, Any?>?, path: String): Flow<ResponseBody> =
        RequestRepository.request(path, ParamBody(params))

    /** The adapter of one class. */
    @JvmStatic
    fun <T> g(type: Class<T>, gson: Gson): TypeAdapter<T> = gson.getAdapter(type)

    /** The type raw<item>, e.g. List<MediaItem>. */
    @JvmStatic
    fun s(item: Class<*>, raw: Class<*>): Type = TypeToken.getParameterized(raw, item).type

    /** The adapter of raw<item>. */
    @JvmStatic
    fun h(item: Class<*>, raw: Class<*>, gson: Gson): TypeAdapter<*> =
        gson.getAdapter(TypeToken.getParameterized(raw, item))

    /** The model of the clicked item. */
    @JvmStatic
    fun i(position: Int, holder: BindingAdapter.BindingViewHolder, name: String): Any? = holder.getModel()

    /** addType's choice: models of an interface type go to the interface pool. */
    @JvmStatic
    fun B(adapter: BindingAdapter, name: String, rv: RecyclerView, rvName: String, type: Class<*>): Boolean =
        type.isInterface

    /** The local id of the direct chat with peerUserId (the peer's id until the own id is known). */
    @JvmStatic
    fun m(currentUserId: String?, peerUserId: String): String =
        LDConversationIdCodec.normalizeConversationId(peerUserId, currentUserId.orEmpty())

    /** Checks value (named name) and gives the trimmed id. */
    @JvmStatic
    fun n(value: String, name: String, id: String): String = id.trim()
}
