package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.enums.EventType;
import com.drarelia.analyticssdk.utils.EventIdJsonEncoder;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * SDK 初始化事件：设备标识与初始化环境字段（见 SdkInitPayloadBuilder）。
 */
public final class SdkInitEvent extends AbstractEvent {

    private final Map<String, Object> payload;

    public SdkInitEvent(Map<String, ?> payload) {
        super(EventType.SDK_INIT.getEvent(), Collections.singletonList(EventIdJsonEncoder.encodeMap(payload)));
        this.payload = payload == null ? new LinkedHashMap<>() : new LinkedHashMap<>(payload);
    }

    @Override
    public JSONObject buildPayload() {
        return new JSONObject(payload);
    }
}
