package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.enums.EventType;
import com.drarelia.analyticssdk.utils.AnalyticsUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 页面列表项点击事件：所在页面、点击的内容与跳转的目标页面。
 */
public final class AppPageItemClickEvent extends MapPayloadEvent {

    public AppPageItemClickEvent(String itemType, String pageKey, String pageName, String itemId, int roleType,
                                 String targetPageKey, String targetPageName) {
        this(itemType, pageKey, pageName, itemId, roleType, targetPageKey, targetPageName, "", "", "");
    }

    public AppPageItemClickEvent(String itemType, String pageKey, String pageName, String itemId, int roleType,
                                 String targetPageKey, String targetPageName,
                                 String bizId, String requestId, String senthookJson) {
        super(EventType.APP_PAGE_ITEM_CLICK.getEvent(), payload(itemType, pageKey, pageName, itemId, roleType,
                targetPageKey, targetPageName, bizId, requestId, senthookJson));
    }

    private static Map<String, Object> payload(String itemType, String pageKey, String pageName, String itemId,
                                               int roleType, String targetPageKey, String targetPageName,
                                               String bizId, String requestId, String senthookJson) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("item_type", EventPayloadSupport.orEmpty(itemType));
        values.put("page_key", EventPayloadSupport.orEmpty(AnalyticsUtils.formatPageKey(pageKey)));
        values.put("page_name", EventPayloadSupport.orEmpty(pageName));
        values.put("item_id", EventPayloadSupport.orEmpty(itemId));
        values.put("role_type", roleType);
        values.put("target_page_key", EventPayloadSupport.orEmpty(AnalyticsUtils.formatPageKey(targetPageKey)));
        values.put("target_page_name", EventPayloadSupport.orEmpty(targetPageName));
        values.put("biz_id", EventPayloadSupport.orEmpty(bizId));
        values.put("request_id", EventPayloadSupport.orEmpty(requestId));
        values.put("senthook", EventPayloadSupport.orEmpty(senthookJson));
        return values;
    }
}
