package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.enums.EventType;
import com.drarelia.analyticssdk.utils.AnalyticsUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 页面列表项曝光事件：曝光的内容、曝光方式、所在页面与目标页面。
 */
public final class AppPageItemExposureEvent extends MapPayloadEvent {

    public AppPageItemExposureEvent(String itemType, String itemId, String exposureMethod, String bizType,
                                    String pageKey, String pageName, String targetPageKey, String targetPageName) {
        this(itemType, itemId, exposureMethod, bizType, pageKey, pageName, targetPageKey, targetPageName,
                "", "", "");
    }

    public AppPageItemExposureEvent(String itemType, String itemId, String exposureMethod, String bizType,
                                    String pageKey, String pageName, String targetPageKey, String targetPageName,
                                    String bizId, String requestId, String senthookJson) {
        super(EventType.APP_PAGE_ITEM_EXPOSURE.getEvent(), payload(itemType, itemId, exposureMethod, bizType,
                pageKey, pageName, targetPageKey, targetPageName, bizId, requestId, senthookJson));
    }

    private static Map<String, Object> payload(String itemType, String itemId, String exposureMethod,
                                               String bizType, String pageKey, String pageName,
                                               String targetPageKey, String targetPageName,
                                               String bizId, String requestId, String senthookJson) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("item_type", EventPayloadSupport.orEmpty(itemType));
        values.put("item_id", EventPayloadSupport.orEmpty(itemId));
        values.put("exposure_method", EventPayloadSupport.orEmpty(exposureMethod));
        values.put("biz_type", EventPayloadSupport.orEmpty(bizType));
        values.put("page_key", EventPayloadSupport.orEmpty(AnalyticsUtils.formatPageKey(pageKey)));
        values.put("page_name", EventPayloadSupport.orEmpty(pageName));
        values.put("target_page_key", EventPayloadSupport.orEmpty(AnalyticsUtils.formatPageKey(targetPageKey)));
        values.put("target_page_name", EventPayloadSupport.orEmpty(targetPageName));
        values.put("biz_id", EventPayloadSupport.orEmpty(bizId));
        values.put("request_id", EventPayloadSupport.orEmpty(requestId));
        values.put("senthook", EventPayloadSupport.orEmpty(senthookJson));
        return values;
    }
}
