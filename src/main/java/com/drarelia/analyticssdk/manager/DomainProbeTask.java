/*
 * Probes a URL and, if it answers, builds the batch report address from it, as a Callable for an
 * executor. A HEAD request goes through the manager's shared httpClient. Status 200 yields the
 * built address; any other status or a network failure ends in IOException.
 */
package com.drarelia.analyticssdk.manager;

import com.drarelia.analyticssdk.config.ApiConfig;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 探测接口可用性的 Callable，供线程池使用。
 * 对 url 发 HEAD 请求，状态码 200 表示可用，返回拼好的批量上报地址；否则抛异常表示拒绝或不可达。
 */
public final class DomainProbeTask implements Callable<String> {

    public final DomainManager domainManager;
    public final String url;
    public final String apiKey;

    public DomainProbeTask(DomainManager domainManager, String url, String apiKey) {
        this.domainManager = domainManager;
        this.url = url;
        this.apiKey = apiKey;
    }

    @Override
    public String call() throws IOException {
        String key = apiKey;
        DomainManager dm = domainManager;
        Request request = new Request.Builder().url(url).head().build();
        // try-with-resources closes the response, so the connection is released even when the
        // non-200 exception is thrown.
        try (Response response = dm.httpClient.newCall(request).execute()) {
            if (response.code() != 200) {
                throw new IOException("non-200: " + response.code());
            }
            return ApiConfig.buildBatchReportUrl(url, key);
        }
    }
}
