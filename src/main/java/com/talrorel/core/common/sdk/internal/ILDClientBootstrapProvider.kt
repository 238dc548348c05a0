package com.talrorel.core.common.sdk.internal

import com.talrorel.core.common.sdk.ILDClient

/**
 * Creates the SDK client. LDSdkClientLoader finds the implementation through
 * java.util.ServiceLoader (META-INF/services).
 */
interface ILDClientBootstrapProvider {
    fun get(): ILDClient
}
