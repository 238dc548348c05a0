/*
 * Chooses the network endpoint the SDK will use, from one of three sources in order: a signed and
 * encrypted router response, a cached copy of an earlier router result, or the compiled
 * configuration. prepare builds a signed GET request and sends it. It then unwraps the JSON reply,
 * checks its HMAC signature and decrypts the AES payload. Next it picks a gateway and merges that
 * gateway's endpoint into the base config. A successful remote result is written to an in-memory
 * slot and to a preference store under one key. When the request fails or times out, that cached
 * entry is reused if it was produced for the same domain, path and channel.
 */
package com.talrorel.core.impl.network.prepare

import android.annotation.SuppressLint
import android.util.Base64
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.talrorel.core.impl.network.config.LDResolvedNetworkConfig
import com.talrorel.core.impl.network.config.LDRouterCompiledConfig
import com.talrorel.core.impl.network.model.transport.LDHttpMethod
import com.talrorel.core.impl.network.model.transport.LDProtoHttpRequest
import com.talrorel.core.impl.network.result.ILDApiCallResult
import com.talrorel.core.impl.network.support.LDNetworkGsonFactory
import com.talrorel.core.impl.network.transport.LDOkHttpProtoNetworkManager
import com.talrorel.core.impl.storage.LDPreferenceStoreFactory
import java.net.URI
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.withTimeoutOrNull

internal object LDDynamicNetworkConfigManager {

    private const val HEADER_DEVICE_FINGERPRINT = "X-Device-Fingerprint"
    private const val HEADER_TIMESTAMP = "X-Timestamp"
    private const val HEADER_SIGNATURE = "X-Signature"
    private const val HEADER_CHANNEL = "X-Config-Channel"
    private const val EXPECTED_ALGORITHM = "AES-256-CBC"
    private const val HMAC_ALGORITHM = "HmacSHA256"
    private const val AES_KEY_SIZE_BYTES = 32
    private const val AES_IV_SIZE_BYTES = 16
    private const val AES_TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val REQUEST_TIMEOUT_MS = 8_000L
    private const val CACHE_KEY = "dynamic_network_config_cache"
    private const val STORE_NAME = "ld_sdk_dynamic_network_config"
    /**
     * Holds at most one cache entry, shared with the persisted copy. An entry for a different
     * router key is not used and is overwritten by the next save.
     */
    private val memoryCache = AtomicReference<LDDynamicNetworkConfigCache?>()

    /**
     * The store is created on first access under a lock, and only once. getPreferenceStore returns
     * this same instance.
     */
    private val store by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LDPreferenceStoreFactory.create(Utils.getApp(), STORE_NAME)
    }

    fun getPreferenceStore() = store

    /**
     * Returns COMPILED when any of the six router fields is blank. Otherwise it tries REMOTE, then
     * CACHE, then COMPILED. The cache is read only after the remote attempt yields null.
     */
    suspend fun prepare(
        baseConfig: LDResolvedNetworkConfig,
        routerConfig: LDRouterCompiledConfig,
    ): LDDynamicNetworkConfigPrepareResult {
        // Without a complete router setup only the compiled configuration is used.
        if (routerConfig.requestDomain.isBlank() ||
            routerConfig.requestPath.isBlank() ||
            routerConfig.channel.isBlank() ||
            routerConfig.requestSecret.isBlank() ||
            routerConfig.responseSecret.isBlank() ||
            routerConfig.aesKey.isBlank()
        ) {
            return compiledResult(baseConfig)
        }
        // The same key is used to look up the cache and to tag a new entry, so a cached endpoint
        // is only reused for an identical domain, path and channel.
        val routerKey = cacheKey(routerConfig)
        // A remote attempt that exceeds 8000 ms becomes null here and falls through to the cache.
        val remote = withTimeoutOrNull(REQUEST_TIMEOUT_MS) {
            fetchRemoteConfig(baseConfig, routerConfig, routerKey)
        }
        if (remote != null) {
            return remote
        }
        loadLocalConfig(baseConfig, routerKey)?.let { return it }
        return compiledResult(baseConfig)
    }

    private suspend fun fetchRemoteConfig(
        baseConfig: LDResolvedNetworkConfig,
        routerConfig: LDRouterCompiledConfig,
        routerKey: String,
    ): LDDynamicNetworkConfigPrepareResult? {
        // Any exception from the network call, parsing, signature check, decryption or validation
        // is turned into null. prepare then falls back to the cache.
        return runCatching {
            val fingerprint = DeviceUtils.getUniqueDeviceId()
            val request = LDProtoHttpRequest(
                url = requestUrl(routerConfig),
                method = LDHttpMethod.GET,
                headers = buildRouterHeaders(routerConfig, fingerprint),
                connectTimeoutMs = REQUEST_TIMEOUT_MS,
                readTimeoutMs = REQUEST_TIMEOUT_MS,
                writeTimeoutMs = REQUEST_TIMEOUT_MS,
            )
            // The order is parse, then verify the signature and channel, then decrypt, then
            // validate. A wrongly signed body is therefore rejected before decryption is
            // attempted.
            when (val result = LDOkHttpProtoNetworkManager.executeUnary(request)) {
                is ILDApiCallResult.Success -> {
                    val envelope = parseRouterEnvelope(result.value.body)
                    verifyRouterEnvelope(routerConfig, envelope)
                    val payload = decryptRouterConfig(routerConfig, envelope)
                    validateRouterPayload(payload)
                    // If no gateway has an https value, or the trimmed baseUrl is blank, the
                    // result is null. Nothing is cached in that case.
                    selectGateway(payload.gateways, fingerprint)
                        ?.toEndpoint(payload)
                        ?.takeIf { it.baseUrl.isNotBlank() }
                        ?.let { endpoint ->
                            val cache = LDDynamicNetworkConfigCache(
                                routerRequestKey = routerKey,
                                endpoint = endpoint,
                                cachedAtMillis = System.currentTimeMillis(),
                            )
                            // The cache is written before the result is returned, so a later call
                            // that falls back to the cache sees this endpoint.
                            saveCache(cache)
                            LDDynamicNetworkConfigPrepareResult(
                                config = LDDynamicNetworkConfigResolver.merge(baseConfig, endpoint),
                                source = LDDynamicNetworkConfigSource.REMOTE,
                                endpoint = endpoint,
                            )
                        }
                }

                is ILDApiCallResult.Failure -> null
            }
        }.getOrNull()
    }

    private suspend fun loadLocalConfig(
        baseConfig: LDResolvedNetworkConfig,
        routerKey: String,
    ): LDDynamicNetworkConfigPrepareResult? {
        val cache = loadCache(routerKey) ?: return null
        return LDDynamicNetworkConfigPrepareResult(
            config = LDDynamicNetworkConfigResolver.merge(baseConfig, cache.endpoint),
            source = LDDynamicNetworkConfigSource.CACHE,
            endpoint = cache.endpoint,
        )
    }

    private fun compiledResult(config: LDResolvedNetworkConfig): LDDynamicNetworkConfigPrepareResult {
        return LDDynamicNetworkConfigPrepareResult(
            config = config,
            source = LDDynamicNetworkConfigSource.COMPILED,
        )
    }

    private fun buildRouterHeaders(
        routerConfig: LDRouterCompiledConfig,
        fingerprint: String,
    ): Map<String, String> {
        // The timestamp goes into both the signed string and the X-Timestamp header, so both must
        // come from this single value.
        val timestamp = System.currentTimeMillis().toString()
        // Canonical request string signed with the request secret.
        val canonical = buildString {
            // For path "cfg", fingerprint F, timestamp T and channel C, the signed text is
            // "GET\n/cfg\n\nF\nT\nC". The empty line between path and fingerprint is part of the
            // format.
            append("GET\n")
            append(normalizedRequestPath(routerConfig.requestPath))
            append("\n\n")
            append(fingerprint)
            append("\n")
            append(timestamp)
            append("\n")
            append(routerConfig.channel)
        }
        val signature = hmacSha256Hex(routerConfig.requestSecret, canonical)
        return mapOf(
            HEADER_DEVICE_FINGERPRINT to fingerprint,
            HEADER_TIMESTAMP to timestamp,
            HEADER_SIGNATURE to signature,
            HEADER_CHANNEL to routerConfig.channel,
        )
    }

    /**
     * Trailing slashes are stripped from the domain and the path always starts with one slash. For
     * example, "host//" with "v1/cfg" becomes "host/v1/cfg".
     */
    private fun requestUrl(routerConfig: LDRouterCompiledConfig): String {
        return buildString {
            append(routerConfig.requestDomain.trimEnd('/'))
            append(normalizedRequestPath(routerConfig.requestPath))
        }
    }

    /**
     * With domain "host/", path "cfg" and channel "prod", the key is "host|/cfg|prod".
     */
    private fun cacheKey(routerConfig: LDRouterCompiledConfig): String {
        return "${routerConfig.requestDomain.trimEnd('/')}|${normalizedRequestPath(routerConfig.requestPath)}|${routerConfig.channel}"
    }

    /**
     * Turns " cfg " into "/cfg" and blank input into "/". The URL, the signature and the cache key
     * all use this same form.
     */
    private fun normalizedRequestPath(path: String): String {
        val trimmed = path.trim()
        if (trimmed.isBlank()) {
            return "/"
        }
        return if (trimmed.startsWith("/")) trimmed else "/$trimmed"
    }

    /**
     * A blank body or a JSON shape that Gson cannot map raises an error, which fetchRemoteConfig
     * swallows.
     */
    private fun parseRouterEnvelope(body: ByteArray): LDRouterEnvelope {
        val raw = body.toString(Charsets.UTF_8).trim()
        if (raw.isBlank()) {
            error("router response body is empty")
        }
        val rootElement = JsonParser.parseString(raw)
        // When the wrapper has a null or missing data field, the whole root object is parsed as
        // the envelope.
        val payloadElement = unwrapApiDataElement(rootElement) ?: rootElement
        return runCatching {
            LDNetworkGsonHolder.gson.fromJson(payloadElement, TypeToken.get(LDRouterEnvelope::class.java))
        }.getOrNull() ?: error("router response parse failed")
    }

    // Unwraps an API wrapper of the form {code, message, data}; a non-zero code is an error.
    private fun unwrapApiDataElement(rootElement: JsonElement): JsonElement? {
        val rootObject = rootElement as? JsonObject ?: return rootElement
        if (!rootObject.has("code")) {
            return rootElement
        }
        // A code that is missing, null or not numeric is treated as 0, meaning success.
        val code = runCatching { rootObject.get("code")?.asInt ?: 0 }.getOrNull() ?: 0
        if (code != 0) {
            // A blank or unreadable message is replaced by a text that contains the code.
            val message = runCatching { rootObject.get("message")?.asString }.getOrNull()
                ?.takeIf { it.isNotBlank() }
                ?: "router api code $code"
            error(message)
        }
        val dataElement = rootObject.get("data")
        if (dataElement == null || dataElement is JsonNull) {
            return null
        }
        return unwrapStringJson(dataElement)
    }

    // The data field may carry a JSON object encoded as a string.
    private fun unwrapStringJson(element: JsonElement): JsonElement {
        // Numbers, booleans, objects and arrays are returned unchanged. Only a string that starts
        // with "{" is parsed again.
        val primitive = element as? JsonPrimitive ?: return element
        if (!primitive.isString) {
            return element
        }
        val raw = primitive.asString.trim()
        if (!raw.startsWith("{")) {
            return element
        }
        // If the string looks like an object but is not valid JSON, the original string element is
        // kept.
        return runCatching { JsonParser.parseString(raw) }.getOrDefault(element)
    }

    private fun verifyRouterEnvelope(
        routerConfig: LDRouterCompiledConfig,
        envelope: LDRouterEnvelope,
    ) {
        // The algorithm name is compared without regard to case, so "aes-256-cbc" is accepted.
        if (!envelope.algorithm.equals(EXPECTED_ALGORITHM, ignoreCase = true)) {
            error("router algorithm unsupported: ${envelope.algorithm}")
        }
        // A blank channel in the response skips this check. Only a non-blank channel that differs
        // is rejected.
        if (envelope.channel.isNotBlank() && envelope.channel != routerConfig.channel) {
            error("router response channel mismatch")
        }
        // The signature covers version, nonce and ciphertext joined by dots. The algorithm and
        // channel fields are not part of it.
        val canonicalPayload = "${envelope.version}.${envelope.nonce}.${envelope.ciphertext}"
        val expectedSignature = hmacSha256Hex(routerConfig.responseSecret, canonicalPayload)
        if (!expectedSignature.equals(envelope.signature, ignoreCase = true)) {
            error("router response signature invalid")
        }
    }

    @SuppressLint("GetInstance")
    private fun decryptRouterConfig(
        routerConfig: LDRouterCompiledConfig,
        envelope: LDRouterEnvelope,
    ): LDRouterConfig {
        // The key is the UTF-8 bytes of the configured string. It must be exactly 32 bytes, so a
        // 32-character ASCII string qualifies.
        val keyBytes = routerConfig.aesKey.toByteArray(StandardCharsets.UTF_8)
        require(keyBytes.size == AES_KEY_SIZE_BYTES) { "router aesKey must be 32 bytes" }
        // The envelope nonce is Base64 data that serves as the CBC IV and must decode to 16 bytes.
        val ivBytes = Base64.decode(envelope.nonce, Base64.DEFAULT)
        require(ivBytes.size == AES_IV_SIZE_BYTES) { "router iv must be 16 bytes" }
        val cipherBytes = Base64.decode(envelope.ciphertext, Base64.DEFAULT)
        val cipher = Cipher.getInstance(AES_TRANSFORMATION)
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(keyBytes, "AES"),
            IvParameterSpec(ivBytes),
        )
        // A wrong key or corrupted ciphertext usually makes doFinal throw a padding exception.
        // That ends the remote attempt.
        val plainJson = cipher.doFinal(cipherBytes).toString(StandardCharsets.UTF_8)
        return LDNetworkGsonHolder.gson.fromJson(plainJson, LDRouterConfig::class.java)
    }

    /**
     * Expiry is only checked against issuedAt, not against the current time. The check applies
     * only when both values are positive.
     */
    private fun validateRouterPayload(payload: LDRouterConfig) {
        if (payload.version.isBlank()) {
            error("router payload version is blank")
        }
        if (payload.gateways.isEmpty()) {
            error("router payload gateways empty")
        }
        if (payload.issuedAt > 0 && payload.expireAt > 0 && payload.expireAt < payload.issuedAt) {
            error("router payload expireAt earlier than issuedAt")
        }
    }

    // Picks among the lowest-priority gateways, weighted and stable per device fingerprint.
    private fun selectGateway(
        gateways: List<LDRouterGateway>,
        fingerprint: String,
    ): LDRouterGateway? {
        // Gateways with a blank https value are dropped before any priority is considered.
        val candidates = gateways.filter { it.https.isNotBlank() }
        if (candidates.isEmpty()) {
            return null
        }
        val minPriority = candidates.minOf { it.priority }
        val priorityGroup = candidates.filter { it.priority == minPriority }
        if (priorityGroup.size == 1) {
            return priorityGroup.first()
        }
        // A weight of zero or below counts as 1, so every candidate can be chosen and totalWeight
        // is at least the group size.
        val totalWeight = priorityGroup.sumOf { it.weight.coerceAtLeast(1) }
        // Masking clears the sign bit, so target is never negative. For example, with weights 2, 0
        // and 3 the total is 6 and a masked hash of 17 gives target 5. The running sums are 2, 3
        // and 6, so the third gateway is picked. The same fingerprint always lands on the same
        // gateway.
        val target = (fingerprint.hashCode().toLong() and Int.MAX_VALUE.toLong()) % totalWeight
        var cumulative = 0
        priorityGroup.forEach { gateway ->
            cumulative += gateway.weight.coerceAtLeast(1)
            if (target < cumulative) {
                return gateway
            }
        }
        // The loop always returns, because the final running sum equals totalWeight, which is
        // greater than target. This line only satisfies the compiler.
        return priorityGroup.last()
    }

    /**
     * The payload region wins unless it is blank, in which case the gateway's own region is used.
     * When ws is blank, wsUrl becomes null, because parsing a blank ws string yields no host.
     */
    private fun LDRouterGateway.toEndpoint(payload: LDRouterConfig): LDDynamicNetworkEndpoint {
        val tcpAddress = parseSocketAddress(tcp)
        val wsAddress = parseSocketAddress(ws)
        return LDDynamicNetworkEndpoint(
            version = payload.version,
            issuedAt = payload.issuedAt,
            expireAt = payload.expireAt,
            region = payload.region.ifBlank { region },
            gatewayId = id,
            baseUrl = https.trim(),
            tcpHost = tcpAddress.host,
            tcpPort = tcpAddress.port,
            wsUrl = ws.trim().ifBlank { wsAddress.host ?: "" }.takeIf { it.isNotBlank() },
            wsPort = wsAddress.port,
        )
    }

    /**
     * Blank input gives a host and port that are both null.
     */
    private fun parseSocketAddress(raw: String): LDSocketAddress {
        val trimmed = raw.trim()
        if (trimmed.isBlank()) {
            return LDSocketAddress()
        }
        return runCatching {
            val uri = URI(if (trimmed.contains("://")) trimmed else "wss://$trimmed")
            LDSocketAddress(
                host = uri.host?.trim().orEmpty().ifBlank {
                    trimmed.substringBefore("/").substringBefore("?").substringBefore("#").substringBefore(":")
                }.takeIf { it.isNotBlank() },
                port = uri.port.takeIf { it > 0 },
            )
        }.getOrNull() ?: LDSocketAddress(
            host = trimmed.substringBefore(":").takeIf { it.isNotBlank() },
            port = trimmed.substringAfter(":", "").toIntOrNull(),
        )
    }

    /**
     * The memory slot is checked first. A usable persisted entry is then copied into it, so later
     * calls skip the store.
     */
    private suspend fun loadCache(routerKey: String): LDDynamicNetworkConfigCache? {
        val memory = memoryCache.get()?.takeIf { it.isUsableFor(routerKey) }
        if (memory != null) {
            return memory
        }
        // A read failure, or a stored entry with a different key or a blank baseUrl, returns null.
        val persisted = runCatching {
            store.getObject(
                CACHE_KEY,
                LDDynamicNetworkConfigCache(),
                LDDynamicNetworkConfigCache::class.java,
            ) as LDDynamicNetworkConfigCache
        }.getOrNull()
            ?.takeIf { it.isUsableFor(routerKey) }
            ?: return null
        memoryCache.set(persisted)
        return persisted
    }

    /**
     * Memory is updated before the store, so a failed write still leaves the endpoint available in
     * memory. Errors from the store write are ignored.
     */
    private suspend fun saveCache(cache: LDDynamicNetworkConfigCache) {
        memoryCache.set(cache)
        runCatching {
            store.saveObject(CACHE_KEY, cache)
        }
    }

    /**
     * An entry is usable only when its key matches and its baseUrl is not blank. Its age and
     * expireAt are not checked.
     */
    private fun LDDynamicNetworkConfigCache.isUsableFor(routerKey: String): Boolean {
        if (routerRequestKey != routerKey) {
            return false
        }
        return endpoint.baseUrl.isNotBlank()
    }

    /**
     * Returns lowercase hex with two characters per byte, 64 characters in all. The response
     * signature is compared to it without regard to case.
     */
    private fun hmacSha256Hex(secret: String, payload: String): String {
        val mac = Mac.getInstance(HMAC_ALGORITHM)
        mac.init(SecretKeySpec(secret.toByteArray(StandardCharsets.UTF_8), HMAC_ALGORITHM))
        return mac.doFinal(payload.toByteArray(StandardCharsets.UTF_8))
            .joinToString(separator = "") { "%02x".format(it) }
    }

    /**
     * One Gson instance is used for both the envelope and the decrypted payload.
     */
    object LDNetworkGsonHolder {
        val gson: Gson = LDNetworkGsonFactory.createGson()
    }

    /**
     * Both values are nullable so that a missing host or port can be told apart from an empty or
     * zero one.
     */
    data class LDSocketAddress(
        val host: String? = null,
        val port: Int? = null,
    )
}
