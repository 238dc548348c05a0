package com.talrorel.core.impl.session

/**
 * 在线业务级 SDK 认证状态。
 */
enum class LDSdkAuthState {
    /**
     * NONE means no ready user; LOCAL_READY means a ready user that is not online.
     */
    NONE,
    LOCAL_READY,
    AUTHENTICATING,
    ONLINE,
}
