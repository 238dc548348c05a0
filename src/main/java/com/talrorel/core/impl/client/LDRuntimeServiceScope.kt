/*
 * Provides one lazily created scope whose `SupervisorJob` keeps a failing child from cancelling
 * its siblings.
 */
package com.talrorel.core.impl.client

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal object LDRuntimeServiceScope {
    val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
}
