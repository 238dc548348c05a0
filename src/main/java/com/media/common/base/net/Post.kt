package com.media.common.base.net

import com.media.blued_app.net.RequestRepository
import com.media.blued_app.net.body.ParamBody
import com.media.blued_app.net.post
import kotlinx.coroutines.flow.Flow

/**
 * Posts the pairs whose value is not null to path and decodes the answer into T.
 */
inline fun <reified T> post(path: String, vararg params: Pair<String, Any?>): Flow<T> {
    val map = HashMap<String, Any?>()
    for ((key, value) in params) {
        if (value != null) map[key] = value
    }
    return post(path, map)
}

/**
 * Posts params to path (encrypted in a ParamBody) and decodes the answer into T.
 */
inline fun <reified T> post(path: String, params: Map<String, Any?>): Flow<T> =
    RequestRepository.request(path, ParamBody(params)).post<T>()
