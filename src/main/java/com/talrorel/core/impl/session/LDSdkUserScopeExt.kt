/*
 * Helpers that run a suspend block with the current user id and wrap its outcome in a Result. The
 * two helpers take the id from different sources: one from the storage owner, the other from the
 * coordinator's Ready state. In both, coroutine cancellation is rethrown rather than returned as a
 * failure.
 */
package com.talrorel.core.impl.session

import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import java.util.concurrent.CancellationException

/**
 * SDK 内部用户作用域辅助函数。
 *
 * 这层只补“什么时候可以执行 SDK 内部逻辑”的公共判断。
 */

internal fun readyUserId(): String? {
    // This is null unless the coordinator state is Ready with a non-blank id.
    return LDUserScopedStorageCoordinator.currentReadyUserId()?.takeIf(String::isNotBlank)
}

/**
 * Reads the id from the storage provider and never consults the coordinator state.
 */
internal suspend fun <T> runWithDatabaseOwnerCatching(
    block: suspend (String) -> T,
): Result<T> {
    val userId = LDStorageProvider.getCurrentUserId()
    if (userId.isBlank()) {
        // A blank owner fails with a plain IllegalStateException, not an LDSdkException.
        return Result.failure(IllegalStateException("sdk user scope not ready"))
    }
    return try {
        Result.success(block(userId))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}

/**
 * 仅在当前用户作用域已就绪时执行 [block]，未就绪时返回 SDK_USER_SCOPE_NOT_READY 失败。
 *
 * 协程取消异常会继续抛出，其余异常包装为失败结果。
 */
internal suspend fun <T> runWithReadyUserCatching(
    block: suspend (String) -> T,
): Result<T> {
    val userId = readyUserId()
        ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
    return try {
        Result.success(block(userId))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
