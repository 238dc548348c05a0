package com.talrorel.core.impl.contact

internal enum class LDNotificationScopeKind {
    FRIEND,
    UNKNOWN,
}
