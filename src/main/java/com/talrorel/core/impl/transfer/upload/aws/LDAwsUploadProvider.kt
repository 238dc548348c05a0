/*
 * Uploads a local file to S3-compatible storage on the IO dispatcher, using temporary session
 * credentials from a ticket. The ticket and request first give a bucket and object key.
 * Credentials, region and an optional custom endpoint then set up a new client for this one call.
 * A single put request carries the file, its content type and length, and a progress listener that
 * shares a byte counter with the caller's callback. Success and failure are both logged, and a
 * failure is rethrown.
 */
package com.talrorel.core.impl.transfer.upload.aws

import com.amazonaws.AmazonServiceException
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ObjectMetadata
import com.amazonaws.services.s3.model.PutObjectRequest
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.net.URI

internal class LDAwsUploadProvider : ILDUploadProvider {
    override val providerType: LDUploadProviderType = LDUploadProviderType.AWS

    override suspend fun upload(
        ticket: LDStsUploadTicket,
        request: LDUploadProviderRequest,
        onProgress: (transferredBytes: Long, totalBytes: Long) -> Unit,
    ): LDUploadProviderResult = withContext(Dispatchers.IO) {
        // getOrThrow makes the upload fail at once if no descriptor can be built. The request's
        // original file name, when present, is used instead of the on-disk name.
        val descriptor = LDStsUploadObjectAssembler.buildObjectDescriptor(
            ticket = ticket,
            fileName = request.originalFileName ?: request.file.name,
            mimeType = request.mimeType,
        ).getOrThrow()

        // Each session credential part is passed through requireNotBlank with its field name
        // before the client is built.
        val credentials = BasicSessionCredentials(
            requireNotBlank(ticket.accessKeyId, "accessKeyId"),
            requireNotBlank(ticket.accessKeySecret, "accessKeySecret"),
            requireNotBlank(ticket.securityToken, "securityToken"),
        )
        val regionValue = requireNotBlank(ticket.region, "region")
        // Regions.fromName throws on an unknown name. runCatching turns that into null, so the
        // error names the input, e.g. "us-east-9" fails with "unsupported aws region: us-east-9".
        val region = runCatching { Regions.fromName(regionValue) }
            .getOrNull()
            ?.let(Region::getRegion)
            ?: error("unsupported aws region: $regionValue")

        // The timeouts are in milliseconds: 30 s to connect, 60 s per socket read. Retryable
        // errors get at most two SDK retries.
        val clientConfiguration = ClientConfiguration().apply {
            connectionTimeout = 30_000
            socketTimeout = 60_000
            maxErrorRetry = 2
        }

        val s3Client = AmazonS3Client(credentials, region, clientConfiguration)
        // A missing or blank endpoint keeps the region's default endpoint. Otherwise the endpoint
        // is normalized and any bucket-name host prefix is removed, so the bucket comes only from
        // the put request.
        ticket.endpoint
            ?.trim()
            ?.takeIf(String::isNotBlank)
            ?.let { endpoint ->
                s3Client.setEndpoint(
                    endpoint.toAwsEndpointUrl(descriptor.bucket),
                )
            }

        val metadata = ObjectMetadata().apply {
            // A blank MIME type counts as absent, so no content type is set here.
            request.mimeType?.ifBlank { null }?.let(::setContentType)
            contentLength = request.file.length()
        }
        val totalBytes = request.file.length()
        // Starts at zero on each upload call and is updated only by the progress listener.
        val transferredBytes = Ref.LongRef()
        val putRequest = PutObjectRequest(
            descriptor.bucket,
            descriptor.objectKey,
            request.file,
        ).apply {
            setMetadata(metadata)
            withGeneralProgressListener(
                AwsUploadProgressListener(
                    transferredBytes = transferredBytes,
                    onProgress = onProgress,
                    totalBytes = totalBytes,
                ),
            )
        }

        // runCatching only adds logging. On success the block's result is returned. On failure
        // getOrThrow rethrows the same throwable after it is logged; statusCode and requestId are
        // null for errors that are not service responses.
        runCatching {
            // putObject blocks this IO thread until the file is sent or the SDK stops retrying.
            s3Client.putObject(putRequest).let { result ->
                LDLogRuntime.info(
                    tag = "AwsUploadProvider",
                    message = formatWithStage(
                        "TRANSFER_UPLOAD",
                        "aws_success",
                        "bucket" to descriptor.bucket,
                        "objectKey" to descriptor.objectKey,
                        "eTag" to result.eTag,
                        "versionId" to result.versionId,
                    ),
                )
                // Forces a final full report, because the listener's deltas may stop short of
                // totalBytes.
                onProgress(totalBytes, totalBytes)
                // The reported size is read from the file again, not taken from totalBytes.
                descriptor.toProviderResult(
                    request.mimeType,
                    request.file.length(),
                    result.eTag,
                    result.versionId,
                )
            }
        }.onFailure { throwable ->
            LDLogRuntime.warn(
                tag = "AwsUploadProvider",
                message = formatWithStage(
                    "TRANSFER_UPLOAD",
                    "aws_failure",
                    "bucket" to descriptor.bucket,
                    "objectKey" to descriptor.objectKey,
                    "statusCode" to (throwable as? AmazonServiceException)?.statusCode,
                    "requestId" to (throwable as? AmazonServiceException)?.requestId,
                    "message" to throwable.describe(),
                ),
                throwable = throwable,
            )
        }.getOrThrow()
    }
}

// Normalizes the endpoint to a URL and strips a leading "<bucket>." from its host.
private fun String.toAwsEndpointUrl(bucket: String): String {
    val normalized = if (startsWith("http://", ignoreCase = true) || startsWith("https://", ignoreCase = true)) {
        this
    } else {
        "https://$this"
    }
    val uri = normalized.toAwsUri()
    // An unparsable URI, or one with no host, is returned with only its scheme normalized.
    if (uri == null || uri.host == null) {
        return normalized
    }
    val host = uri.host.orEmpty()
    // Matching ignores case: for bucket "Docs", the host "docs.s3.example.com" becomes
    // "s3.example.com".
    val bucketPrefix = "${bucket.lowercase()}."
    if (!host.lowercase().startsWith(bucketPrefix)) {
        return normalized
    }
    val endpointHost = host.substring(bucketPrefix.length)
    // Rebuilding from parts keeps scheme, user info, port, path, query and fragment; a port of -1
    // means none.
    return URI(
        uri.scheme,
        uri.userInfo,
        endpointHost,
        uri.port,
        uri.path,
        uri.query,
        uri.fragment,
    ).toString()
}

/**
 * Returns null instead of throwing when the URI syntax is malformed.
 */
private fun String.toAwsUri(): URI? = runCatching { URI(this) }.getOrNull()
