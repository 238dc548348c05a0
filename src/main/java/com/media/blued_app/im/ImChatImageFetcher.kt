/*
 * Turns an ImChatImage request into decoded image bytes that Coil can render. Coil calls the
 * Factory to build one fetcher for each request. fetch reads the raw bytes through
 * ImChatImageLoader.readRawBytes on the IO dispatcher and passes them to ImChatImageDecoder. It
 * wraps the result in an in-memory buffer as a SourceResult.
 */
package com.media.blued_app.im

import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okio.Buffer
import java.io.IOException

internal class ImChatImageFetcher(
    private val url: String,
    private val options: Options,
    private val callFactory: OkHttpClient,
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        val context = options.context
        val rawBytes = withContext(Dispatchers.IO) {
            ImChatImageLoader.readRawBytes(context, url)
        }
        // If the decoder returns null, this throws an IOException, so Coil fails the request
        // instead of handing undecoded bytes to an image decoder; the message includes the raw
        // byte count.
        val bytes = ImChatImageDecoder.decodeToImageBytes(rawBytes)
            ?: throw IOException("IM image decode failed, url=$url bytes=${rawBytes.size}")

        return SourceResult(
            source = ImageSource(
                source = Buffer().write(bytes),
                context = context,
            ),
            mimeType = "image/*",
            dataSource = if (url.trim().startsWith("http", ignoreCase = true)) {
                // Any trimmed URL that begins with "http", in any letter case, is reported as
                // NETWORK; content, file and absolute-path sources fall through to DISK.
                DataSource.NETWORK
            } else {
                DataSource.DISK
            },
        )
    }

    class Factory(
        private val callFactory: OkHttpClient,
    ) : Fetcher.Factory<ImChatImage> {
        /**
         * Coil calls this only for ImChatImage data, because the loader registers the factory for
         * that class alone.
         */
        override fun create(
            data: ImChatImage,
            options: Options,
            imageLoader: ImageLoader,
        ): Fetcher {
            return ImChatImageFetcher(
                url = data.url,
                options = options,
                callFactory = callFactory,
            )
        }
    }
}
