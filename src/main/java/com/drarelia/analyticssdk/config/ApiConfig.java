/*
 * Builds the batch report endpoint from a base URL, dropping one trailing slash and appending an
 * appId query only when appId is non-empty; a null or empty base returns null.
 */
package com.drarelia.analyticssdk.config;

public class ApiConfig {

    public static String buildBatchReportUrl(String apiBaseUrl, String appId) {
        if (apiBaseUrl == null || apiBaseUrl.isEmpty()) {
            return null;
        }
        if (apiBaseUrl.endsWith("/")) {
            apiBaseUrl = apiBaseUrl.substring(0, apiBaseUrl.length() - 1);
        }
        if (appId != null && !appId.isEmpty()) {
            return apiBaseUrl + "/api/eventTracking/batchReport.json?appId=" + appId;
        }
        return apiBaseUrl + "/api/eventTracking/batchReport.json";
    }
}
