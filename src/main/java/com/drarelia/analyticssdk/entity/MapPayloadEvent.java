package com.drarelia.analyticssdk.entity;

import java.util.Map;

import org.json.JSONObject;

/**
 * An event whose payload is an insertion-ordered map; the map's values, in order, are the event's
 * factors for event_id.
 */
abstract class MapPayloadEvent extends AbstractEvent {

    private final Map<String, Object> payload;

    MapPayloadEvent(String eventName, Map<String, Object> payload) {
        super(eventName, EventPayloadSupport.factors(payload));
        this.payload = payload;
    }

    @Override
    public JSONObject buildPayload() {
        return new JSONObject(payload);
    }
}
