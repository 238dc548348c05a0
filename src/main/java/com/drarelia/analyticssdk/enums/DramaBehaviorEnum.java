package com.drarelia.analyticssdk.enums;

/**
 * 短剧状态行为（drama_behavior）。事件英文名（key）用于上报，中文名（displayName）用于展示。
 */
public enum DramaBehaviorEnum {
    EP_UNLOCK("ep_unlock", "解锁");

    private final String key;
    private final String displayName;

    DramaBehaviorEnum(String key, String displayName) {
        this.key = key;
        this.displayName = displayName;
    }

    public String getKey() {
        return key;
    }

    public String getDisplayName() {
        return displayName;
    }
}
