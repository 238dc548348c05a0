package com.drarelia.analyticssdk.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 强类型事件：可序列化为上报用的事件 JSON。
 */
public interface BaseEvent {

    JSONObject toJson() throws JSONException;
}
