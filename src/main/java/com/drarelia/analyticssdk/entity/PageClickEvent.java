package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.enums.EventType;
import com.drarelia.analyticssdk.utils.AnalyticsUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 页面点击事件：点击坐标、占屏幕百分比与屏幕、视口、元素尺寸；未知的值为 -1。
 */
public final class PageClickEvent extends MapPayloadEvent {

    /** Page coordinates are the click coordinates and the viewport is the screen. */
    public PageClickEvent(String pageKey, String pageName, int clickX, int clickY,
                          int clickXPercent, int clickYPercent, int screenWidth, int screenHeight,
                          String recommendTraceId) {
        this(pageKey, pageName, clickX, clickY, clickXPercent, clickYPercent, screenWidth, screenHeight,
                clickX, clickY, -1, -1, screenWidth, screenHeight, -1, -1, -1, -1, recommendTraceId);
    }

    public PageClickEvent(String pageKey, String pageName, int clickX, int clickY,
                          int clickXPercent, int clickYPercent, int screenWidth, int screenHeight,
                          int pageX, int pageY, int elementX, int elementY,
                          int viewportWidth, int viewportHeight, int elementWidth, int elementHeight,
                          int scrollDepthPercent, int clickPosition, String recommendTraceId) {
        super(EventType.PAGE_CLICK.getEvent(), payload(pageKey, pageName, clickX, clickY,
                clickXPercent, clickYPercent, screenWidth, screenHeight, pageX, pageY, elementX, elementY,
                viewportWidth, viewportHeight, elementWidth, elementHeight, scrollDepthPercent,
                clickPosition, recommendTraceId));
    }

    private static Map<String, Object> payload(String pageKey, String pageName, int clickX, int clickY,
                                               int clickXPercent, int clickYPercent, int screenWidth,
                                               int screenHeight, int pageX, int pageY, int elementX,
                                               int elementY, int viewportWidth, int viewportHeight,
                                               int elementWidth, int elementHeight, int scrollDepthPercent,
                                               int clickPosition, String recommendTraceId) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("page_key", EventPayloadSupport.orEmpty(AnalyticsUtils.formatPageKey(pageKey)));
        values.put("page_name", EventPayloadSupport.orEmpty(pageName));
        values.put("click_x", clickX);
        values.put("click_y", clickY);
        values.put("click_x_percent", clickXPercent);
        values.put("click_y_percent", clickYPercent);
        values.put("screen_width", screenWidth);
        values.put("screen_height", screenHeight);
        values.put("page_x", pageX);
        values.put("page_y", pageY);
        values.put("element_x", elementX);
        values.put("element_y", elementY);
        values.put("viewport_width", viewportWidth);
        values.put("viewport_height", viewportHeight);
        values.put("element_width", elementWidth);
        values.put("element_height", elementHeight);
        values.put("scroll_depth_percent", scrollDepthPercent);
        values.put("click_position", clickPosition);
        values.put("recommend_trace_id", EventPayloadSupport.orEmpty(recommendTraceId));
        return values;
    }
}
