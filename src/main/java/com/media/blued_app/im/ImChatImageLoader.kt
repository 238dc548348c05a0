/*
 * Private Coil pipeline for chat images that never touches the app's global ImageLoader. A lazily
 * built OkHttp client with the decrypt interceptor feeds a lazily built ImageLoader whose only
 * added fetcher handles ImChatImage. display resolves the attachment URL and enqueues a Coil
 * request keyed by that URL. loadDecodedBytes runs the same read-and-decode path directly and
 * returns the bytes. readRawBytes is the single reader shared by both paths and by the fetcher.
 */
package com.media.blued_app.im

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import com.blankj.utilcode.util.Utils
import com.media.blued_app.GlobalData
import com.media.common.base.interceptor.DecryptInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.bqmwdlcu.kkmhukqm.R
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * IM 自建图片加载：全部私有（不污染全局 Coil）。
 */
object ImChatImageLoader {
    /**
     * The one value serves as the connect, read and whole-call timeout, so a download is capped at
     * about 15 seconds overall.
     */
    private const val TIMEOUT_SEC = 15L

    private val okHttpClient: OkHttpClient by lazy {
        // The header is read once, on first use of the client. If system info is null at that
        // moment, an empty header stays baked in for the rest of the process.
        val headerStr = GlobalData.getSystemInfo()?.cdnHeader ?: ""
        OkHttpClient.Builder()
            .addInterceptor(DecryptInterceptor(headerStr))
            .connectTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
            .callTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    /**
     * Hardware bitmaps are disabled here, so decoded images are ordinary software bitmaps.
     */
    private val imageLoader: ImageLoader by lazy {
        val app = Utils.getApp()
        ImageLoader.Builder(app)
            .components {
                // Only ImChatImage data reaches the custom fetcher; plain strings or URIs given to
                // this loader use Coil's built-in fetchers.
                add(ImChatImageFetcher.Factory(okHttpClient), ImChatImage::class.java)
            }
            .allowHardware(false)
            .crossfade(true)
            .build()
    }

    /** The OkHttp client of the chat's images, shared with their fetcher. */
    @JvmStatic
    fun getSharedOkHttpClient(): OkHttpClient = okHttpClient

    /** The Coil loader of the chat's images. */
    @JvmStatic
    fun getSharedImageLoader(): ImageLoader = imageLoader

    /** 与 Coil [ImChatImageFetcher] 共用：content / file / http(s) */
    internal fun readRawBytes(context: Context, url: String): ByteArray {
        // The order of the checks matters. An absolute path counts only if the file exists; for
        // example, a missing "/sdcard/a.jpg" falls to the last branch and fails as "unsupported
        // image source", not "local file missing".
        val u = url.trim()
        if (u.isEmpty()) throw IOException("empty image url")
        return when {
            u.startsWith("content://") -> {
                context.contentResolver.openInputStream(Uri.parse(u))?.use { it.readBytes() }
                    ?: throw IOException("cannot open content uri: $u")
            }

            u.startsWith("file://") -> {
                val path = Uri.parse(u).path ?: throw IOException("invalid file uri: $u")
                readLocalFile(path)
            }

            u.startsWith("/") && File(u).exists() -> readLocalFile(u)
            u.startsWith("http://", ignoreCase = true) || u.startsWith(
                "https://", ignoreCase = true
            )
                -> downloadRemote(u)

            else -> throw IOException("unsupported image source: $u")
        }
    }

    private fun downloadRemote(url: String): ByteArray {
        val request = Request.Builder().url(url).get().build()
        // execute blocks the current thread, which is why both callers switch to the IO
        // dispatcher; use closes the response on every path.
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("download failed code=${response.code} url=$url")
            }
            // A successful status with no body still throws, so callers never receive an empty
            // array from this branch.
            return response.body?.bytes() ?: throw IOException("empty response body url=$url")
        }
    }

    private fun readLocalFile(path: String): ByteArray {
        val file = File(path)
        if (!file.exists()) throw IOException("local file missing: $path")
        return file.readBytes()
    }

    /**
     * 私有 Coil 展示（不写全局 ImageLoader）。
     * memory/disk 缓存使用规范化 url。
     */
    fun display(imageView: ImageView, rawUrl: String?) {
        // When the resolved URL is empty, the placeholder is set directly and no request is made.
        val url = ImAttachmentUrlUtil.resolveChatAttachmentUrl(rawUrl)
        val placeholder = R.drawable.ic_place_holder
        if (url.isEmpty()) {
            imageView.setImageResource(placeholder)
            return
        }
        val request = ImageRequest.Builder(imageView.context)
            .data(ImChatImage(url))
            .target(imageView)
            .size(Size.ORIGINAL)
            .scale(Scale.FIT)
            .placeholder(placeholder)
            .error(placeholder)
            .memoryCacheKey(url)
            .diskCacheKey(url)
            .crossfade(true)
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * 解析附件地址并返回解码后的图片字节（[display] 已用 Coil 走 [ImChatImageDecoder]）。
     */
    suspend fun loadDecodedBytes(context: Context, rawUrl: String): ByteArray {
        // Resolution, reading and decoding all run on IO. Every failure, including an empty URL or
        // a decode that returns null, reaches the caller as an IOException.
        return withContext(Dispatchers.IO) {
            val url = ImAttachmentUrlUtil.resolveChatAttachmentUrl(rawUrl)
            if (url.isEmpty()) throw IOException("empty image url")
            val raw = readRawBytes(context, url)
            ImChatImageDecoder.decodeToImageBytes(raw)
                ?: throw IOException("IM image decode failed, url=$url bytes=${raw.size}")
        }
    }
}
