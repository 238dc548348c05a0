/*
 * Returns true when a thrown error is an ApiException, otherwise false.
 */
package com.media.blued_app.ui.posts.push

import com.media.common.base.net.ApiException

/**
 * API异常断言
 * - 判断是否为API异常
 */
class ApiErrorPredicate {
    suspend operator fun invoke(e: Throwable): Boolean = e is ApiException
}
