/*
 * Base for ad events, with helpers that write the common ad fields into a JSON payload:
 * request_id, ad_slot_key, ad_id and ad_type, optionally preceded by trace_id.
 */
package com.drarelia.analyticssdk.entity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

abstract class AdSdkBaseEvent extends AbstractEvent {

    public AdSdkBaseEvent(String eventName, List<String> params) {
        super(eventName, params);
    }

    public static String safe(String value) {
        return value != null ? value : "";
    }

    /**
     * Writes trace_id and then delegates to the four-field overload, so the payload gets all five
     * keys.
     */
    public static void putCommonAd(JSONObject payload,
                                      String traceId,
                                      String requestId,
                                      String adSlotKey,
                                      String adId,
                                      String adType) throws JSONException {
        payload.put("trace_id", safe(traceId));
        putCommonAd(payload, requestId, adSlotKey, adId, adType);
    }

    public static void putCommonAd(JSONObject payload,
                                      String requestId,
                                      String adSlotKey,
                                      String adId,
                                      String adType) throws JSONException {
        // safe keeps each key present with "" instead of letting a null value drop it from the
        // JSON object.
        payload.put("request_id", safe(requestId));
        payload.put("ad_slot_key", safe(adSlotKey));
        payload.put("ad_id", safe(adId));
        payload.put("ad_type", safe(adType));
    }
}
