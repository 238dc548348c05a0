package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.utils.AnalyticsUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件基类：创建时取公共字段，并由公共字段与事件因子生成 event_id；子类提供 payload。
 */
public abstract class AbstractEvent implements BaseEvent {

    protected final String eventName;
    protected final Map<String, Object> commonFields;
    protected final String eventId;

    protected AbstractEvent(String eventName, List<String> params) {
        this.eventName = eventName;
        this.commonFields = AnalyticsUtils.generateCommonFields(eventName);
        this.eventId = AnalyticsUtils.generateEventIdFromCommonFields(commonFields, params);
    }

    public abstract JSONObject buildPayload() throws JSONException;

    /**
     * The common fields at the top level, then event_id and the payload object.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> field : commonFields.entrySet()) {
            json.put(field.getKey(), field.getValue());
        }
        json.put("event_id", eventId);
        json.put("payload", buildPayload());
        return json;
    }
}
