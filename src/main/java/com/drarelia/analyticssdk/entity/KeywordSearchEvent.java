package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.enums.EventType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 搜索事件：搜索词与结果数。
 */
public final class KeywordSearchEvent extends MapPayloadEvent {

    public KeywordSearchEvent(String keyword, int searchResultCount) {
        super(EventType.KEYWORD_SEARCH.getEvent(), payload(keyword, searchResultCount));
    }

    private static Map<String, Object> payload(String keyword, int searchResultCount) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("keyword", EventPayloadSupport.orEmpty(keyword));
        values.put("search_result_count", searchResultCount);
        return values;
    }
}
