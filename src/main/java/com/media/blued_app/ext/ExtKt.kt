/*
 * Collects extension helpers for views, adapters and JSON maps. Image loading goes through Coil's
 * image loader, and a view tag records the last requested URL so that binding the same URL again
 * is skipped. For banners, the same tag stops a late result from overwriting a newer request. The
 * list helpers work on BRV binding adapters. Paged results from a flow feed a refresh layout,
 * removals account for header offsets, and short videos are written into shared global state
 * before the short-video activity starts. JSON maps are converted with Gson.
 */
package com.media.blued_app.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Precision
import coil.size.Size
import coil.transform.CircleCropTransformation

import com.blankj.utilcode.util.Utils
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.media.blued_app.BluedApp
import com.media.blued_app.GlobalData
import com.media.blued_app.engine.CoilEngine
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.ui.shortvideo.TiktokActivity
import com.media.blued_app.util.AdImageCache
import com.media.blued_app.widget.VideoLineSetupCallback
import com.media.common.base.core.BaseView
import com.media.common.base.ext.debugLog

import es.dmoral.toasty.Toasty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

import net.bqmwdlcu.kkmhukqm.R

/**
 * This must be assigned before it is first read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
lateinit var bluedApp: BluedApp

/**
 * Wraps the handler in a DebouncedClickListener, which receives this view and the interval in
 * milliseconds.
 */
fun View.setDebounceClick(interval: Long = 1000L, onClick: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(this, interval, onClick))
}

/**
 * The string serves as both the clip label and the plain-text content, and the success toast uses
 * the application context from Utils.
 */
fun String.copyToClipboard(){
    val clipboard: ClipboardManager = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip: ClipData = ClipData.newPlainText(this, this)
    clipboard.setPrimaryClip(clip)
    val context = Utils.getApp()
    Toasty.success(context, context.getString(R.string.clip_success), Toast.LENGTH_SHORT, true).show()
}

/**
 * Positions below headerCount are headers, and the rest map to model index position minus
 * headerCount. With 2 headers, position 5 removes models[3]. Nothing happens if models is not a
 * MutableList.
 */
fun BindingAdapter.removeItem(position: Int) {
    if (position < headerCount) {
        removeHeaderAt(position)
    } else {
        (models as? MutableList<*>)?.let { list ->
            list.removeAt(position - headerCount)
            // The notification uses the adapter position, which still counts the headers.
            notifyItemRemoved(position)
        }
    }
}

/**
 * Collects in the view's lifecycle scope, runs the upstream on IO and delivers each emitted list
 * to the refresh layout on Main.
 */
fun Flow<List<Any?>>.lifecycleRefresh(
    baseView: BaseView,
    refreshLayout: PageRefreshLayout,
    enableLoadMore: Boolean = true,
    adapter: BindingAdapter? = null
) {
    baseView.getLifecycleScope().launch(Dispatchers.Main) {
        this@lifecycleRefresh.flowOn(Dispatchers.IO).catch {
            // The refresh is marked as failed, but the error state shows only on page 1, so a
            // failure on a later page leaves the loaded items visible.
            refreshLayout.finish(false)
            if (refreshLayout.index == 1) refreshLayout.showError()
        }.onCompletion {
            "lifecycleRefresh:onCompletion".debugLog()
        }.collect { list ->
            // Ignore results once the view's own scope has been cancelled
            val job = baseView.getLifecycleScope().coroutineContext[Job]
            if (job == null || !job.isCancelled) {
                // Loading more stays enabled only while enableLoadMore is set and pages come back
                // non-empty, so an empty page ends paging.
                refreshLayout.addData(list, adapter, hasMore = { enableLoadMore && list.isNotEmpty() })
                refreshLayout.setEnableLoadMore(enableLoadMore && list.isNotEmpty())
            }
        }
    }
}

/**
 * Skips null or blank URLs, and views already showing this URL. The tag is set before loading so
 * the asynchronous callback can tell whether the view was rebound meanwhile.
 */
fun ImageView.loadBannerImage(url: Any?) {
    val u = url?.toString() ?: return
    if (u.isBlank() || (getTag(R.id.tag_banner_image_url) == u && drawable != null)) return
    setTag(R.id.tag_banner_image_url, u)

    // A cached drawable is applied at once, so no asynchronous load is started.
    AdImageCache.getCachedDrawable(u)?.let { setImageDrawable(it); return }

    // The callback applies the drawable only if the tag still holds this URL, so a recycled view
    // showing a different banner is left alone.
    AdImageCache.ensureLoaded(context, u) { loaded ->
        if (getTag(R.id.tag_banner_image_url) == u) setImageDrawable(loaded)
    }
}

fun ShapeableImageView.loadShapeImage(
    url: String,
    width: Int,
    aspectRatio: Float = 0f
) {
    adjustViewBounds = true
    scaleType = ImageView.ScaleType.FIT_CENTER

    // The height comes from the screen height, not the width: on a 2000 px tall screen, an
    // aspectRatio of 0.25 gives 500 px.
    val height = if (aspectRatio > 0f) {
        val screenHeight = context.resources.displayMetrics.heightPixels
        (screenHeight * aspectRatio).toInt()
    } else null

    val errorPlaceholder = context.getDrawable(R.drawable.ic_place_holder)

    context.imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(url)
            .target(this)

            .allowHardware(false)
            .crossfade(false)

            .error(errorPlaceholder)
            .fallback(errorPlaceholder)

            .lifecycle(findViewTreeLifecycleOwner()?.lifecycle)

            .apply {
                // Without a positive width no size is set, and Coil picks the size from the target
                // view.
                if (width > 0 && height != null) {
                    size(Size(Dimension.Pixels(width), Dimension.Pixels(height)))
                } else if (width > 0) {
                    size(Size(Dimension.Pixels(width), Dimension.Undefined))
                }
            }

            .scale(coil.size.Scale.FIT)
            .precision(Precision.INEXACT)

            .build()
    )
}
/**
 * An identical non-null key with a drawable already present skips the request. A null url is still
 * enqueued, so the fallback placeholder shows.
 */
fun ImageView.loadImage(
    url: Any?,
    circleCrop: Boolean = false,
    placeholderResId: Int = R.drawable.ic_place_holder
) {
    val key = url?.toString()

    val currentTag = getTag(R.id.tag_image_url) as? String

    if (key != null && currentTag == key && drawable != null) return

    setTag(R.id.tag_image_url, key)

    context.imageLoader.enqueue(ImageRequest.Builder(context)
        .data(url)
        .target(this)

        .allowHardware(false)
        .crossfade(false)

        .apply {
            // The URL string becomes both the memory and disk cache key. Blank keys leave Coil's
            // default keys in place.
            key?.takeIf { it.isNotBlank() }?.let {
                memoryCacheKey(it)
                diskCacheKey(it)
            }
        }

        .error(placeholderResId)
        .fallback(placeholderResId)

        .lifecycle(findViewTreeLifecycleOwner()?.lifecycle)

        .scale(coil.size.Scale.FILL)
        .precision(Precision.INEXACT)

        .apply {
            if (circleCrop) {
                transformations(CircleCropTransformation())
            }
        }

        .build())
}

/**
 * Mutates the receiver: entries from other overwrite equal keys, and the merged receiver is then
 * serialized.
 */
fun HashMap<String, Any?>.mergeToJson(other: HashMap<String, Any?>): String {

    putAll(other)

    return this.toJson()
}

fun RecyclerView.mutableGrid(spanCount: Int, gridSize: VideoLineSetupCallback? = null) {
    val manager = HoverGridLayoutManager(context, spanCount)
    manager.isHoverEnabled = true
    if (gridSize != null) {
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Negative positions take the full row.
                if (position < 0) return spanCount
                // The callback's result is cast to Int, so any other return type throws
                // ClassCastException.
                return gridSize.invoke(position, this@mutableGrid.bindingAdapter) as Int
            }
        }
    }
    layoutManager = manager
}

/**
 * Gathers short videos in adapter order and finds the clicked item's index within that filtered
 * list. For models [A short, B not, C short], clicking C gives index 1.
 */
fun BindingAdapter.openShortVideo(item: MediaItem, page: Int = 1, map: HashMap<String, Any?> = hashMapOf(), bool:Boolean = true):Unit {
    var index = 0
    val shortVideoList = mutableListOf<MediaItem>()
    for (it in models.orEmpty()){

        val isT = it as? MediaItem==item
        if(isT){
            // The index is taken before the item itself is added below, so it points at the item's
            // own slot.
            index = shortVideoList.size
        }

        val media = it as? MediaItem

        if(media?.isShortVideo() == true){
            shortVideoList.add(media)
        }
    }
    if(shortVideoList.isNotEmpty()) {

        // Drama mode plays only the clicked item, starting at 0, instead of the whole list.
        val isDramaMode = item.detailInfo?.position == "short" || item.canvas == "short"
        GlobalData.defaultTiktokBody.apply {
            datas = if(isDramaMode) listOf(item) else shortVideoList
            startIndex = if(isDramaMode) 0 else index
            this.page = page
            this.params = map
            this.url = "movie/search"
            this.dramaMode = isDramaMode
        }
        // If the adapter has no RecyclerView, the global body is still updated but no activity
        // starts.
        val context = rv?.context
        if (context != null) {
            val intent = Intent(context, TiktokActivity::class.java)
            intent.putExtra("bool", bool)
            intent.putExtra("cover", item.cover)
            context.startActivity(intent)
        }
    }

}

/**
 * Returns without showing if this dialog is already visible, or if another DialogFragment under
 * the same tag is showing its dialog.
 */
fun DialogFragment.showDialogSafely(manager: FragmentManager, tag: String?) {

    if (this.dialog?.isShowing == true) {
        return
    }

    val existingFragment = manager.findFragmentByTag(tag)
    if (existingFragment is DialogFragment && existingFragment.dialog?.isShowing == true) {
        return
    }

    this.show(manager, tag)
}

/**
 * Opens the gallery for one image via CoilEngine and passes the realPath of the last result.
 * Cancelling does nothing.
 */
fun AppCompatActivity.pickSingleImage(onSuccess: ((String) -> Unit)?) {
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofImage())
        .setImageEngine(CoilEngine())
        .setMaxSelectNum(1)

        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (!result.isNullOrEmpty()) {

                    onSuccess?.invoke(result.last().realPath)
                }
            }

            override fun onCancel() {
            }

        })
}

/**
 * A new Gson instance is created on every call.
 */
fun HashMap<String, Any?>.toJson():String = Gson().toJson(this)

/**
 * Null or empty input returns an empty map. Other input is parsed by Gson into a HashMap, where
 * untyped numbers become Double.
 */
fun String?.toMap(): HashMap<String, Any?> {
    if (this.isNullOrEmpty()) return HashMap()

    return Gson().fromJson(this, HashMap<String, Any?>().javaClass)
}
