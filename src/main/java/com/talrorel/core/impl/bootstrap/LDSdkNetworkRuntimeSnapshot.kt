/*
 * Carries a normalized view of one network: availability, validation, transport, metering,
 * optional bandwidth in kbps and a quality grade. Null bandwidth means no positive estimate was
 * known. The companion's offline snapshot, with transport NONE, quality OFFLINE, false flags and
 * null bandwidth, is the shared fallback.
 */
package com.talrorel.core.impl.bootstrap

/**
 * SDK 对系统网络能力做的一层轻量归一化快照。
 *
 * 这里不会把系统原始网络对象暴露出去，而是先抽成 SDK 内部可以直接消费的状态：
 *
 * - 当前网络是否可用、是否已验证；
 * - 传输类型；
 * - 是计费网络还是免费网络；
 * - 上下行带宽大致值；
 * - 网络质量等级。
 */
internal data class LDSdkNetworkRuntimeSnapshot(
    val available: Boolean,
    val transportType: LDSdkNetworkTransportType,
    val validated: Boolean,
    val metered: Boolean,
    val downstreamKbps: Int?,
    val upstreamKbps: Int?,
    val quality: LDSdkNetworkQuality,
) {
    companion object {
        fun offlineSnapshot(): LDSdkNetworkRuntimeSnapshot =
            LDSdkNetworkRuntimeSnapshot(
                available = false,
                transportType = LDSdkNetworkTransportType.NONE,
                validated = false,
                metered = false,
                downstreamKbps = null,
                upstreamKbps = null,
                quality = LDSdkNetworkQuality.OFFLINE,
            )
    }
}
