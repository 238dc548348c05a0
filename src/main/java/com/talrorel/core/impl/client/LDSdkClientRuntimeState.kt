package com.talrorel.core.impl.client

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Set once LDClientImpl.initialize has finished every step; cleared again on rollback.
 */
internal object LDSdkClientRuntimeState {
    val initialized = AtomicBoolean(false)
}
