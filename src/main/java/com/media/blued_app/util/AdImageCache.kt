/*
 * Keeps decoded ad images in a 64-entry in-memory LRU keyed by URL, and loads misses through
 * Coil's shared image loader. ensureLoaded queues each caller's callback in pendingCallbacks and
 * marks the URL in loadingUrls, so one request serves every waiter. cacheDrawable stores the
 * loaded image, clears both entries and runs the queued callbacks. prefetchSync fills the cache
 * one URL at a time from a coroutine. Readers get a copy built from the stored drawable rather
 * than the stored object.
 */
package com.media.blued_app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.LruCache
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Precision
import coil.size.Scale
import coil.target.Target

/**
 * 广告图片内存缓存：
 * 用 Coil 加载并解码图片后写入 LruCache，命中时返回 Drawable 副本。
 */
object AdImageCache {

    private val drawableCache = LruCache<String, Drawable>(64)

    private val loadingUrls = mutableSetOf<String>()
    private val pendingCallbacks = mutableMapOf<String, MutableList<(Drawable) -> Unit>>()

    fun getCachedDrawable(url: String): Drawable? {
        val drawable = drawableCache.get(url) ?: return null
        // The copy comes from the drawable's shared constant state and is mutated, so a caller's
        // bounds or alpha changes do not reach the cached entry. With no constant state, the
        // stored instance itself is mutated and returned.
        return drawable.constantState?.newDrawable()?.mutate() ?: drawable.mutate()
    }

    fun cacheDrawable(drawable: Drawable, url: String) {
        val copy = drawable.constantState?.newDrawable()?.mutate() ?: drawable
        drawableCache.put(url, copy)
        loadingUrls.remove(url)
        pendingCallbacks.remove(url)?.let { callbacks ->
            val cached = getCachedDrawable(url) ?: return@let
            callbacks.forEach { it(cached) }
        }
    }

    fun ensureLoaded(context: Context, url: String, callback: (Drawable) -> Unit) {
        getCachedDrawable(url)?.let {
            callback(it)
            return
        }
        synchronized(this) {
            pendingCallbacks.getOrPut(url) { mutableListOf() }.add(callback)
            // A caller whose URL is already loading only adds its callback. For example, two calls
            // before the load ends produce one request and two callbacks.
            if (url in loadingUrls) return
            loadingUrls.add(url)
        }
        val appContext = context.applicationContext
        val imageLoader = Coil.imageLoader(appContext)
        imageLoader.enqueue(
            ImageRequest.Builder(appContext)
                .data(url)
                .memoryCacheKey(url)
                .diskCacheKey(url)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .precision(Precision.INEXACT)
                .scale(Scale.FIT)
                .target(object : Target {
                    override fun onStart(placeholder: Drawable?) {}
                    override fun onSuccess(result: Drawable) {
                        cacheDrawable(result, url)
                    }
                    // On failure the queued callbacks are discarded uncalled, and the URL leaves
                    // loadingUrls, so a later ensureLoaded call starts a new request.
                    override fun onError(error: Drawable?) {
                        synchronized(this@AdImageCache) {
                            loadingUrls.remove(url)
                            pendingCallbacks.remove(url)
                        }
                    }
                })
                .build()
        )
    }

    suspend fun prefetchSync(context: Context, urls: List<String>) {
        for (url in urls) {
            if (drawableCache[url] != null) continue
            val request = ImageRequest.Builder(context)
                .data(url)
                .memoryCacheKey(url)
                .diskCacheKey(url)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .precision(Precision.INEXACT)
                .scale(Scale.FIT)
                .build()
            val result = Coil.imageLoader(context).execute(request)
            if (result is SuccessResult) {
                cacheDrawable(result.drawable, url)
            }
        }
    }
}
