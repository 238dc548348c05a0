/*
 * Runs one HLS download on coroutines and publishes its lifecycle as State values. start()
 * publishes Waiting and hands the task to config.queue. suspendStart() does the work: it publishes
 * Succeed at once when findM3u8Playlist accepts param; otherwise it parses param, fetches a key
 * and a cover, runs the Downloader from config.dispatcher, writes local.m3u8 and publishes
 * Succeed. Each notify method updates StateHolder first and then copies its state into stateFlow.
 * observeState() pairs stateFlow with a progress poller that restarts whenever the task starts,
 * and stop() cancels the running job.
 */
package com.elnevia.m3u8_download.core

import com.elnevia.m3u8_download.Progress
import com.elnevia.m3u8_download.State
import com.elnevia.m3u8_download.helper.Default
import com.elnevia.m3u8_download.utils.log
import com.jeffmony.m3u8library.VideoProcessManager
import com.jeffmony.m3u8library.listener.IVideoTransformListener
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach

/**
 * One instance tracks a single download, and the shown notify methods are the only writers of
 * stateFlow.
 */
class DownloadTask(
    val param: DownloadParam,
    val config: DownloadConfig,
) {

    /**
     * Holds the template states and the current state, and every notify method reads from it.
     */
    private val stateHolder: StateHolder by lazy { StateHolder() }

    /**
     * Counts starts: notifyStarted increments it, and each new value restarts progress polling in
     * observeState.
     */
    private val startCount = MutableStateFlow(0)
    /**
     * Starts as the None state, and after that it always mirrors stateHolder.state as it was after
     * the last notify call.
     */
    private val stateFlow: MutableStateFlow<State> = MutableStateFlow(stateHolder.noneState.value)

    /**
     * Holds the coroutine of the current run, so that start and suspendStart can skip while it is
     * active and stop can cancel it.
     */
    private var job: Job? = null
    private var downloader: Downloader? = null

    suspend fun suspendStart() {
        // A second call made while a run is still active returns at once and does not start a
        // parallel download.
        if (job?.isActive == true) return
        job?.cancel()

        // The handler receives uncaught failures, including DownloadException thrown in the async
        // blocks below, because a failed async cancels the enclosing launch. Failed is published
        // from a new coroutine because notifyFailed suspends. Cancellation from stop is not passed
        // to the handler, so a stopped task is not also marked Failed.
        val handler = CoroutineExceptionHandler { _, error ->
            GlobalScope.launch {
                notifyFailed(error.message ?: "")
            }
        }
        // The job is stored only after launch returns, and join keeps the caller suspended until
        // the whole run ends.
        val newJob = GlobalScope.launch(Dispatchers.IO + handler) {
            if (!findM3u8Playlist(param)) {
                param.parseUrl()
                    .flatMapConcat { hls -> parseHls(param, hls) }
                    .onEach {
                        // Each parsed item overwrites these fields of param in place, and all
                        // later steps read from param.
                        param.name = it.name
                        param.log = it.log
                        param.url = it.url
                        param.cookie = it.cookie
                        param.mimeType = it.mimeType
                        param.live = it.live
                        param.segments = it.segments
                        param.referer = it.referer
                        param.savePath = it.savePath
                    }
                    .collect {
                        // fetch the key file and the cover into the download directory
                        async(Dispatchers.IO) {
                            // The key is fetched from param.proxy and written as local_0.key into
                            // the directory named by param.mimeType. Any failed response or write
                            // error aborts the run through the handler.
                            ensureDownloadDir(param)
                            val response = com.elnevia.m3u8_download.utils.Downloader.request(param.proxy)
                            if (response?.isSuccessful == true) {
                                var byteChannel: FileChannel? = null
                                var inStream: ByteArray? = null
                                var speedFilePath = param.mimeType + File.separator + "local_0.key"
                                try {
                                    inStream = response.body.bytes()
                                    if (inStream != null) {
                                        // FileOutputStream creates or truncates the file, so a
                                        // rerun replaces the key left by an earlier run.
                                        byteChannel = FileOutputStream(speedFilePath).channel
                                        byteChannel!!.write(ByteBuffer.wrap(inStream))
                                        byteChannel!!.force(true)
                                        byteChannel!!.close()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    throw DownloadException("写入文件错误[${param.proxy}]" + e.message)
                                } finally {
                                    byteChannel?.close()
                                }
                            } else {
                                throw DownloadException(
                                    "错误代码:" + response?.code + " 下载key出错," + "URL[${param.proxy}]"
                                )
                            }
                            // The cover is fetched in the same way from param.savePath and saved
                            // as cover.png beside the key.
                            val responseCover = com.elnevia.m3u8_download.utils.Downloader.request(param.savePath)
                            if (responseCover?.isSuccessful == true) {
                                var byteChannel: FileChannel? = null
                                var inStream: ByteArray? = null
                                var speedFilePath = param.mimeType + File.separator + "cover.png"
                                try {
                                    inStream = responseCover.body.bytes()
                                    if (inStream != null) {
                                        byteChannel = FileOutputStream(speedFilePath).channel
                                        byteChannel!!.write(ByteBuffer.wrap(inStream))
                                        byteChannel!!.force(true)
                                        byteChannel!!.close()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    throw DownloadException("写入封面错误[${param.savePath}]" + e.message)
                                } finally {
                                    byteChannel?.close()
                                }
                            } else {
                                throw DownloadException(
                                    "错误代码:" + responseCover?.code + " 下载封面出错," + "URL[${param.savePath}]"
                                )
                            }
                        }.await()
                        // A live item is marked Succeed after the key and cover are saved. No
                        // segments are downloaded and no local.m3u8 is written, and the return
                        // ends only this item's handling.
                        if (param.live) {
                            notifySucceed()
                            return@collect
                        }
                        // Publishing Downloading also increments startCount, which restarts the
                        // progress poller before segment download begins.
                        notifyStarted()
                        // The downloader is created once per task and reused on later runs, so
                        // getProgress keeps its source across restarts.
                        if (downloader == null) {
                            downloader = config.dispatcher.createDownloader(this@DownloadTask)
                        }
                        // The await makes download failures propagate to the handler and ensures
                        // that local.m3u8 is written only after download returns.
                        async(Dispatchers.IO) {
                            downloader?.download(param, config)
                        }.await()
                        async(Dispatchers.IO) {
                            // Any existing playlist is deleted and recreated, then filled with
                            // param.log.toString(). param.referer is then set to its path.
                            val file = File(param.mimeType + File.separator + "local.m3u8")
                            try {
                                if (file.exists()) file.delete()
                                file.createNewFile()

                                file.writeText(param.log.toString())
                                param.referer = file.path
                            } catch (e: Exception) {
                                e.printStackTrace()
                                throw DownloadException("生成m3u8报错" + e.message)
                            }
                        }.await()
                        param.referer = param.mimeType + File.separator + "local.m3u8"
                        notifySucceed()
                    }
            } else {
                // A playlist that is already found skips every step above and goes straight to
                // Succeed.
                notifySucceed()
            }
        }
        job = newJob
        newJob.join()
    }

    fun observeState(): Flow<State> {
        // For a task that is already complete, no poller is built, and observers get a single
        // Succeed state.
        if (findM3u8Playlist(param)) {
            stateFlow.value = stateHolder.succeedState.value as State.Succeed
            return stateFlow
        }

        // flatMapLatest cancels the running poll loop whenever startCount changes. The initial
        // value 0 starts a loop at once.
        val progressFLow = startCount.flatMapLatest {
            // The flag is reset for each start, so every run sends at least one progress value.
            var hasSend = false
            channelFlow<Progress> {
                while (true) {
                    if (coroutineContext[Job]?.isActive == false) return@channelFlow

                    val progress = getProgress()
                    // The stop check is skipped on the first pass. Before any start, the state is
                    // None, so one progress value is sent, and the loop ends after the 2-second
                    // delay.
                    if (hasSend) {
                        // after the first emission, stop polling once the task is no longer downloading
                        val state = stateHolder.state
                        if (state is State.None || state is State.Waiting || state is State.Stopped ||
                            state is State.Failed || state is State.Merge || state is State.Succeed
                        ) {
                            return@channelFlow
                        }
                    }
                    send(progress)
                    log("url ${param.name} progress ${progress.percent}%")
                    hasSend = true
                    // Completion ends polling, for example at current 120 of total 120. A total of
                    // 0 never ends the loop this way.
                    if (progress.total > 0 && progress.total == progress.current) {
                        return@channelFlow
                    }
                    delay(2000L)
                }
            }
        }
        // combine emits only after both flows have produced a value. It then writes each new
        // progress into the state object it re-emits.
        return stateFlow.combine(progressFLow) { state, progress ->
            state.progress = progress
            state
        }

    }


    private suspend fun notifyWaiting() {
        val tempState = stateHolder.waitingState.value as State.Waiting
        stateHolder.setState(tempState, getProgress())
        stateFlow.value = stateHolder.state
        log("url ${param.name} download task waiting.")
    }

    private suspend fun notifyStarted() {
        val tempState = stateHolder.downloadingState.value as State.Downloading
        stateHolder.setState(tempState, getProgress())
        stateFlow.value = stateHolder.state
        startCount.value = startCount.value + 1

        log("url ${param.name} download task start.")
    }

    private suspend fun notifyStopped() {
        val tempState = stateHolder.stoppedState.value as State.Stopped
        stateHolder.setState(tempState, getProgress())
        stateFlow.value = stateHolder.state

        log("url ${param.name} download task stopped.")
    }

    private suspend fun notifyFailed(error: String) {

        // The Failed template is read first, and the progress recorded in it comes from
        // getProgress after the cleanup.
        val tempState = stateHolder.failedState.value as State.Failed
        // The stored task under param.url is removed, and the directory for param.url under
        // Default.primaryText is deleted, before Failed is published.
        Default.mmkv.removeValueForKey(param.url)
        File(Default.primaryText + File.separator + param.url).deleteFileTree()
        stateHolder.setState(tempState, getProgress(), error)
        stateFlow.value = stateHolder.state

        log("url ${param.name} download task failed---[$error].")
    }

    private suspend fun notifySucceed() {
        val tempState = stateHolder.succeedState.value as State.Succeed
        stateHolder.setState(tempState, getProgress())
        stateFlow.value = stateHolder.state

        log("url ${param.name} download task succeed.")
    }

    /**
     * Returns at once, and the work happens in a launched coroutine. The stop has an effect only
     * while the task is Waiting or Downloading.
     */
    fun stop() {
        GlobalScope.launch {
            val state = stateHolder.state
            if ((state is State.Waiting || state is State.Downloading).not()) return@launch

            // Order: the task leaves the queue, then its job is cancelled, and only then is
            // Stopped published.
            config.queue.remove(this@DownloadTask)
            job?.cancel()
            notifyStopped()
        }
    }

    fun start() {
        GlobalScope.launch {
            if (job?.isActive == true) return@launch

            // Waiting is published before enqueue, so observers see it even if enqueue suspends or
            // throws.
            notifyWaiting()

            try {
                config.queue.enqueue(this@DownloadTask)
            } catch (e: Exception) {
                // On the JVM, coroutine cancellation uses this exception type, so a cancelled
                // enqueue is only logged and not published as Failed.
                if (e !is CancellationException) {
                    notifyFailed(e.message ?: "")
                }
                log(e)
            }
        }
    }

    private fun mergeTs() {
        // Looks in Default.secondaryText for the first file whose path contains "m3u8". It
        // converts that playlist to an mp4 named by param.cookie, after ".mp4" is appended, inside
        // the directory named by param.mimeType.
        val localFile = File(Default.secondaryText)
        val fileList = localFile.listFiles()
        param.cookie = param.cookie + ".mp4"
        val m3u8Index = fileList!!.first { it.absolutePath.contains("m3u8") }
        if (fileList.size <= 0 || !m3u8Index.exists()) {
            throw DownloadException("ts文件丢失,m3u8文件丢失")
        }

        VideoProcessManager.getInstance().transformM3U8ToMp4(
            m3u8Index.absolutePath,
            param.mimeType + File.separator + param.cookie,
            object : IVideoTransformListener {
                override fun onTransformProgress(progress: Float) {

                }

                // The transform callbacks are not suspend functions, so each one publishes its
                // final state from a new coroutine.
                override fun onTransformFinished() {
                    GlobalScope.launch {
                        notifySucceed()
                    }
                }

                override fun onTransformFailed(error: Exception?) {
                    GlobalScope.launch {
                        notifyFailed("转换失败")
                    }
                }

            }
        )
    }


    /**
     * Returns whatever downloader.cancel() yields, or an empty Progress() while no downloader has
     * been created yet.
     */
    suspend fun getProgress(): Progress = downloader?.cancel() ?: Progress()
}
