/*
 * Sends each item in turn, then closes the channel so the workers' loops end.
 */
package com.elnevia.m3u8_download.utils

import kotlinx.coroutines.channels.SendChannel

internal class ParallelSender<I : Any>(private val items: Collection<I>, private val channel: SendChannel<I>) {

    suspend fun run() {
        items.forEach {
            channel.send(it)
        }
        channel.close()
    }
}
