/*
 * Queries the server once for an upload's processing status and forwards the checked result to the
 * given collector.
 */
package com.media.blued_app.ui.posts.push

import com.media.blued_app.GlobalData
import com.media.blued_app.entity.UploadFile
import com.media.blued_app.net.UploadRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询上传任务状态
 * - id 为空时直接发出空结果，否则等待 2 秒后调用上传查询接口
 */
class QueryUploadStatusTask(private val id: String?) {
    suspend operator fun invoke(collector: FlowCollector<Result<UploadFile?>>) {
        // A null or empty id emits success(null) at once, with no delay and no network call.
        if (id.isNullOrEmpty()) {
            collector.emit(Result.success(null))
            return
        }
        // 等待2秒
        delay(2000L)
        // If no upload query URL is configured, an empty string is passed;
        // QueryUploadStatusCollector may throw ApiException back to this caller.
        UploadRepository.api.queryUploadFile(GlobalData.getSystemInfo()?.uploadFileQueryUrl ?: "", id)
            .collect(QueryUploadStatusCollector(collector))
    }
}
