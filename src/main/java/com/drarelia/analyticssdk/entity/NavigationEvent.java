package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.enums.EventType;
import com.drarelia.analyticssdk.utils.AnalyticsUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 导航（底部 Tab 等）切换事件。
 */
public final class NavigationEvent extends MapPayloadEvent {

    public NavigationEvent(String navigationKey, String navigationName) {
        super(EventType.NAVIGATION.getEvent(), payload(navigationKey, navigationName));
    }

    private static Map<String, Object> payload(String navigationKey, String navigationName) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("navigation_key", EventPayloadSupport.orEmpty(AnalyticsUtils.formatPageKey(navigationKey)));
        values.put("navigation_name", EventPayloadSupport.orEmpty(navigationName));
        return values;
    }
}
