package com.talrorel.core.common.session

/** 描述 SDK 会话所处的阶段。 */
enum class LDSessionStatus {
    /**
     * Paired with a nullable userId inside LDSessionState.
     */
    NONE,
    LOCAL_READY,
    AUTHENTICATING,
    ONLINE,
}
