package com.talrorel.core.impl.bootstrap

/**
 * SDK 内部使用的轻量网络质量分级。
 */
internal enum class LDSdkNetworkQuality {
    /** 设备当前处于离线状态，无法进行实时网络传输。 */
    OFFLINE,

    /** 设备已连网，但缺少足够的带宽信息判断等级。 */
    UNKNOWN,

    /** 连接可用，但未验证、已挂起或带宽偏低。 */
    WEAK,

    /** 带宽满足常规要求。 */
    NORMAL,

    /** 带宽充足且为非计费网络。 */
    GOOD,
}
