/*
 * Ad impression event. The constructor passes the values to AbstractEvent as an ordered string
 * list, with nulls as empty strings and the ad type as its label, while the fields keep the raw
 * values. buildPayload writes the fields as JSON. withOnlyIds narrows an event whose ad and
 * creative ids are aligned comma-joined lists and returns a new event.
 */
package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.enums.AdTypeEnum;
import com.drarelia.analyticssdk.enums.EventType;
import com.drarelia.analyticssdk.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdImpressionEvent extends AbstractEvent {

    private final String pageKey;
    private final String pageName;
    private final String adSlotKey;
    private final String adSlotName;
    private final String adId;
    private final AdTypeEnum adType;
private final String creativeId;

    public AdImpressionEvent(String pageKey, String pageName, String adSlotKey, String adSlotName, String adId, AdTypeEnum adType) {
this(pageKey, pageName, adSlotKey, adSlotName, adId, adType, null);
}

public AdImpressionEvent(String pageKey, String pageName, String adSlotKey, String adSlotName, String adId, AdTypeEnum adType, String creativeId) {
        // Nulls become empty strings only in this list; the fields below keep them, and
        // buildPayload handles them separately.
        super(EventType.AD_IMPRESSION.getEvent(),
              Arrays.asList(pageKey != null ? pageKey : "", pageName != null ? pageName : "",
                                      adSlotKey != null ? adSlotKey : "", adSlotName != null ? adSlotName : "", adId != null ? adId : "", adType != null ? adType.getLabel() : "", creativeId != null ? creativeId : ""));
        this.pageKey = pageKey;
        this.pageName = pageName;
        this.adSlotKey = adSlotKey;
        this.adSlotName = adSlotName;
        this.adId = adId;
        this.adType = adType;
        this.creativeId = creativeId;
    }

    public String getPageKey() {
        return pageKey;
    }

    public String getPageName() {
        return pageName;
    }

    public String getAdSlotKey() {
        return adSlotKey;
    }

    public String getAdSlotName() {
        return adSlotName;
    }

    public String getAdId() {
        return adId;
    }

    public AdTypeEnum getAdType() {
        return adType;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getEventId() {
        return eventId;
    }

    /**
     * Keeps only the requested ad instances. adId/creativeId are comma-joined aligned
     * lists, so a position is kept when its ad_id is asked for.
     */
    public AdImpressionEvent withOnlyIds(List<String> wanted) {
        // Example: adId "a1, a2,a3", creativeId "c1,c2", wanted [a3, a1] gives ids [a1,a2,a3] and
        // creatives [c1,c2]; the result keeps a1 with c1 and a3 with "", so it has adId "a1,a3"
        // and creativeId "c1,". Kept order follows adId, not wanted.
        List<String> ids = splitIds(adId);
        List<String> creatives = splitIds(creativeId == null ? "" : creativeId);
        ArrayList<String> keptAds = new ArrayList<>();
        ArrayList<String> keptCreatives = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            if (wanted.contains(ids.get(i))) {
                keptAds.add(ids.get(i));
                // A missing creative at that position becomes "" so both lists stay aligned.
                keptCreatives.add(i < creatives.size() ? creatives.get(i) : "");
            }
        }
        String newAdId = joinIds(keptAds);
        // The creative id stays null when the source had none or when nothing was kept; in the
        // second case newAdId is "".
        String newCreative = (creativeId == null || keptCreatives.isEmpty()) ? null : joinIds(keptCreatives);
        return new AdImpressionEvent(pageKey, pageName, adSlotKey, adSlotName, newAdId, adType, newCreative);
    }

    /**
     * Trims each piece and drops empty ones, so " a, ,b," gives [a, b]; the two lists are aligned
     * by position after this dropping.
     */
    private static List<String> splitIds(String data) {
        ArrayList<String> out = new ArrayList<>();
        if (data == null || data.isEmpty()) {
            return out;
        }
        for (String s : data.split(",")) {
            String t = s.trim();
            if (!t.isEmpty()) {
                out.add(t);
            }
        }
        return out;
    }

    /**
     * Plain comma join; an empty list gives "".
     */
    private static String joinIds(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(ids.get(i));
        }
        return sb.toString();
    }

    @Override
    public JSONObject buildPayload() throws JSONException {
        JSONObject payload = new JSONObject();
        // org.json drops a key whose value is null, so null names or ids are absent; ad_type and
        // creative_id default to "" so they stay present.
        payload.put("page_key", AnalyticsUtils.formatPageKey(pageKey));
        payload.put("page_name", pageName);
        payload.put("ad_slot_key", adSlotKey);
        payload.put("ad_slot_name", adSlotName);
        payload.put("ad_id", adId);
        payload.put("ad_type", adType != null ? adType.getLabel() : "");
        payload.put("creative_id", creativeId != null ? creativeId : "");
        return payload;
    }
}
