package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.enums.EventType;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告展示事件（advertising）：广告 id、名称、类型与下载地址。
 */
public final class AdvertisingEvent extends AdSdkBaseEvent {

    private final String adId;
    private final String advertisingName;
    private final String adType;
    private final String apkUrl;

    public AdvertisingEvent(String adId, String advertisingName, String adType, String apkUrl) {
        super(EventType.ADVERTISING.getEvent(),
                Arrays.asList(safe(adId), safe(advertisingName), safe(adType), safe(apkUrl)));
        this.adId = adId;
        this.advertisingName = advertisingName;
        this.adType = adType;
        this.apkUrl = apkUrl;
    }

    @Override
    public JSONObject buildPayload() throws JSONException {
        JSONObject payload = new JSONObject();
        putCommonAd(payload, "", "", adId, adType);
        payload.put("advertising_name", safe(advertisingName));
        payload.put("apk_url", safe(apkUrl));
        return payload;
    }
}
