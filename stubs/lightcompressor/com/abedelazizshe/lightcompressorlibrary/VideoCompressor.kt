// Stand-in for com.abedelazizshe.lightcompressorlibrary.VideoCompressor (LightCompressor, not served here;
// the real one re-encodes with the device's codecs): on a background thread it copies each input unchanged to
// filesDir/<subFolderName>/<saveAt name> and reports progress, then success with the output path, a failure,
// or a cancellation after cancel().
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import java.io.File
import java.io.IOException

object VideoCompressor {
    @Volatile
    private var cancelled = false

    @JvmStatic
    fun start(
        context: Context,
        uris: List<Uri>,
        appSpecificStorageConfiguration: AppSpecificStorageConfiguration? = null,
        configuration: Configuration,
        listener: CompressionListener,
    ) {
        cancelled = false
        val app = context.applicationContext ?: context
        Thread {
            val folder = File(app.filesDir, appSpecificStorageConfiguration?.subFolderName.orEmpty())
            uris.forEachIndexed { index, uri ->
                val name = configuration.saveAt.getOrNull(index) ?: "video_$index.mp4"
                try {
                    copy(app, uri, File(folder, name), listener)
                } catch (e: Exception) {
                    listener.onFailure(e.message ?: e.toString())
                }
            }
        }.start()
    }

    @JvmStatic
    fun cancel() {
        cancelled = true
    }

    private fun copy(context: Context, uri: Uri, output: File, listener: CompressionListener) {
        val input = context.contentResolver.openInputStream(uri) ?: throw IOException("cannot open $uri")
        val total = runCatching { context.contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } }
            .getOrNull() ?: -1L
        output.parentFile?.mkdirs()
        input.use { source ->
            output.outputStream().use { sink ->
                val buffer = ByteArray(64 * 1024)
                var copied = 0L
                while (true) {
                    if (cancelled) {
                        sink.close()
                        output.delete()
                        listener.onCancelled()
                        return
                    }
                    val read = source.read(buffer)
                    if (read < 0) break
                    sink.write(buffer, 0, read)
                    copied += read
                    if (total > 0) listener.onProgress(copied * 100f / total)
                }
            }
        }
        listener.onProgress(100f)
        listener.onSuccess(output.absolutePath)
    }
}
