/*
 * Uploads a file directly to Alibaba Cloud OSS using the temporary STS credentials carried by the
 * ticket. An object descriptor (bucket and object key) is built first, then a new OSSClient is
 * created for this call and an asynchronous put is issued. The put's callbacks are bridged into
 * the suspending function through a cancellable continuation. Every error path throws: an invalid
 * descriptor through getOrThrow, missing ticket fields through requireNotBlank, and OSS failures,
 * a null success result or a non-2xx status as exceptions resumed into the continuation, each of
 * which is logged first.
 */
package com.talrorel.core.impl.transfer.upload.oss

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.Utils
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.impl.transfer.upload.ILDUploadProvider
import com.talrorel.core.impl.transfer.upload.LDStsUploadObjectAssembler
import com.talrorel.core.impl.transfer.upload.LDStsUploadTicket
import com.talrorel.core.impl.transfer.upload.LDUploadProviderRequest
import com.talrorel.core.impl.transfer.upload.LDUploadProviderResult
import com.talrorel.core.impl.transfer.upload.LDUploadProviderType
import com.talrorel.core.impl.transfer.upload.requireNotBlank
import com.talrorel.core.impl.transfer.upload.toProviderResult
import com.talrorel.core.impl.utils.log.LDLogRuntime
import com.talrorel.core.impl.utils.log.describe
import com.talrorel.core.impl.utils.log.formatWithStage
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal object LDOssUploadProvider : ILDUploadProvider {
    override val providerType: LDUploadProviderType = LDUploadProviderType.OSS

    override suspend fun upload(
        ticket: LDStsUploadTicket,
        request: LDUploadProviderRequest,
        onProgress: (Long, Long) -> Unit
    ): LDUploadProviderResult {
        // The caller-supplied original name is preferred over the on-disk file name when building
        // the descriptor. getOrThrow rethrows the descriptor failure before any credential or
        // endpoint is checked.
        val objectDescriptor = LDStsUploadObjectAssembler.buildObjectDescriptor(
            ticket,
            request.originalFileName ?: request.file.name,
            request.mimeType
        ).getOrThrow()

        // Each STS field is checked in argument order before any client exists, so an incomplete
        // ticket fails before any network work starts.
        val credentialProvider = OSSStsTokenCredentialProvider(
            requireNotBlank(ticket.accessKeyId, "accessKeyId"),
            requireNotBlank(ticket.accessKeySecret, "accessKeySecret"),
            requireNotBlank(ticket.securityToken, "securityToken")
        )
        val application = Utils.getApp()
        val endpoint = requireNotBlank(ticket.endpoint, "endpoint")
        // A new client is built for every upload and is not kept between calls. It uses 30 s
        // connect and 60 s socket timeouts, up to 5 concurrent requests and 2 retries on error.
        val ossClient = OSSClient(
            application,
            endpoint,
            credentialProvider,
            ClientConfiguration().apply {
                connectionTimeout = 30_000
                socketTimeout = 60_000
                maxConcurrentRequest = 5
                maxErrorRetry = 2
            }
        )

        val bucket = objectDescriptor.bucket
        val objectKey = objectDescriptor.objectKey
        // The SDK reads the file from its path; the size in the final result is read separately
        // with file.length() after the upload.
        val putRequest = PutObjectRequest(bucket, objectKey, request.file.absolutePath)
        // Byte counts from the SDK are forwarded unchanged, so onProgress receives the real
        // uploaded and total sizes rather than fixed steps.
        putRequest.progressCallback = OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->
            onProgress(currentSize, totalSize)
        }
        // The coroutine suspends until one of the two callbacks below resumes it, with either a
        // result or an exception.
        val putResult = suspendCancellableCoroutine { continuation: CancellableContinuation<PutObjectResult> ->
            val task = ossClient.asyncPutObject(
                putRequest,
                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onFailure(
                        request: PutObjectRequest,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        // A client exception takes precedence over a service exception. If the SDK
                        // supplies neither, a generic UPLOAD_FAILED error is used, so there is
                        // always a cause to resume with.
                        val cause = (clientException ?: serviceException ?: LDSdkException(LDSdkError.UPLOAD_FAILED)) as Exception
                        // statusCode and requestId are present only for service-side failures; for
                        // client-side errors they are logged as null.
                        LDLogRuntime.error(
                            tag = "OssUploadProvider",
                            message = formatWithStage(
                                "TRANSFER_UPLOAD",
                                "oss_failure",
                                "bucket" to bucket,
                                "objectKey" to objectKey,
                                "statusCode" to serviceException?.statusCode,
                                "requestId" to serviceException?.requestId,
                                "message" to cause.describe()
                            ),
                            throwable = cause
                        )
                        continuation.resumeWithException(cause)
                    }

                    // A success callback is still validated: both a null result and a non-2xx
                    // status are turned into UPLOAD_FAILED errors instead of results.
                    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult?) {
                        if (result == null) {
                            val error = LDSdkException(
                                sdkError = LDSdkError.UPLOAD_FAILED,
                                detail = "oss upload success callback returned null result"
                            )
                            LDLogRuntime.error(
                                tag = "OssUploadProvider",
                                message = formatWithStage(
                                    "TRANSFER_UPLOAD",
                                    "oss_success_null_result",
                                    "bucket" to bucket,
                                    "objectKey" to objectKey
                                ),
                                throwable = error
                            )
                            continuation.resumeWithException(error)
                            return
                        }
                        // For example, 200 and 204 pass, while 304 or 403 are rejected even though
                        // OSS reported success.
                        if (result.statusCode !in 200..299) {
                            val error = LDSdkException(
                                sdkError = LDSdkError.UPLOAD_FAILED,
                                detail = "oss upload returned unexpected statusCode=${result.statusCode}"
                            )
                            LDLogRuntime.error(
                                tag = "OssUploadProvider",
                                message = formatWithStage(
                                    "TRANSFER_UPLOAD",
                                    "oss_success_invalid_status",
                                    "bucket" to bucket,
                                    "objectKey" to objectKey,
                                    "statusCode" to result.statusCode,
                                    "eTag" to result.eTag,
                                    "requestId" to result.requestId
                                ),
                                throwable = error
                            )
                            continuation.resumeWithException(error)
                            return
                        }
                        LDLogRuntime.info(
                            tag = "OssUploadProvider",
                            message = formatWithStage(
                                "TRANSFER_UPLOAD",
                                "oss_success",
                                "bucket" to bucket,
                                "objectKey" to objectKey,
                                "statusCode" to result.statusCode,
                                "eTag" to result.eTag,
                                "requestId" to result.requestId
                            )
                        )
                        // This is the only path that resumes with a value; every other path
                        // resumes with an exception.
                        continuation.resume(result)
                    }
                }
            )
            // The handler is registered after the task has started, so cancelling the calling
            // coroutine also cancels the in-flight OSS put.
            continuation.invokeOnCancellation {
                task.cancel()
            }
        }

        // The bucket and object key come from the descriptor, and the eTag from the OSS response;
        // the size is the file's length at this moment.
        return objectDescriptor.toProviderResult(
            mimeType = request.mimeType,
            sizeBytes = request.file.length(),
            eTag = putResult.eTag
        )
    }
}
