/*
 * Retrofit call adapter that turns a Call into a cold Flow emitting the response body once. Each
 * collection enqueues a clone and suspends until the callback resumes. Failure codes surface as
 * errors in the flow, and cancelling the collector cancels the request.
 */
package com.media.common.base.converter

import com.media.common.base.ext.toApiException
import com.media.common.base.net.ApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BodyCallAdapter<T : Any>(
    private val type: Type
) : CallAdapter<T, Flow<T?>> {

    override fun adapt(call: Call<T>): Flow<T?> = flow {
        val data = suspendCancellableCoroutine<T?> { cont ->
            val attempt = call.clone()
            attempt.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    try {
                        if (response.isSuccessful) {
                            // A successful response can have a null body, such as a 204, so null
                            // may be emitted.
                            cont.resume(response.body())
                        } else {
                            // A 404 keeps Retrofit's HttpException. Any other failure code, such
                            // as 500, becomes an ApiException carrying the code and message.
                            if (response.code() == 404) throw HttpException(response)
                            throw ApiException(response.code(), response.message())
                        }
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // Transport failures pass through toApiException before reaching the
                    // collector.
                    cont.resumeWithException(t.toApiException())
                }
            })

            cont.invokeOnCancellation { attempt.cancel() }
        }

        emit(data)
    }

    override fun responseType(): Type = type
}
