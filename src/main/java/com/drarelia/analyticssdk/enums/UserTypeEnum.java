package com.drarelia.analyticssdk.enums;

/**
 * 用户类型（user_type）：普通用户与会员。
 */
public enum UserTypeEnum {
    NORMAL("normal"),
    VIP("vip");

    private final String label;

    UserTypeEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
