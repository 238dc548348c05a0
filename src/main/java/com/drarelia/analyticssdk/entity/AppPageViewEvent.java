/*
 * Page view event. The short constructors fill defaults: a random UUID without dashes as the page
 * id, the current time in seconds as the enter timestamp, -1 for both viewport sizes and an empty
 * trace id. The full constructor normalizes each value, passes an ordered string list to
 * AbstractEvent and stores null-safe fields. buildPayload serializes the fields with formatted
 * page keys and an empty page_url.
 */
package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.enums.EventType;
import com.drarelia.analyticssdk.utils.AnalyticsUtils;

import java.util.Arrays;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AppPageViewEvent extends AbstractEvent {

    private final String userType;
    private final String pageKey;
    private final String pageName;
    private final String referrerPageKey;
    private final String referrerPageName;
    private final String currentPageKey;
    private final String currentPageName;
    private final int pageLoadTime;
    private final String pageId;
    private final long pageEnterTs;
    private final int viewportWidth;
    private final int viewportHeight;
    private final String recommendTraceId;

    /**
     * A fresh page id is generated on each call, so each event gets its own id; -1 marks an
     * unknown viewport.
     */
    public AppPageViewEvent(String userType, String pageKey, String pageName,
                             String referrerPageKey, String referrerPageName,
                             String currentPageKey, String currentPageName,
                             int pageLoadTime, String recommendTraceId) {
        this(userType, pageKey, pageName, referrerPageKey, referrerPageName,
            currentPageKey, currentPageName, pageLoadTime,
            UUID.randomUUID().toString().replace("-", ""),
            System.currentTimeMillis() / 1000L,
            -1, -1, recommendTraceId);
    }

    /**
     * Delegates with an empty recommend trace id.
     */
    public AppPageViewEvent(String userType, String pageKey, String pageName,
                             String referrerPageKey, String referrerPageName,
                             String currentPageKey, String currentPageName,
                             int pageLoadTime) {
        this(userType, pageKey, pageName, referrerPageKey, referrerPageName,
            currentPageKey, currentPageName, pageLoadTime, "");
    }

    public AppPageViewEvent(String userType, String pageKey, String pageName,
                             String referrerPageKey, String referrerPageName,
                             String currentPageKey, String currentPageName,
                             int pageLoadTime, String pageId, long pageEnterTs,
                             int viewportWidth, int viewportHeight,
                             String recommendTraceId) {
        // The list uses the same normalization as the fields: keys pass through formatPageKey with
        // null turned into "", a non-positive pageEnterTs becomes the current epoch seconds, and
        // negative sizes become -1.
        super(EventType.APP_PAGE_VIEW.getEvent(),
                Arrays.asList(
                    safe(pageId),
                    String.valueOf(pageEnterTs > 0 ? pageEnterTs : System.currentTimeMillis() / 1000L),
                    "",
                    String.valueOf(normalizeDimension(viewportWidth)),
                    String.valueOf(normalizeDimension(viewportHeight)),
                    safe(userType),
                    keyForId(pageKey),
                    safe(pageName),
                    keyForId(referrerPageKey),
                    safe(referrerPageName),
                    keyForId(currentPageKey),
                    safe(currentPageName),
                    String.valueOf(pageLoadTime),
                    safe(recommendTraceId)
                ));
        // Fields keep the unformatted page keys; formatting is applied again in buildPayload.
        this.userType = safe(userType);
        this.pageKey = safe(pageKey);
        this.pageName = safe(pageName);
        this.referrerPageKey = safe(referrerPageKey);
        this.referrerPageName = safe(referrerPageName);
        this.currentPageKey = safe(currentPageKey);
        this.currentPageName = safe(currentPageName);
        this.pageLoadTime = pageLoadTime;
        this.pageId = safe(pageId);
        // Zero or a negative value counts as unset, so 0 becomes the current time in seconds.
        this.pageEnterTs = pageEnterTs > 0 ? pageEnterTs : System.currentTimeMillis() / 1000L;
        this.viewportWidth = normalizeDimension(viewportWidth);
        this.viewportHeight = normalizeDimension(viewportHeight);
        this.recommendTraceId = safe(recommendTraceId);
    }

    /**
     * Any negative value collapses to -1: -5 gives -1, while 0 and 1080 are unchanged.
     */
    private static int normalizeDimension(int value) {
        return value < 0 ? -1 : value;
    }

    private static String safe(String value) {
        return value != null ? value : "";
    }

    /**
     * A null result from formatPageKey becomes "", so the list holds no nulls.
     */
    private static String keyForId(String value) {
        String key = AnalyticsUtils.formatPageKey(value);
        return key != null ? key : "";
    }

    @Override
    public JSONObject buildPayload() throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("user_type", userType != null ? userType : "");
        // Unlike the list above, a null from formatPageKey here drops the key from the JSON
        // object.
        payload.put("page_key", AnalyticsUtils.formatPageKey(pageKey));
        payload.put("page_name", pageName);
        payload.put("referrer_page_key", AnalyticsUtils.formatPageKey(referrerPageKey));
        payload.put("referrer_page_name", referrerPageName);
        payload.put("current_page_key", AnalyticsUtils.formatPageKey(currentPageKey));
        payload.put("current_page_name", currentPageName);
        // The load time is written as given, with no normalization.
        payload.put("page_load_time", pageLoadTime);
        payload.put("page_id", pageId);
        payload.put("page_enter_ts", pageEnterTs);
        payload.put("page_url", "");
        payload.put("viewport_width", viewportWidth);
        payload.put("viewport_height", viewportHeight);
        payload.put("recommend_trace_id", recommendTraceId);
        return payload;
    }
}
