package com.talrorel.core.impl.network

interface ILDSyncHttpApi {
    /**
     * payloadJson must already be serialized JSON text, and scene is a plain String.
     */
    suspend fun syncData(scene: String, payloadJson: String): Any?
}
