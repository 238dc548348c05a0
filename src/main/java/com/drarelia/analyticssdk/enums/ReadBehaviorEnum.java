package com.drarelia.analyticssdk.enums;

/**
 * 漫画、小说阅读行为（comic_behavior / novel_behavior）。事件英文名（key）用于上报，中文名（displayName）用于展示。
 */
public enum ReadBehaviorEnum {
    VIEW("view", "展示"),
    PAGE_NEXT("page_next", "下一页"),
    PAGE_PREV("page_prev", "上一页"),
    COMPLETE("complete", "阅读完成"),
    NOVEL_CHAPTER_CLICK_NEXT("novel_chapter_click_next", "下一章");

    private final String key;
    private final String displayName;

    ReadBehaviorEnum(String key, String displayName) {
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
