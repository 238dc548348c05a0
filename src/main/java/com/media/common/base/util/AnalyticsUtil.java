/*
 * Sends ad-click, advertising and keyword-search events to the analytics SDK singleton. Each
 * tracker that sends an event first stamps the app version, then tracks the event, then requests a
 * flush, so each event is flushed on its own.
 */
package com.media.common.base.util;

import android.text.TextUtils;

import com.drarelia.analyticssdk.core.AnalyticsSdk;
import com.drarelia.analyticssdk.entity.AdClickEvent;
import com.drarelia.analyticssdk.entity.AdvertisingEvent;
import com.drarelia.analyticssdk.entity.KeywordSearchEvent;

public class AnalyticsUtil {
    /**
     * Global version label read on every track call; set it before tracking or the fallback
     * version is reported.
     */
    public static String appVersion;
    public static void trackAdClick(String pageKey, String pageName, String adSlotKey, String adName, String adId, String adType) {
        // pageKey and pageName go nowhere; the two empty strings fill the event's fourth and fifth
        // constructor slots.
        AdClickEvent event = new AdClickEvent(adId,adName,adType,"","",adSlotKey);
        applyAppVersion();
        AnalyticsSdk.getInstance().track(event);
        AnalyticsUtil.flush2();
    }

    public static void trackAdvertising(String id, String title, String type, String apkUrl) {
        AdvertisingEvent event = new AdvertisingEvent(id,title,type,apkUrl);
        applyAppVersion();
        AnalyticsSdk.getInstance().track(event);
        AnalyticsUtil.flush2();
    }

    public static void trackKeywordSearch(String translate) {
        // Null or empty search text is dropped before anything is stamped, tracked or flushed.
        if(TextUtils.isEmpty(translate)) return;
        // The second argument is fixed at 0 for every search.
        KeywordSearchEvent ev = new KeywordSearchEvent(translate,0);
        applyAppVersion();
        AnalyticsSdk.getInstance().track(ev);
        AnalyticsUtil.flush2();
    }

    public static void applyAppVersion() {
        // Falls back to "3.4" when no version has been set
        String version = !TextUtils.isEmpty(appVersion) ? appVersion : "3.4";
        AnalyticsSdk.getInstance().setAppVersion(version);
    }

    public static void flush2(){
        AnalyticsSdk.getInstance().flush();
    }

}
