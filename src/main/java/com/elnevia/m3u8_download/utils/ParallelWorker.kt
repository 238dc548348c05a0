/*
 * Takes items from the shared input channel until it is closed, runs the action on each and sends
 * the result on. All workers share one counter, so the one that sends result number items.size
 * closes the output.
 */
package com.elnevia.m3u8_download.utils

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.consumeEach

internal class ParallelWorker<I : Any, T : Any>(
    private val items: Collection<I>,
    private val channel: Channel<I>,
    private val output: SendChannel<T>,
    private val action: suspend CoroutineScope.(I) -> T,
    private val counter: AtomicInteger
) {
    suspend fun run(scope: CoroutineScope) {
        channel.consumeEach { item ->
            val result = scope.action(item)
            output.send(result)
            // The worker that delivers the last result closes the output
            if (counter.incrementAndGet() == items.size) {
                output.close()
            }
        }
    }
}
