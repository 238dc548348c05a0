/*
 * Shares progress between a downloader and its callers. Subclasses update total and current, and
 * each query sent to the actor copies both into one Progress object and completes the caller's
 * deferred with it. cancel() only makes this query.
 */
package com.elnevia.m3u8_download.core

import com.elnevia.m3u8_download.Progress
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

/**
 * 基础下载器
 */
internal abstract class BaseDownloader : Downloader {

    var total = 0L
    var current = 0L
    /**
     * Every query gets this same instance, so a returned Progress changes when later queries run.
     */
    val progress = Progress()

    /**
     * Unlimited capacity means send never suspends; the actor handles queries one at a time, in
     * arrival order.
     */
    val queue = GlobalScope.actor<QueryProgress>(Dispatchers.IO, capacity = Channel.UNLIMITED) {
        for (m in channel) {
            progress.current = current
            progress.total = total
            m.deferred.complete(progress)
        }
    }

    override suspend fun cancel(): Progress {
        return queue.queryProgress()
    }

    private suspend fun SendChannel<QueryProgress>.queryProgress() = CompletableDeferred<Progress>()
        .also {
            this.send(QueryProgress(it))
        }.await()

}
