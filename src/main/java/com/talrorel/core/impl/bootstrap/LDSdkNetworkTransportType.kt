package com.talrorel.core.impl.bootstrap

/**
 * SDK 内部对网络传输类型的归一化分类。
 */
internal enum class LDSdkNetworkTransportType {
    /** 当前没有可用传输链路。 */
    NONE,

    /** 当前处于 Wi-Fi 网络环境。 */
    WIFI,

    /** 当前处于蜂窝移动网络环境。 */
    CELLULAR,

    /** 当前处于以太网接入环境。 */
    ETHERNET,

    /** 当前处于 VPN 传输环境。 */
    VPN,

    /** 当前存在可用链路，但未归类到显式支持的类型。 */
    OTHER,
}
