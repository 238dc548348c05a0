/*
 * Picks a batch-report URL from candidate hosts. It first writes the host list to a JSON cache
 * file. With one host it uses that host directly; otherwise it races one DomainProbeTask per host
 * on a shared thread pool. The callback gets the winning URL, or the first host's URL if the race
 * fails. The pool is rebuilt under a lock when it has been shut down, and context must be set
 * beforehand for the cache write to happen.
 */
package com.drarelia.analyticssdk.manager;

import android.content.Context;

import com.drarelia.analyticssdk.config.ApiConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;

/**
 * 域名竞速管理器，负责并发探测最快的域名节点。
 *
 * 职责：
 * <ul>
 *   <li>并发测速所有可用域名，选出最先成功响应的作为上报地址</li>
 *   <li>支持单域名场景的快速路径，避免不必要开销</li>
 *   <li>将候选域名列表缓存到本地文件</li>
 * </ul>
 */
public class DomainManager{

    public final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build();

    // 使用 volatile 保证 shutdown 后能正确创建新实例，避免线程池状态不一致
    public volatile ExecutorService executor = Executors.newFixedThreadPool(10);

    public Context context;

    /**
     * 回调接口：返回最终选中的域名 URL。
     */
    public interface OnFastestDomainCallback {
        void onDomainResolved(String bestUrl);
    }

    public DomainManager() {
    }

    /**
     * 并发竞速找出最快的域名节点（单域名走快速路径，无异步开销）。
     *
     * <p>该方法通过线程池并发探测所有域名，选取首个成功返回的地址。
     * 若所有域名超时或失败，回退到列表首个地址。
     *
     * @param rawHosts 候选域名列表，包含主域名和备用域名
     * @param apiKey   API 密钥，用于拼接 URL
     * @param callback 回调接口，在调用线程上返回最终选中的域名 URL
     */
    public final void findFastestDomain(List<String> rawHosts, String apiKey, OnFastestDomainCallback callback) {
        // An empty list returns without ever invoking the callback.
        if (rawHosts.isEmpty()) return;

        // shutdown 后创建新线程池，保证下次竞速可用（线程池无法复用）
        synchronized (this) {
            if (executor.isShutdown()) {
                executor = Executors.newFixedThreadPool(10);
            }
        }

        // Writing the cache is best effort: any I/O or JSON error is swallowed and domain
        // selection still goes ahead.
        if (context != null) {
            try {
                JSONArray array = new JSONArray();
                for (String s : rawHosts) array.put(s);
                File cacheFile = new File(context.getFilesDir(), "data_plus_domains_cache.json");
                try (Writer writer = new FileWriter(cacheFile)) {
                    writer.write(array.toString());
                }
            } catch (Exception ignore) {}
        }

        // 单域名快速路径：无并发开销，直接使用，适用于开发或特殊环境
        if (rawHosts.size() == 1) {
            String bestUrl = ApiConfig.buildBatchReportUrl(rawHosts.get(0), apiKey);
            callback.onDomainResolved(bestUrl);
            return;
        }

        ArrayList<DomainProbeTask> tasks = new ArrayList<>();
        for (String raw : rawHosts) {
            tasks.add(new DomainProbeTask(this, raw, apiKey));
        }

        String bestUrl;
        try {
            // invokeAny blocks this thread until one task finishes without throwing and cancels
            // the rest. If none succeeds within 5 seconds it throws and the fallback applies, so
            // the callback runs on the caller's thread after at most about 5 seconds of racing.
            bestUrl = executor.invokeAny(tasks, 5, TimeUnit.SECONDS);
        } catch (Exception e) {
            // 竞速失败或超时，兜底使用列表首个域名
            bestUrl = ApiConfig.buildBatchReportUrl(rawHosts.get(0), apiKey);
        }
        callback.onDomainResolved(bestUrl);
    }
}
