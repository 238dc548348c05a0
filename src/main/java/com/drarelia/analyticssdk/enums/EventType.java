package com.drarelia.analyticssdk.enums;

/**
 * 事件类型：event 字段上报的事件名。
 */
public enum EventType {
    SDK_INIT("sdk_init"),
    APP_LIFECYCLE("app_lifecycle"),
    APP_PAGE_VIEW("app_page_view"),
    APP_SESSION_SUMMARY("app_session_summary"),
    APP_PAGE_ITEM_CLICK("app_page_item_click"),
    APP_PAGE_ITEM_EXPOSURE("app_page_item_exposure"),
    PAGE_CLICK("page_click"),
    NAVIGATION("navigation"),
    NETWORK_STATE_CHANGE("network_state_change"),
    VIDEO_EVENT("video_event"),
    COMIC_EVENT("comic_event"),
    NOVEL_EVENT("novel_event"),
    DRAMA_EVENT("drama_event"),
    DRAMA_STATUS_CHANGE("drama_status_change"),
    KEYWORD_SEARCH("keyword_search"),
    KEYWORD_CLICK("keyword_click"),
    AD_IMPRESSION("ad_impression"),
    AD_CLICK("ad_click"),
    ADVERTISING("advertising");

    private final String event;

    EventType(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
