/*
 * Checks each upload query result and passes it on as a success only when it is usable; otherwise
 * it ends the flow with an ApiException.
 */
package com.media.blued_app.ui.posts.push

import com.media.blued_app.entity.UploadFile
import com.media.blued_app.entity.UploadResult
import com.media.common.base.net.ApiException
import kotlinx.coroutines.flow.FlowCollector

/**
 * 结果收集与校验
 * - 状态正常且返回的 m3u8 地址非空时发出成功结果；否则抛出 ApiException
 */
class QueryUploadStatusCollector(
    private val downstream: FlowCollector<Result<UploadFile?>>
) : FlowCollector<UploadResult> {
    override suspend fun emit(value: UploadResult) {
        // data must be present with a non-empty fileM3u8, so a result with status true but
        // fileM3u8 "" still counts as a failure.
        val success = value.status && value.data != null && value.data.fileM3u8.isNullOrEmpty().not()
        if (success) {
            downstream.emit(Result.success(value.data))
        } else {
            // Carries code -1 and the result's error text, and stops the upstream query flow.
            throw ApiException(-1, value.error)
        }
    }
}
