package com.drarelia.analyticssdk.enums;

/**
 * 广告类型（ad_type）。
 */
public enum AdTypeEnum {
    ICON("icon");

    private final String label;

    AdTypeEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
