/*
 * Turns each Retrofit call into a cold flow that sends the request when collected and emits one
 * Response. Each collection sends its own clone of the call, so the flow can be collected more
 * than once.
 */
package com.media.common.base.converter

import com.media.common.base.ext.toApiException
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class ResponseCallAdapter<T>(private val type: Type) : CallAdapter<T, T> {
    override fun responseType(): Type = type

    override fun adapt(call: Call<T>): T {
        return flow {
            val newCall = call.clone()
            val response = suspendCancellableCoroutine<Response<T>> { continuation ->
                newCall.enqueue(object : Callback<T> {
                    override fun onResponse(call: Call<T>, response: Response<T>) {
                        // Non-2xx replies also arrive here, so they are emitted rather than
                        // thrown.
                        continuation.resume(response)
                    }

                    override fun onFailure(call: Call<T>, t: Throwable) {
                        continuation.resumeWithException(t.toApiException())
                    }
                })
                // Cancelling the collector also cancels the network request.
                continuation.invokeOnCancellation { newCall.cancel() }
            }
            emit(response)
        } as T
    }
}
