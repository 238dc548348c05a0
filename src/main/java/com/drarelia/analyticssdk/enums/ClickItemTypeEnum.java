package com.drarelia.analyticssdk.enums;

/**
 * 点击内容类型（click_item_type）。事件英文名（key）用于上报，中文名（displayName）用于展示。
 */
public enum ClickItemTypeEnum {
    VIDEO("video", "视频"),
    COMIC("comic", "漫画"),
    NOVEL("novel", "小说");

    private final String key;
    private final String displayName;

    ClickItemTypeEnum(String key, String displayName) {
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
