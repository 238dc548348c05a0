package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.enums.ClickItemTypeEnum;
import com.drarelia.analyticssdk.enums.EventType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 搜索结果点击事件：搜索词、点击的内容及其类型与位置。
 */
public final class KeywordClickEvent extends MapPayloadEvent {

    public KeywordClickEvent(String keyword, String clickItemId, ClickItemTypeEnum itemType, int position) {
        super(EventType.KEYWORD_CLICK.getEvent(), payload(keyword, clickItemId, itemType, position));
    }

    private static Map<String, Object> payload(String keyword, String clickItemId, ClickItemTypeEnum itemType,
                                               int position) {
        ClickItemTypeEnum type = itemType != null ? itemType : ClickItemTypeEnum.VIDEO;
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("keyword", EventPayloadSupport.orEmpty(keyword));
        values.put("click_item_id", EventPayloadSupport.orEmpty(clickItemId));
        values.put("click_item_type_key", type.getKey());
        values.put("click_item_type_name", type.getDisplayName());
        values.put("click_position", position);
        return values;
    }
}
