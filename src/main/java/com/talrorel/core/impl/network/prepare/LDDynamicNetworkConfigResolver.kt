/*
 * Parses a remote network-config response into an LDDynamicConfigPayload, derives one endpoint
 * from it, and lays that endpoint over the compiled config. The usual call order is parsePayload,
 * then resolveEndpoint, then merge. The JSON may be bare or inside a code/data envelope whose data
 * can itself be a JSON string. Endpoints come from the chosen gateway when one has an https
 * address, otherwise from the payload's top-level fields. The only shared state is one Gson
 * instance built by LDNetworkGsonFactory.
 */
package com.talrorel.core.impl.network.prepare

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.talrorel.core.impl.network.config.LDResolvedNetworkConfig
import com.talrorel.core.impl.network.support.LDNetworkGsonFactory
import java.net.URI

/**
 * - 只消费 JSON。
 * - 多网关：`selectGateway` 先按 `priority` 取最小值，再在同 `priority` 内按 `weight` 做确定性加权（设备指纹的 hashCode）。
 */
internal object LDDynamicNetworkConfigResolver {

    private val gson: Gson = LDNetworkGsonFactory.createGson()

    /**
     * Yields null instead of throwing when the element is not a number, such as a non-numeric
     * "code" string.
     */
    private fun asIntOrNull(element: JsonElement): Int? {
        return try {
            element.asInt
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * A null field means that part was absent or unparsable, so callers fall back to payload or
     * compiled values.
     */
    data class LDSocketAddress(
        val host: String? = null,
        val port: Int? = null
    )

    private fun parseSocketAddress(raw: String): LDSocketAddress {
        val s = raw.trim()
        if (s.isBlank()) return LDSocketAddress()
        /**
         * URI throws on malformed text, and getOrElse then splits the trimmed raw text at its
         * first colon.
         */
        return runCatching {
            val withScheme = if (s.contains("://")) s else "wss://$s"
            val uri = URI(withScheme)
            val host = uri.host?.trim().orEmpty().ifBlank {
                // 兜底：支持裸 host:port
                withScheme.substringAfter("://")
                    .substringBefore("/")
                    .substringBefore("?")
                    .substringBefore("#")
                    .substringBefore(":")
            }.takeIf { it.isNotBlank() }
            // URI reports a missing port as -1; the port is then cut out of the raw text, or null.
            val rawPort = withScheme.substringAfter("://").substringBefore("/").substringBefore("?")
                .substringBefore("#").substringAfter(":", "").toIntOrNull()
            LDSocketAddress(host = host, port = uri.port.takeIf { it > 0 } ?: rawPort)
        }.getOrElse {
            // URI 解析失败时按 host:port 拆分
            LDSocketAddress(
                host = s.substringBefore(":").takeIf { it.isNotBlank() },
                port = s.substringAfter(":", "").toIntOrNull()
            )
        }
    }

    /**
     * Decodes the bytes as UTF-8. Returns null for blank text, text not starting with "{",
     * unparsable JSON, a non-zero envelope code, null data, or a Gson mapping failure.
     */
    fun parsePayload(responseBody: ByteArray): LDDynamicConfigPayload? {
        val text = responseBody.decodeToString().trim()
        if (text.isBlank()) return null
        if (!text.startsWith("{")) {
            // 只允许 JSON。
            return null
        }

        val element = runCatching { JsonParser.parseString(text) }.getOrNull() ?: return null
        val dataElement = unwrapApiDataElement(element) ?: return null
        val payload = runCatching { gson.fromJson(dataElement, LDDynamicConfigPayload::class.java) }.getOrNull()
        return payload
    }

    /**
     * A gateway takes precedence over top-level fields. Either way, a blank baseUrl makes the
     * result null.
     */
    fun resolveEndpoint(
        payload: LDDynamicConfigPayload,
        deviceFingerprint: String
    ): LDDynamicNetworkEndpoint? {
        // Only ordering is checked, and only when both times are positive. For example,
        // issuedAt=100 with expireAt=50 gives null, while expireAt=0 passes.
        if (payload.issuedAt > 0 && payload.expireAt > 0 && payload.expireAt < payload.issuedAt) {
            return null
        }
        val gateway = selectGateway(payload.gateways, deviceFingerprint)
        if (gateway != null) {
            val endpoint = toEndpoint(gateway, payload)
            return if (endpoint.baseUrl.isBlank()) null else endpoint
        }
        // Used only when no gateway has a non-blank https address.
        val endpoint = toEndpoint(payload)
        return if (endpoint.baseUrl.isBlank()) null else endpoint
    }

    /**
     * 将“动态配置 endpoint”覆盖到“编译期配置”之上。
     *
     * - 仅覆盖远端下发的字段（非空才覆盖），其余字段继续用 compiledConfig。
     * - 避免空字符串/空端口把编译期默认值覆盖掉，导致连接路径被“清空”。
     */
    fun merge(compiledConfig: LDResolvedNetworkConfig, endpoint: LDDynamicNetworkEndpoint): LDResolvedNetworkConfig {
        val baseUrl = withHttpsSchemeIfMissing(endpoint.baseUrl).ifBlank { compiledConfig.baseUrl }
        val tcpHost = endpoint.tcpHost?.takeIf { it.isNotBlank() } ?: compiledConfig.tcpHost
        // Any non-null port replaces the compiled one, including 0.
        val tcpPort = endpoint.tcpPort ?: compiledConfig.tcpPort
        val wsUrl = endpoint.wsUrl?.takeIf { it.isNotBlank() } ?: compiledConfig.wsUrl
        val wsPort = endpoint.wsPort ?: compiledConfig.wsPort
        // All fields other than the five above are copied unchanged from compiledConfig.
        return LDResolvedNetworkConfig(
            baseUrl = baseUrl,
            apiPathPrefix = compiledConfig.apiPathPrefix,
            tcpHost = tcpHost,
            tcpPort = tcpPort,
            channel = compiledConfig.channel,
            businessType = compiledConfig.businessType,
            platform = compiledConfig.platform,
            wsUrl = wsUrl,
            wsPort = wsPort,
            heartbeatIntervalMs = compiledConfig.heartbeatIntervalMs,
            reconnectInitialDelayMs = compiledConfig.reconnectInitialDelayMs,
            reconnectMaxDelayMs = compiledConfig.reconnectMaxDelayMs,
            reconnectMultiplier = compiledConfig.reconnectMultiplier,
            reconnectJitterMs = compiledConfig.reconnectJitterMs,
            logConfig = compiledConfig.logConfig
        )
    }

    /**
     * HTTPAPI data 为 JSON 字符串时需第二次 [JsonParser]；纯对象直接返回。
     */
    private fun unwrapApiDataElement(root: JsonElement): JsonElement? {
        // Non-object roots, and objects with neither "code" nor "data", are treated as the payload
        // itself.
        if (root !is JsonObject) return root
        if (!root.has("code") && !root.has("data")) return root
        // A missing or non-numeric code counts as 0 (success). Any other value gives null.
        val code = root.get("code")?.let { asIntOrNull(it) } ?: 0
        if (code != 0) return null
        val dataRaw = root.get("data") ?: return null
        if (dataRaw is JsonNull) return null
        return unwrapStringJson(dataRaw)
    }

    /**
     * A string starting with "{" is parsed a second time. If that parse fails, the original string
     * primitive is returned.
     */
    private fun unwrapStringJson(element: JsonElement): JsonElement {
        if (element is JsonPrimitive && element.isString) {
            val inner = element.asString.trim()
            if (inner.startsWith("{") ) {
                return runCatching { JsonParser.parseString(inner) }.getOrNull() ?: element
            }
        }
        return element
    }

    private fun withHttpsSchemeIfMissing(baseUrl: String): String {
        val url = baseUrl.trim()
        if (url.isBlank()) return url
        // Looks for "://" anywhere in the text, not only at the start.
        return if (url.contains("://")) url else "https://$url"
    }

    /**
     * Keeps gateways with a non-blank https address and takes those with the smallest priority
     * value. Weights below 1 count as 1. For example, weights 3 and 1 give totalW=4; hash%4 of 0–2
     * picks the first gateway and 3 picks the second.
     */
    private fun selectGateway(gateways: List<LDDynamicConfigGateway>, deviceFingerprint: String): LDDynamicConfigGateway? {
        val filtered = gateways.filter { it.https.isNotBlank() }
        if (filtered.isEmpty()) return null
        val minP = filtered.minOf { it.priority }
        val pick = filtered.filter { it.priority == minP }
        if (pick.size == 1) return pick.first()
        val totalW = pick.sumOf { it.weight.coerceAtLeast(1) }
        if (totalW <= 0) return pick.first()
        // positiveHash is non-negative, so idx falls in 0 until totalW. The same fingerprint
        // always selects the same gateway.
        val idx = (positiveHash(deviceFingerprint) % totalW).toInt()
        var acc = 0
        for (g in pick) {
            acc += g.weight.coerceAtLeast(1)
            if (idx < acc) return g
        }
        return pick.last()
    }

    private fun positiveHash(fingerprint: String): Int {
        // 非加密用途（仅做灰度选择），使用 hashCode 足够且可移植。
        val h = fingerprint.hashCode()
        // Clears the sign bit. For example, a hashCode of -1 becomes 2147483647.
        return h and 0x7FFF_FFFF
    }

    private fun toEndpoint(gateway: LDDynamicConfigGateway, payload: LDDynamicConfigPayload): LDDynamicNetworkEndpoint {
        val tcp = parseSocketAddress(gateway.tcp)
        val ws = parseSocketAddress(gateway.ws)
        // Keeps the whole trimmed ws string, scheme and port included, when it is non-blank. Blank
        // ws parses to a null host, so wsUrl becomes null.
        val wsHost = gateway.ws.trim().ifBlank { ws.host.orEmpty() }.takeIf { it.isNotBlank() }
        return LDDynamicNetworkEndpoint(
            version = payload.version,
            issuedAt = payload.issuedAt,
            expireAt = payload.expireAt,
            region = payload.region.ifBlank { gateway.region },
            gatewayId = gateway.id,
            baseUrl = gateway.https.trim(),
            tcpHost = tcp.host,
            tcpPort = tcp.port,
            wsUrl = wsHost,
            wsPort = ws.port
        )
    }

    private fun toEndpoint(payload: LDDynamicConfigPayload): LDDynamicNetworkEndpoint {
        // The "tcp" field outranks "tcpHost", and either one may carry "host:port".
        val tcpRaw = payload.tcp?.takeIf { it.isNotBlank() } ?: payload.tcpHost.orEmpty()
        val tcp = parseSocketAddress(tcpRaw)
        val ws = parseSocketAddress(payload.wsUrl.orEmpty())
        // 顶层兼容格式：wsUrl 非空白时原样使用（去首尾空白），否则回退为解析出的 host
        val wsHost = payload.wsUrl?.trim()?.ifBlank { ws.host.orEmpty() }?.takeIf { it.isNotBlank() }
        return LDDynamicNetworkEndpoint(
            version = payload.version,
            issuedAt = payload.issuedAt,
            expireAt = payload.expireAt,
            region = payload.region,
            baseUrl = payload.baseUrl.trim(),
            tcpHost = tcp.host ?: payload.tcpHost?.substringBefore(":")?.takeIf { it.isNotBlank() },
            tcpPort = tcp.port ?: payload.tcpPort,
            wsUrl = wsHost ?: ws.host,
            wsPort = ws.port ?: payload.wsPort
        )
    }

}
