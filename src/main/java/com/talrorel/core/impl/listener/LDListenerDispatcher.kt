/*
 * Fans a callback out to registered listeners on Dispatchers.Main inside a restartable SDK scope.
 * dispatch copies the set and launches one coroutine that rechecks membership before each call, so
 * listeners removed in between are skipped. A listener that throws is logged, and the rest still
 * run.
 */
package com.talrorel.core.impl.listener

import com.talrorel.core.impl.bootstrap.LDSdkScopeManager
import com.talrorel.core.impl.utils.log.LDLogRuntime
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * SDK 监听者统一分发器。
 *
 * 所有监听者回调都在 SDK 作用域内切换到主线程执行。
 * 在回调时若监听者已被移除，则不会再进行业务回调执行，避免取消订阅的竞争。
 */
internal class LDListenerDispatcher<L : Any>(
    private val tag: String,
) {
    private val scope: CoroutineScope = LDSdkScopeManager.createRestartableScope()
    private val callbackDispatcher: CoroutineDispatcher = Dispatchers.Main
    val listeners = CopyOnWriteArraySet<L>()

    fun dispatch(block: (L) -> Unit) {
        // Avoids launching a coroutine when nobody is registered.
        if (listeners.isEmpty()) {
            return
        }
        // Listeners added after this copy miss the event.
        val snapshot = listeners.toList()
        scope.launch(
            context = callbackDispatcher,
        ) {
            for (listener in snapshot) {
                if (!listeners.contains(listener)) {
                    continue
                }
                runCatching { block(listener) }
                    .onFailure { throwable ->
                        LDLogRuntime.warn(tag, "listener callback failed", throwable)
                    }
            }
        }
    }
}
