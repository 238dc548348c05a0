/*
 * Builds a network-change report as a JSONObject whose type fields are normalized to a fixed set
 * of names. The public constructor and offlineLost both go through buildData, which also
 * normalizes the carrier, the online flag and the change count. The private constructor then
 * encodes that same object with EventIdJsonEncoder as the parent's single factor and keeps it for
 * buildPayload.
 */
package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.enums.EventType;
import com.drarelia.analyticssdk.utils.EventIdJsonEncoder;

import java.util.Collections;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络状态变更事件。
 */
public final class NetworkStateChangeEvent extends AbstractEvent {

    private final JSONObject payload;

    private NetworkStateChangeEvent(NetworkData data) {
        // The factor is encoded from the payload at construction time, and buildPayload later
        // returns that same payload object.
        super(
                EventType.NETWORK_STATE_CHANGE.getEvent(),
                Collections.singletonList(EventIdJsonEncoder.encodeJson(data.payload)));
        this.payload = data.payload;
    }
    public NetworkStateChangeEvent(
            String networkType,
            String fromNetworkType,
            int changeCountInSid,
            String carrier) {
        // The online flag is 1 for any recognized type and -1 when the type normalizes to
        // "unknown". For example, "5G" gives -1 while "cellular_5g" gives 1.
        this(buildData(
                networkType,
                fromNetworkType,
                online(normalize(networkType)),
                changeCountInSid,
                carrier));
    }

    /** 创建网络类型未知、处于离线状态的事件。 */
    public static NetworkStateChangeEvent offlineLost(
            int changeCountInSid,
            String carrier) {
        // Passing 0 here is the only route in this class that yields is_online 0.
        return new NetworkStateChangeEvent(buildData(
                "unknown",
                "unknown",
                0,
                changeCountInSid,
                carrier));
    }

    @Deprecated
    public void setOfflineConfirmedForNativeCallback() {
    }

    private static NetworkData buildData(
            String networkType,
            String fromNetworkType,
            int isOnline,
            int changeCountInSid,
            String carrier) {
        JSONObject payload = new JSONObject();
        try {
            String normalizedType = normalize(networkType);
            String fromType = normalize(fromNetworkType);
            payload.put("network_type", normalizedType);
            // The carrier is trimmed but not otherwise checked, and null becomes "".
            payload.put("carrier", carrier == null ? "" : carrier.trim());
            payload.put("from_network_type", fromType);
            // to_network_type always equals network_type.
            payload.put("to_network_type", normalizedType);
            payload.put("is_online", normalizeOnline(isOnline, normalizedType));
            // The count is clamped to at least 1, so 0 or -3 is stored as 1.
            payload.put("change_count_in_sid", Math.max(1, changeCountInSid));
        } catch (JSONException ignored) {
            // 键与值均合法，此处不会抛出。
        }
        return new NetworkData(payload);
    }

    private static int normalizeOnline(int isOnline, String normalizedType) {
        // Only 0, 1 and -1 are kept. Any other number is replaced by the value derived from the
        // type.
        return isOnline == 0 || isOnline == 1 || isOnline == -1
                ? isOnline
                : online(normalizedType);
    }

    public static String normalize(String networkType) {
        // Locale.ROOT makes lowercasing independent of the device locale; under a Turkish default
        // locale "WIFI" would not become "wifi". Examples: " WiFi " gives "wifi", and null or
        // "cellular_6g" gives "unknown".
        String normalized = networkType == null ? "" : networkType.trim().toLowerCase(Locale.ROOT);
        switch (normalized) {
            case "ethernet":
            case "wifi":
            case "cellular_2g":
            case "cellular_3g":
            case "cellular_4g":
            case "cellular_5g":
                return normalized;
            default:
                return "unknown";
        }
    }

    private static int online(String normalizedType) {
        return "unknown".equals(normalizedType) ? -1 : 1;
    }

    @Override
    public JSONObject buildPayload() throws JSONException {
        return payload;
    }

    public static final class NetworkData {
        /**
         * Package-private, so only code in this package can read the wrapped object.
         */
        final JSONObject payload;

        public NetworkData(JSONObject payload) {
            this.payload = payload;
        }
    }
}
