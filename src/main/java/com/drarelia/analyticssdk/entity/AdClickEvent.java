package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.enums.EventType;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告点击事件：广告 id、标题、类型、下载地址、包名与广告位。
 */
public final class AdClickEvent extends AdSdkBaseEvent {

    private final String adId;
    private final String adTitle;
    private final String adType;
    private final String apkUrl;
    private final String packageName;
    private final String adSlotKey;

    public AdClickEvent(String adId, String adTitle, String adType, String apkUrl, String packageName,
                        String adSlotKey) {
        super(EventType.AD_CLICK.getEvent(),
                Arrays.asList(safe(adId), safe(adTitle), safe(adType), safe(apkUrl), safe(packageName), safe(adSlotKey)));
        this.adId = adId;
        this.adTitle = adTitle;
        this.adType = adType;
        this.apkUrl = apkUrl;
        this.packageName = packageName;
        this.adSlotKey = adSlotKey;
    }

    @Override
    public JSONObject buildPayload() throws JSONException {
        JSONObject payload = new JSONObject();
        putCommonAd(payload, "", adSlotKey, adId, adType);
        payload.put("ad_title", safe(adTitle));
        payload.put("apk_url", safe(apkUrl));
        payload.put("package_name", safe(packageName));
        return payload;
    }
}
