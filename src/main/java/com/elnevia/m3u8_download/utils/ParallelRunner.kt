/*
 * Runs an action over every item with up to max coroutines at once: one coroutine feeds items into
 * an input channel, max workers take from it, and results are gathered in finishing order, not
 * input order.
 */
package com.elnevia.m3u8_download.utils

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class ParallelRunner<I : Any, T : Any>(
    private val items: Collection<I>,
    private val max: Int,
    private val dispatcher: CoroutineDispatcher,
    private val action: suspend CoroutineScope.(I) -> T
) {
    suspend fun run(scope: CoroutineScope): List<T> {
        // Without items no worker would close the output, so the loop below would wait forever.
        if (items.isEmpty()) return emptyList()
        val inputs = Channel<I>()
        val output = Channel<T>()
        val c = AtomicInteger(0)
        scope.launch {
            ParallelSender(items, inputs).run()
        }
        repeat(max) {
            scope.launch(dispatcher) {
                ParallelWorker(items, inputs, output, action, c).run(this)
            }
        }
        // Collect results until the last worker closes the output channel
        val results = ArrayList<T>()
        for (result in output) {
            results.add(result)
        }
        return results
    }

}
