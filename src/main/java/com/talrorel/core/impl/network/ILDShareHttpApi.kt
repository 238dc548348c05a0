/*
 * Declares suspend calls that fetch or create share info, each returning an ILDApiCallResult with
 * a nullable LDShareInfo.
 */
package com.talrorel.core.impl.network

import com.talrorel.core.impl.network.model.share.LDShareGenerateRequest
import com.talrorel.core.impl.network.model.share.LDShareInfo
import com.talrorel.core.impl.network.result.ILDApiCallResult

/**
 * 分享模块 HTTP API 接口抽象
 */
internal interface ILDShareHttpApi {
    /**
     * shortCode may be null, while type is a required Int.
     */
    suspend fun getShareInfo(shortCode: String?, type: Int): ILDApiCallResult<LDShareInfo?>
    suspend fun generateShare(request: LDShareGenerateRequest): ILDApiCallResult<LDShareInfo?>
    /**
     * Takes the same request type as generateShare.
     */
    suspend fun forceGenerateShare(request: LDShareGenerateRequest): ILDApiCallResult<LDShareInfo?>
}
