/*
 * Runs one shared, process-wide event pipeline. init stores the app id and context and resets the
 * HTTP client, executors, observers and session listeners. Then, on a background thread, it
 * applies the encrypted config (signing key, report domains, allowed event types), reloads cached
 * events, starts the periodic upload, sends the first-launch events and registers auto-track
 * observers; each asynchronous step checks initGeneration and stops if a newer init or dispose has
 * run. Every track overload ends in applyEventFilters, which validates, normalises, deduplicates
 * and signs the event. enqueueAndNotify then puts it in a bounded in-memory queue, updates session
 * counters and appends it to a JSONL cache file. uploadBatch posts up to 500 queued events as one
 * JSON array. On HTTP 200 their ids are appended to a tombstone file and they leave the queue; any
 * other result schedules an exponential-backoff retry, and the cache, tombstone and in-flight
 * files are all accessed under cacheLock.
 */
package com.drarelia.analyticssdk.core;

import android.app.Application;
import android.content.Context;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.drarelia.analyticssdk.config.AutoTrackMode;
import com.drarelia.analyticssdk.entity.AdImpressionEvent;
import com.drarelia.analyticssdk.entity.AppLifecycleEvent;
import com.drarelia.analyticssdk.entity.AppPageItemClickEvent;
import com.drarelia.analyticssdk.entity.AppPageItemExposureEvent;
import com.drarelia.analyticssdk.entity.AppPageViewEvent;
import com.drarelia.analyticssdk.entity.AppSessionSummaryEvent;
import com.drarelia.analyticssdk.entity.BaseEvent;
import com.drarelia.analyticssdk.entity.GenericEvent;
import com.drarelia.analyticssdk.entity.NavigationEvent;
import com.drarelia.analyticssdk.entity.SdkInitEvent;
import com.drarelia.analyticssdk.manager.AdImpressionManager;
import com.drarelia.analyticssdk.manager.DomainManager;
import com.drarelia.analyticssdk.manager.EventTypeConfigManager;
import com.drarelia.analyticssdk.manager.PageNameMapper;
import com.drarelia.analyticssdk.manager.PageStayManager;
import com.drarelia.analyticssdk.manager.SdkInitPayloadBuilder;
import com.drarelia.analyticssdk.manager.SessionBehaviorManager;
import com.drarelia.analyticssdk.manager.SessionManager;
import com.drarelia.analyticssdk.manager.SessionMetricsManager;
import com.drarelia.analyticssdk.manager.SessionSensorSampler;
import com.drarelia.analyticssdk.manager.UserManager;
import com.drarelia.analyticssdk.observer.ActivityLifecycleObserver;
import com.drarelia.analyticssdk.observer.AppLifecycleTracker;
import com.drarelia.analyticssdk.observer.FragmentTracker;
import com.drarelia.analyticssdk.observer.GlobalClickTracker;
import com.drarelia.analyticssdk.observer.NetworkStateMonitor;
import com.drarelia.analyticssdk.utils.AesGcmUtil;
import com.drarelia.analyticssdk.utils.AnalyticsUtils;
import com.drarelia.analyticssdk.utils.DeviceFingerprintUtil;
import com.drarelia.analyticssdk.utils.EventSignatureUtil;
import com.drarelia.analyticssdk.utils.EventValidator;
import com.drarelia.analyticssdk.utils.NativePayloadSanitizer;
import com.drarelia.analyticssdk.utils.NetworkTypeUtil;
import com.drarelia.analyticssdk.utils.OaidDeviceIdentifier;
import com.drarelia.analyticssdk.utils.SdkLog;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DataPlus 分析 SDK 核心类。
 */
public class AnalyticsSdk {

    // 单例，保证全局唯一实例
    private static volatile AnalyticsSdk INSTANCE;

    // 上下文、配置和队列
    private Context context;
    /**
     * Application id from the latest init; loadDomainFromCache and the config path pass it to
     * DomainManager's speed test.
     */
    private String appId;
    /**
     * Upload endpoint, set only by the DomainManager callback once a domain has been picked. While
     * it is null, uploadBatch and sendBatch return without sending, and events just accumulate in
     * the queue and cache.
     */
    private volatile String reportUrl;
    /**
     * Last domain list taken from a decrypted config or from the domain cache file, stored as an
     * unmodifiable copy; getDebugSteps is the only reader.
     */
    private volatile List<String> configuredReportDomains = Collections.emptyList();

    // 上报请求体的 JSON 类型
    private static final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

    // 解析后的待发送事件队列
    private final LinkedBlockingQueue<JSONObject> eventQueue = new LinkedBlockingQueue<>(5000);

    // 事件去重缓存
    private final Map<String, Long> recentEventIds = new ConcurrentHashMap<>();
    /**
     * When the dedup map grows past this many ids, claimEventIdSlot sweeps out every entry older
     * than the dedup window.
     */
    private static final int DEDUP_CLEANUP_THRESHOLD = 1000;
    /**
     * Window in which a repeated event_id is refused. For example, an id claimed at 10,000 ms is
     * refused for any now below 11,100 ms and accepted again from 11,100 ms, when its timestamp
     * equals the threshold.
     */
    private static final long DEDUP_WINDOW_MS = 1100L;

    /**
     * Trace ids of ad_impression_sdk events queued in the current session, kept in insertion order
     * so the oldest can be evicted first. The new-session listener clears it, and it is guarded by
     * sdkImpressionLock.
     */
    private final LinkedHashSet<String> sdkImpressionTraceIds = new LinkedHashSet<>();
    private final Object sdkImpressionLock = new Object();
    /**
     * Shared cap for the acknowledged-id set and the SDK impression trace set; both evict their
     * oldest entry before growing beyond it.
     */
    private static final int ACKNOWLEDGED_CACHE_ID_CAPACITY = 10_000;
    /**
     * Ids whose upload was confirmed and tombstoned in this process, guarded by cacheLock. Cache
     * writes consult it so a write that lands after the acknowledgement does not put an already
     * accepted event back on disk.
     */
    private final LinkedHashSet<String> acknowledgedCacheEventIds = new LinkedHashSet<>();

    // 本地缓存文件、墓碑 + 上报成功后清除
    private volatile File cacheFile;
    /**
     * Append-only list of uploaded event ids, one per line. Cache lines with these ids are skipped
     * on reload and stripped by compactCache and trimCacheLocked.
     */
    private volatile File tombstoneFile;
    /**
     * Holds the ids of the batch currently being posted; sendBatch writes it before the request
     * and deletes it in its finally block.
     */
    private volatile File inFlightFile;
    /**
     * Destination of writeDebugReportEvent and of getDebugReportEventLogPath. initPersistence sets
     * it to null, and while it is null no debug copy is written and the path getter returns null.
     */
    private volatile File debugReportEventFile;

    // 锁保证写入的原子性；cacheLoaded 为 volatile，启动扫描线程和测试线程之间可见
    private final ReentrantLock cacheLock = new ReentrantLock();
    /**
     * Makes the check-and-set of isUploading in uploadBatch atomic, so two callers cannot both
     * start an upload.
     */
    private final ReentrantLock uploadLock = new ReentrantLock();
    // 声明为可写，dispose后可重新初始化
    private volatile ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * Two-thread scheduler shared by the periodic upload, backoff retries and navigation timeouts.
     * Cancelled tasks are removed from its queue, so cancelling and rescheduling does not pile up
     * dead tasks.
     */
    private volatile ScheduledExecutorService scheduledExecutor = buildScheduledExecutor();
    // 上传任务句柄保存，防止重复调度浪费资源
    private volatile ScheduledFuture<?> uploadTask;
    // 上次上传结果（用于调试信息）
    private volatile String lastUploadError;
    /**
     * Outcome of the last HTTP attempt, written by recordUploadResult and read by getDebugSteps;
     * all three stay null until the first attempt.
     */
    private volatile Long lastUploadTimeMs;
    private volatile Boolean lastUploadSucceeded;

    // 标记上传是否在进行中，避免并发上传
    private volatile boolean isUploading = false;

    // 导航代次，用于丢弃过期的页面浏览上报
    private volatile long navigationGeneration;

    /**
     * resetExecutors sets this to false on every init; loadCachedEvents sets it back to true once
     * the reload finishes, fails or finds no file.
     */
    private volatile boolean cacheLoaded = false;

    // 自动采集监听器
    private ActivityLifecycleObserver activityLifecycleObserver;
    /**
     * Created and registered only in FULL auto-track mode.
     */
    private GlobalClickTracker globalClickTracker;

    // 应用前后台生命周期监听
    private AppLifecycleTracker appLifecycleTracker;

    // 指数退避重传机制，优化容错
    private volatile int backoffLevel = 0;
    /**
     * The one pending backoff upload; each new failure cancels the previous one before scheduling
     * another.
     */
    private volatile ScheduledFuture<?> retryTask;

    // 网络状态监控器
    private final NetworkStateMonitor networkStateMonitor = new NetworkStateMonitor();

    // 域名管理器，负责域名测速
    private final DomainManager domainManager = new DomainManager();

    // OkHttp 客户端，只用于发送事件
    private volatile OkHttpClient client = buildHttpClient();

    // 事件监听器
    private volatile OnEventTrackedListener trackListener;
    /**
     * HMAC key read from the decrypted config; while it is empty, applyEventSignatureIfNeeded
     * leaves events unsigned.
     */
    private volatile String eventSignatureKey = "";
    /**
     * Copied into event_sig_version next to each signature. applyEventSignatureConfig fills in a
     * fixed value when a key arrives without a version.
     */
    private volatile String eventSignatureVersion = "";

    // 防止重复发送会话总结
    private volatile String lastSessionSummarySid = "";
    /**
     * Target page key of the last page view that trackNavigation reported; a later navigation to
     * the same key sends nothing.
     */
    private volatile String lastReportedNavigationKey = "";

    // 首帧 app_lifecycle/sdk_init 门控；completed 存活跨会话，防 SDK 重复初始化重复发送。
    private final InitialLifecycleGate initialLifecycleGate = new InitialLifecycleGate();
    /**
     * Incremented by every init and by dispose. Asynchronous init steps compare the value they
     * captured against it and stop when they have been superseded.
     */
    volatile long initGeneration;
    /**
     * Optional callback run at the very start of every uploadBatch call, before any emptiness or
     * URL check.
     */
    volatile Runnable uploadBatchHook;

    /** Lets one init at a time send the first-launch events; once they are sent it stays completed. */
    private static final class InitialLifecycleGate {
        /**
         * inProgress marks an init that has claimed the right to send the first-launch events;
         * completed is set only once sdk_init was handed to track.
         */
        boolean inProgress;
        boolean completed;

        /**
         * Called only by the init that claimed the gate. A failed attempt just clears inProgress,
         * so the next init may try again.
         */
        synchronized void finish(boolean tracked) {
            inProgress = false;
            if (tracked) {
                completed = true;
            }
        }
    }

    /**
     * Receives each event after it has been queued and cached, with its resolved type and JSON
     * text. Anything the listener throws is swallowed.
     */
    public interface OnEventTrackedListener {
        void onEventTracked(String eventType, String eventJson);
    }

    private AnalyticsSdk() {
    }

    /**
     * Forwards a fragment that became visible to FragmentTracker; it applies no null check, unlike
     * trackTabSwitch.
     */
    public void onFragmentVisible(Fragment fragment) {
        if (!android.os.Looper.getMainLooper().equals(android.os.Looper.myLooper())) {
            Thread.currentThread().getName();
        }
        FragmentTracker.reportFragmentVisible(fragment);
    }

    /**
     * A null fragment is ignored; otherwise the fragment is passed to FragmentTracker as a tab
     * switch.
     */
    public void trackTabSwitch(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        if (!android.os.Looper.getMainLooper().equals(android.os.Looper.myLooper())) {
            Thread.currentThread().getName();
        }
        FragmentTracker.reportTabSwitch(fragment);
    }

    /**
     * Shortest form: no channel, uid or app version, with full auto-tracking.
     */
    public void init(Context context, String appId, String encryptedConfig) {
        init(context, appId, encryptedConfig, null, null, null, true);
    }

    public void init(Context context,
            String appId,
            String encryptedConfig,
            String channel,
            String uid,
            String appVersion,
            boolean enableAutoTrack) {
        // The boolean only chooses between FULL and DISABLED; the other modes are reachable only
        // through the AutoTrackMode overload.
        init(context, appId, encryptedConfig, channel, uid, appVersion,
                enableAutoTrack ? AutoTrackMode.FULL : AutoTrackMode.DISABLED);
    }

    /**
     * 初始化 SDK。
     *
     * @param encryptedConfig AES-GCM 加密的 JSON 配置，可包含 {@code domainList} 和
     *     {@code eventList}；为空时使用本地缓存的配置。若后续需要更新配置，可调用
     *     {@link #refreshConfig(String)} 或 {@link #refreshDomainConfig(String)}（两者等价）。
     */
    public void init(Context context, String appId,
            String encryptedConfig,
            String channel,
            String uid,
            String appVersion,
            AutoTrackMode autoTrackMode) {
        // The steps up to applyConfigAsync run on the caller's thread; everything after them runs
        // on executorService. Any exception is swallowed, so init never throws to the host app.
        try {
            // The captured generation lets the callbacks tell that a later init or dispose
            // superseded this one. For example, two quick inits raise the counter to 2, and the
            // first init's callback sees 1 != 2 and returns.
            long generation = ++initGeneration;
            long startMs = System.currentTimeMillis();
            // A null mode is treated as FULL.
            AutoTrackMode mode = autoTrackMode == null ? AutoTrackMode.FULL : autoTrackMode;
            // Only the application context is kept, so an Activity passed in is not retained by
            // this singleton.
            this.context = context.getApplicationContext();
            this.appId = appId;
            // The HTTP client, any shut-down executors and the previous observers are replaced
            // before new work is scheduled. This way a second init does not register lifecycle
            // callbacks twice or submit to a dead pool.
            rebuildHttpClient();
            resetExecutors();
            unregisterPreviousObservers();
            initDeviceAndCommonFields(channel, uid, appVersion);

            // Persistence and upload start only after the config step, so reportUrl, the signing
            // key and the allowed types are in place, where available, before cached events are
            // reloaded and uploads begin.
            applyConfigAsync(encryptedConfig, () -> {
                if (generation != initGeneration) {
                    return;
                }
                startPersistenceAndUpload();
                // Observers register only after identifier loading finishes. Auto-tracked events
                // therefore follow sdk_init and the cold-start event when those are sent, and a
                // superseded init registers nothing.
                trackSdkInit(startMs, () -> {
                    if (generation != initGeneration) {
                        return;
                    }
                    registerObservers(mode);
                });
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets the common fields stamped on every event, then rewires SessionManager. It resets it,
     * adds a new-session listener that clears per-session ad dedup state and zeroes the metrics,
     * behaviour and sensor counters, adds an ending listener that sends the session summary, and
     * then initializes it.
     */
    private void initDeviceAndCommonFields(String channel, String uid, String appVersion) {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String systemVersion = Build.VERSION.RELEASE;
        // Registration needs an Application, so it is skipped for other contexts, and any failure
        // in the identifier library is ignored.
        if (context instanceof Application) {
            try {
                DeviceIdentifier.register((Application) context);
            } catch (Throwable ignored) {
            }
        }
        String oaid = OaidDeviceIdentifier.resolveDeviceId(OaidDeviceIdentifier.collectDeviceIds(context));
        AnalyticsUtils.configure(context, appId, channel, uid, "Android", oaid, manufacturer, model);
        AnalyticsUtils.setDebugMode(isDebugBuild());
        // Clearing the last summarised sid lets trackSessionSummary send a summary again after a
        // re-init.
        lastSessionSummarySid = "";
        SessionManager.getInstance().reset();
        SessionManager.getInstance().addNewSessionListener(() -> {
            // The ad impression manager's claims and this class's trace ids are cleared under
            // their own locks, one after the other, so no two of these locks are held at once.
            AdImpressionManager impressionManager = AdImpressionManager.getInstance();
            ReentrantLock impressionLock = impressionManager.lock;
            impressionLock.lock();
            try {
                impressionManager.claimedImpressions.clear();
            } finally {
                impressionLock.unlock();
            }
            synchronized (sdkImpressionLock) {
                sdkImpressionTraceIds.clear();
            }
            SessionMetricsManager metrics = SessionMetricsManager.INSTANCE;
            SessionManager.getInstance().getSessionId();
            long metricsStartMs = System.currentTimeMillis();
            synchronized (metrics) {
                metrics.sessionStartMs = metricsStartMs;
                metrics.networkChangeCount = 0;
                metrics.clickCount = 0;
                metrics.pageViewCount = 0;
                metrics.uniquePageCount = 0;
                metrics.backgroundCount = 0;
                metrics.foregroundCount = 0;
                metrics.interactionCount = 0;
                metrics.eventCount = 0;
                metrics.lastEvent = "";
                metrics.visitedPages.clear();
                metrics.eventPath.clear();
            }
            // Page stays are restarted so stay time is measured from the new session.
            PageStayManager.INSTANCE.restartStays();
            SessionBehaviorManager behavior = SessionBehaviorManager.INSTANCE;
            long behaviorStartMs = System.currentTimeMillis();
            synchronized (behavior) {
                behavior.pageEnterMs = behaviorStartMs;
                behavior.lastScrollMs = -1L;
                behavior.lastTouchMs = -1L;
                behavior.pinchCount = 0;
                behavior.swipeCount = 0;
                behavior.backCount = 0;
                behavior.inputCount = 0;
                behavior.longPressCount = 0;
                behavior.clickCount = 0;
                behavior.scrollCount = 0;
                behavior.touchCount = 0;
                behavior.totalIdleMs = 0L;
                behavior.pageInteractionCount = 0;
                behavior.pageFirstInteractionMs = -1L;
                behavior.lastClickMs = -1L;
                behavior.firstClickMs = -1L;
                behavior.firstScrollMs = -1L;
                behavior.firstTouchMs = -1L;
            }
            // The sampler restarts with the new session id, or an empty string when SessionManager
            // has none.
            SessionSensorSampler sampler = SessionSensorSampler.INSTANCE;
            String sessionId = SessionManager.getInstance().getSessionId();
            synchronized (sampler) {
                sampler.startSession(sessionId == null ? "" : sessionId);
            }
        });
        // When a session ends, its reason is passed to trackSessionSummary, which sends at most
        // one summary per session id.
        SessionManager.getInstance()
                .addSessionEndingListener(
                        reason -> AnalyticsSdk.this.trackSessionSummary(reason));
        SessionManager.getInstance().initialize();
        // The sensor manager is taken from the application context under the sampler's monitor;
        // with no context, the sampler keeps whatever sensor manager it had.
        SessionSensorSampler sampler = SessionSensorSampler.INSTANCE;
        Context samplerContext = context;
        synchronized (sampler) {
            Context appContext = samplerContext == null ? null : samplerContext.getApplicationContext();
            if (appContext != null) {
                sampler.sensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
            }
        }
        // loadDomainFromCache reads its file through domainManager.context, so these assignments
        // must happen before applyConfigAsync schedules the config step.
        domainManager.context = context.getApplicationContext();
        EventTypeConfigManager.getInstance().context = context.getApplicationContext();
    }

    // 异步应用配置，完成后执行回调
    private void applyConfigAsync(String encryptedConfig, Runnable onApplied) {
        // Without a config string, the cached event-type list and cached domains are loaded
        // instead, still on the executor.
        if (encryptedConfig == null || encryptedConfig.isEmpty()) {
            executorService.execute(() -> {
                try {
                    EventTypeConfigManager.getInstance().loadFromFile();
                    loadDomainFromCache();
                } finally {
                    // onApplied runs in finally, so startup continues even when reading the caches
                    // throws.
                    runSafely(onApplied);
                }
            });
            return;
        }
        executorService.execute(() -> {
            try {
                applyEncryptedConfig(encryptedConfig);
            } finally {
                // Startup continues the same way when decryption or parsing fails.
                runSafely(onApplied);
            }
        });
    }

    /**
     * Runs a callback and swallows any Throwable, so one failing step cannot break the chain of
     * init callbacks; null is a no-op.
     */
    private void runSafely(Runnable task) {
        if (task == null) {
            return;
        }
        try {
            task.run();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Reads the persisted fingerprint and claims the first-launch gate. If events must be sent, or
     * no fingerprint exists yet, it loads the advertising ids to build sdk_init and the
     * fingerprint. onIdentifiersLoaded runs on every path: the early return, the id callback and a
     * synchronous failure.
     */
    private void trackSdkInit(long sdkInitStartMs, Runnable onIdentifiersLoaded) {
        Context persistentContext = context;
        String persistedFingerprint;
        // The fingerprint file is read under DeviceFingerprintUtil's class lock; any exception
        // leaves the cached fingerprint as an empty string.
        synchronized (DeviceFingerprintUtil.class) {
            try {
                DeviceFingerprintUtil.cachedFingerprint = DeviceFingerprintUtil.readFirstLine(
                        new File(persistentContext.getFilesDir(), "analytics_device_fingerprint.txt"));
            } catch (Exception ignored) {
                DeviceFingerprintUtil.cachedFingerprint = "";
            }
            persistedFingerprint = DeviceFingerprintUtil.cachedFingerprint;
        }
        boolean needInitializationTracking;
        // Only one init at a time can claim the gate, and none once it is completed.
        synchronized (initialLifecycleGate) {
            if (!initialLifecycleGate.inProgress && !initialLifecycleGate.completed) {
                initialLifecycleGate.inProgress = true;
                needInitializationTracking = true;
            } else {
                needInitializationTracking = false;
            }
        }

        // The id load is skipped only when nothing has to be sent and a fingerprint already
        // exists. With an empty fingerprint, the ids are still loaded so loadOrCreateFingerprint
        // runs.
        if (!needInitializationTracking && !persistedFingerprint.isEmpty()) {
            runSafely(onIdentifiersLoaded);
            return;
        }

        try {
            OaidDeviceIdentifier.loadAdvertisingIds(
                    context,
                    new OaidDeviceIdentifier.AdvertisingIdCallback() {
                        @Override
                        public void onIdsLoaded(LinkedHashMap allIds) {
                            boolean tracked = false;
                            try {
                                LinkedHashMap payload =
                                        SdkInitPayloadBuilder.build(
                                                context,
                                                isDebugBuild(),
                                                allIds);
                                // The fingerprint step runs even when no event will be sent.
                                DeviceFingerprintUtil.loadOrCreateFingerprint(context, payload);
                                if (needInitializationTracking) {
                                    track(new SdkInitEvent(payload));
                                    tracked = true;
                                }
                            } catch (Exception ignored) {
                                tracked = false;
                            } finally {
                                // tracked becomes true once track returns, even if the filters
                                // drop sdk_init, because track swallows its own exceptions. The
                                // cold-start event follows only when tracked is true, and the gate
                                // is finished before it is sent.
                                if (needInitializationTracking) {
                                    initialLifecycleGate.finish(tracked);
                                }
                                if (tracked) {
                                    trackInitialAppLifecycle(sdkInitStartMs);
                                }
                                runSafely(onIdentifiersLoaded);
                            }
                        }
                    });
        } catch (Exception ignored) {
            // If the id loader throws synchronously, the gate is released without completing and
            // the callback still runs.
            if (needInitializationTracking) {
                initialLifecycleGate.finish(false);
            }
            runSafely(onIdentifiersLoaded);
        }
    }

    private void trackInitialAppLifecycle(long sdkInitStartMs) {
        try {
            // Measured from the start of init and clamped at zero if the wall clock moved
            // backwards; for example, start 1,000 ms and now 1,450 ms give 450.
            long launchDurationMs = Math.max(0L, System.currentTimeMillis() - sdkInitStartMs);
            track(AppLifecycleEvent.coldStart(launchDurationMs));
        } catch (Exception ignored) {
        }
    }

    /**
     * The file handles must exist before loadCachedEvents reads them, and the reload is queued
     * before the periodic timer starts.
     */
    private void startPersistenceAndUpload() {
        initPersistence(context);
        loadCachedEvents();
        startPeriodicUpload();
    }

    /**
     * Decrypts the config and applies the signing settings, the domain list and the event-type
     * list. Each missing or failed part falls back to its cache: cached domains are used only when
     * no reportUrl is set yet, and the event-type file whenever no list was applied.
     */
    @SuppressWarnings("CatchMayIgnoreException")
    private void applyEncryptedConfig(String encryptedConfig) {
        boolean domainApplied = false;
        boolean eventConfigApplied = false;
        try {
            String decrypted = null;
            try {
                // A decryption failure leaves decrypted null, so nothing is applied and both
                // fallbacks run.
                decrypted = AesGcmUtil.decryptAesGcm(encryptedConfig);
            } catch (Exception ignored) {
            }

            if (decrypted != null) {
                JSONObject obj = new JSONObject(decrypted);

                // 应用事件签名配置（如果存在）
                applyEventSignatureConfig(obj);

                // 处理 domainList
                if (obj.has("domainList")) {
                    // The flag is set as soon as the key exists, even for an empty array, so an
                    // empty domainList does not trigger the cached-domain fallback.
                    domainApplied = true;
                    List<String> domains = new ArrayList<>();
                    JSONArray arr = obj.getJSONArray("domainList");
                    for (int i = 0; i < arr.length(); i++) {
                        domains.add(arr.getString(i));
                    }
                    // The list is stored even if empty. The speed test runs only for a non-empty
                    // list and sets reportUrl later through its callback.
                    configuredReportDomains = Collections.unmodifiableList(new ArrayList<>(domains));
                    if (!domains.isEmpty()) {
                        String appIdForHealth = appId;
                        domainManager.findFastestDomain(domains, appIdForHealth,
                                domain -> reportUrl = domain);
                    }
                }

                // 处理 eventList
                String eventListJson = null;
                // eventList wins when both eventList and enabled_event_types are present.
                if (obj.has("eventList")) {
                    eventListJson = obj.getJSONArray("eventList").toString();
                } else if (obj.has("enabled_event_types")) {
                    eventListJson = obj.getJSONArray("enabled_event_types").toString();
                }
                if (eventListJson != null) {
                    EventTypeConfigManager.getInstance().updateConfig(eventListJson);
                    eventConfigApplied = true;
                }
            }
        } catch (Exception ignored) {
            // 解密或 JSON 解析失败时保持默认行为
        }
        // Cached domains are used only when the config carried no domainList and no endpoint has
        // been selected yet, so a refresh without domains keeps the current URL.
        if (!domainApplied && (reportUrl == null || reportUrl.isEmpty())) {
            loadDomainFromCache();
        }
        if (!eventConfigApplied) {
            EventTypeConfigManager.getInstance().loadFromFile();
        }
    }

    // 读取事件签名密钥与版本，兼容多种字段名及嵌套的 eventSignature 对象
    private void applyEventSignatureConfig(JSONObject config) {
        // Top-level keys are tried first, in the listed order; the nested object only fills what
        // is still empty. For example, a config with just a nested key " abc " gives key "abc"
        // and, with no version anywhere, the default version.
        String signKey = "";
        String signVersion = "";
        try {
            signKey = firstConfigString(config, "signKey", "eventSignKey", "event_signature_key", "event_sig_key");
            signVersion = firstConfigString(config, "signVersion", "eventSigVersion", "event_sig_version");
            JSONObject nested = config.optJSONObject("eventSignature");
            if (nested == null) {
                nested = config.optJSONObject("event_signature");
            }
            if (nested != null) {
                if (signKey.isEmpty()) {
                    signKey = firstConfigString(nested, "signKey", "key", "hmacKey", "sign_key");
                }
                if (signVersion.isEmpty()) {
                    signVersion = firstConfigString(nested, "version", "signVersion", "eventSigVersion",
                            "event_sig_version");
                }
            }
        } catch (Exception ignored) {
        }
        // Both values are replaced whenever a decrypted config is applied, so a config without any
        // key clears the key and stops signing.
        eventSignatureKey = signKey == null ? "" : signKey.trim();
        eventSignatureVersion = signVersion != null ? signVersion.trim() : "";
        if (!eventSignatureKey.isEmpty() && eventSignatureVersion.isEmpty()) {
            eventSignatureVersion = "2.0.0";
        }
    }

    /**
     * Returns the first listed key whose value is a non-blank string, trimmed. Numbers and other
     * types are skipped, and an empty string means nothing matched.
     */
    private static String firstConfigString(JSONObject config, String... keys) {
        for (String key : keys) {
            Object value = config.opt(key);
            if (value instanceof String) {
                String text = (String) value;
                if (!text.trim().isEmpty()) {
                    return text.trim();
                }
            }
        }
        return "";
    }

    // 对尚未签名的事件计算 HMAC-SHA256 签名
    private void applyEventSignatureIfNeeded(JSONObject event) {
        // Signs an event at most once: an event that already has a non-empty event_sig is left as
        // it is. Without a configured key, nothing is signed.
        if (event == null || eventSignatureKey == null || eventSignatureKey.isEmpty()) {
            return;
        }
        if (!event.optString("event_sig", "").isEmpty()) {
            return;
        }
        // The key is read once into a local, so the digest uses a single key even if a config
        // refresh changes the field meanwhile.
        String key = eventSignatureKey;
        String signature = "";
        // Event types listed in EventSignatureUtil.unsignedEventTypes are never signed.
        if (key != null && !key.trim().isEmpty()
                && !EventSignatureUtil.unsignedEventTypes.contains(event.optString("event", ""))) {
            try {
                // The signed text is event|event_id|app_id|client_ts|device_fingerprint. Missing
                // fields become empty strings, so an event without a fingerprint ends with a
                // trailing "|".
                String content = event.optString("event", "") + "|" + event.optString("event_id", "") + "|"
                        + event.optString("app_id", "") + "|" + event.optString("client_ts", "") + "|"
                        + event.optString("device_fingerprint", "");
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                byte[] digest = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder(digest.length * 2);
                for (byte b : digest) {
                    // Each byte becomes two lowercase hex digits, so the 32-byte digest gives the
                    // 64-character form that applyEventFilters accepts for event_sig.
                    hex.append(String.format("%02x", b));
                }
                signature = hex.toString();
            } catch (Exception ignored) {
            }
        }
        // If the HMAC fails, no signature is written and the event goes out unsigned.
        if (!signature.isEmpty()) {
            try {
                event.put("event_sig", signature);
                if (eventSignatureVersion != null && !eventSignatureVersion.isEmpty()) {
                    event.put("event_sig_version", eventSignatureVersion);
                }
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * 核心埋点方法，传入强类型事件。
     */
    public void track(BaseEvent event) {
        // Serialises the event, dropping it when toJson throws JSONException, and passes the typed
        // object along so the ad impression dedup can inspect it. A null event ends in the
        // swallowed exception.
        try {
            JSONObject json = toJsonOrNull(event);
            if (json != null) {
                trackSerializedEvent(json, event);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 核心埋点方法。
     * <p>
     * 用于自定义事件。业务方负责自行填充所有必要字段。
     * 若 event 为强类型事件，推荐使用 {@link #track(BaseEvent)} 获得类型保护。
     */
    public void track(JSONObject event) {
        if (event == null) {
            return;
        }
        try {
            // The event is copied through its JSON text, so the filters' edits do not reach the
            // caller's object and later caller changes do not alter the queued event.
            JSONObject copy = new JSONObject(event.toString());
            trackSerializedEvent(copy, null);
        } catch (Exception ignored) {
        }
    }

    /**
     * 便于业务使用 Map 入参的包装。
     */
    public void track(Map<String, ?> event) {
        if (event == null) {
            return;
        }
        try {
            // The map is converted to a JSONObject and then copied once more by track(JSONObject).
            track(new JSONObject(event));
        } catch (Exception ignored) {
        }
    }

    public void trackEvent(String eventName, Map<String, ?> properties) {
        try {
            // Blank or null names are ignored, and the name is trimmed before the GenericEvent is
            // built.
            if (eventName != null && !eventName.trim().isEmpty()) {
                track(new GenericEvent(eventName.trim(), properties));
            }
        } catch (Exception ignored) {
        }
    }

    private JSONObject toJsonOrNull(BaseEvent event) {
        try {
            return event.toJson();
        } catch (JSONException ignored) {
            return null;
        }
    }

    /**
     * Returns the normalised event ready to queue, or null to drop it. The order of steps matters:
     * size, allowed type, ad dedup, field validation, queue capacity, id dedup, then signing. This
     * way an event dropped earlier never holds a dedup slot, and the signature covers the final
     * normalised fields.
     */
    private JSONObject applyEventFilters(
            JSONObject event,
            BaseEvent typedEvent) {
        // Events larger than 307,200 UTF-8 bytes when serialised are dropped.
        if (event.toString().getBytes(StandardCharsets.UTF_8).length > 307200L) {
            return null;
        }
        if (!isEventTypeAllowed(event)) {
            return null;
        }

        // May return a different object that holds only the ad ids not yet reported, or null when
        // all of them were.
        JSONObject processedEvent = applyAdDedup(typedEvent, event);
        if (processedEvent == null) {
            return null;
        }
        // 字段校验与规范化
        try {
            NativePayloadSanitizer.sanitizeJsonObject(processedEvent);
            String eventType = EventValidator.asTrimmedString(processedEvent.opt("event"));
            // The event type must be 1 to 64 lowercase letters, digits or underscores after
            // trimming; " Page_Click " fails because of its capitals.
            if (eventType == null || !eventType.matches("^[a-z0-9_]{1,64}$")) {
                return null;
            }
            processedEvent.put("event", eventType);
            String validatedEventId = EventValidator.asTrimmedString(processedEvent.opt("event_id"));
            // event_id must be 1 to 32 ASCII letters or digits, so a hyphenated UUID is rejected.
            if (validatedEventId == null || !validatedEventId.matches("^[A-Za-z0-9]{1,32}$")) {
                return null;
            }
            processedEvent.put("event_id", validatedEventId);
            String eventAppId = EventValidator.asTrimmedString(processedEvent.opt("app_id"));
            if (eventAppId == null || eventAppId.isEmpty()) {
                return null;
            }
            // app_id must be non-blank and is cut to 64 characters; channel and uid are cut to
            // 128.
            processedEvent.put("app_id", EventValidator.truncateString(64, eventAppId));
            EventValidator.truncateField(processedEvent, "channel", 128);
            EventValidator.truncateField(processedEvent, "uid", 128);
            // A missing sid is filled from SessionManager, and the event is dropped if no session
            // id is available.
            String sid = EventValidator.asTrimmedString(processedEvent.opt("sid"));
            if (sid == null || sid.isEmpty()) {
                sid = SessionManager.getInstance().getSessionId();
            }
            if (sid == null || sid.trim().isEmpty()) {
                return null;
            }
            processedEvent.put("sid", sid.trim());
            // client_ts must convert to a number inside the fixed inclusive range below. A
            // 13-digit value such as 1,700,000,000,000 exceeds the upper bound and is dropped.
            Long clientTs = EventValidator.toLongOrNull(processedEvent.opt("client_ts"));
            if (clientTs == null || clientTs < 946684800L || clientTs > 4102444800L) {
                return null;
            }
            processedEvent.put("client_ts", clientTs);
            // When device is present, it is normalised case-insensitively to Android, iOS or PC,
            // and any other value drops the event; when it is absent, it stays absent.
            String device = EventValidator.asTrimmedString(processedEvent.opt("device"));
            if (device != null && !device.isEmpty()) {
                if ("android".equalsIgnoreCase(device)) {
                    processedEvent.put("device", "Android");
                } else if ("ios".equalsIgnoreCase(device)) {
                    processedEvent.put("device", "iOS");
                } else if ("pc".equalsIgnoreCase(device)) {
                    processedEvent.put("device", "PC");
                } else {
                    return null;
                }
            }
            // device_id is required and cut to 128 characters.
            String deviceId = EventValidator.asTrimmedString(processedEvent.opt("device_id"));
            if (deviceId == null || deviceId.isEmpty()) {
                return null;
            }
            processedEvent.put("device_id", EventValidator.truncateString(128, deviceId));
            EventValidator.truncateField(processedEvent, "user_agent", 512);
            String[] shortFields = {"device_brand", "device_model", "system_name", "system_version", "sdk_version",
                    "app_version", "language", "timezone", "package_name", "network_type", "event_sig_version"};
            for (String field : shortFields) {
                EventValidator.truncateField(processedEvent, field, 128);
            }
            // Each of these fields is replaced by its long value when it converts, and left
            // unchanged otherwise.
            String[] numericFields = {"battery_level", "is_charging", "cpu_cores", "device_memory_gb", "touch_support"};
            for (String field : numericFields) {
                if (processedEvent.has(field)) {
                    Long numeric = EventValidator.toLongOrNull(processedEvent.opt(field));
                    if (numeric != null) {
                        processedEvent.put(field, numeric);
                    }
                }
            }
            // device_fingerprint is replaced by the cached fingerprint, cut to 128 characters,
            // whenever the event has the field or the cache is non-empty. A value supplied by the
            // caller therefore becomes empty when no fingerprint is cached.
            String fingerprint = EventValidator.truncateString(128,
                    DeviceFingerprintUtil.cachedFingerprint != null ? DeviceFingerprintUtil.cachedFingerprint : "");
            if (processedEvent.has("device_fingerprint") || !fingerprint.isEmpty()) {
                processedEvent.put("device_fingerprint", fingerprint);
            }
            // fp_version is forced to the SDK's own value whenever a fingerprint field is present
            // or written.
            if (processedEvent.has("fp_version") || processedEvent.has("device_fingerprint") || !fingerprint.isEmpty()) {
                processedEvent.put("fp_version", "4.0.0");
            }
            // A pre-set event_sig that is not 64 lowercase hex characters is blanked. The blank
            // value then lets applyEventSignatureIfNeeded sign the event itself, while a
            // well-formed one is kept and not re-signed.
            if (processedEvent.has("event_sig")) {
                String eventSig = EventValidator.asTrimmedString(processedEvent.opt("event_sig"));
                processedEvent.put("event_sig", eventSig == null || !eventSig.matches("^[a-f0-9]{64}$") ? "" : eventSig);
            }
            // payload must be absent, JSON null or an object; a string or array payload drops the
            // event.
            Object payloadValue = processedEvent.opt("payload");
            if (payloadValue != null && payloadValue != JSONObject.NULL && !(payloadValue instanceof JSONObject)) {
                return null;
            }
            // A missing payload becomes a sanitised empty object, and the sanitiser's null result
            // drops the event.
            JSONObject payload = EventValidator.sanitizeProperties(
                    payloadValue instanceof JSONObject ? (JSONObject) payloadValue : new JSONObject(), eventType);
            if (payload == null) {
                return null;
            }
            processedEvent.put("payload", payload);
        } catch (Throwable ignored) {
            return null;
        }
        // When the queue is at capacity, the event is dropped and an upload is triggered to make
        // room.
        if (eventQueue.size() >= 5000) {
            uploadBatch();
            return null;
        }
        String eventId = processedEvent.optString("event_id", "");
        // A duplicate id inside the dedup window drops the event here, after all validation has
        // passed.
        if (!claimEventIdSlot(eventId)) {
            return null;
        }

        // Signing comes last, so any later change to the signed fields would invalidate the
        // signature.
        applyEventSignatureIfNeeded(processedEvent);
        return processedEvent;
    }

    /**
     * A null allow-list means no config has been loaded yet, and every type passes.
     */
    private boolean isEventTypeAllowed(JSONObject event) {
        String eventType = resolveEventType(event);
        EventTypeConfigManager manager = EventTypeConfigManager.getInstance();
        return manager.enabledEventTypes == null || manager.enabledEventTypes.contains(eventType);
    }

    private void trackSerializedEvent(
            JSONObject event,
            BaseEvent typedEvent) {
        JSONObject processedEvent = applyEventFilters(event, typedEvent);
        if (processedEvent == null) {
            return;
        }
        enqueueAndNotify(processedEvent);
    }

    /**
     * Uses the top-level event field, then payload.event, and otherwise an empty string.
     */
    private String resolveEventType(JSONObject event) {
        String eventType = event.optString("event", "");
        if (eventType.isEmpty()) {
            JSONObject payload = event.optJSONObject("payload");
            if (payload != null) {
                eventType = payload.optString("event", "");
            }
        }
        return eventType;
    }

    /**
     * Enqueues the event and then applies its side effects: session counters, page interaction
     * marks, the page-level behaviour reset, sensor sampling, caching, session activity, the
     * listener, and an early upload once 10 or more events are queued.
     */
    private void enqueueAndNotify(JSONObject event) {
        String eventId = event.optString("event_id", "");
        if (!eventQueue.offer(event)) {
            if (!eventId.isEmpty()) {
                recentEventIds.remove(eventId);
            }
            return;
        }
        // The trace id is claimed after the offer. On a duplicate, the event is taken back out of
        // the queue and its dedup slot released, so a later event with the same id is not refused.
        if (!claimSdkImpressionAfterEnqueue(event)) {
            eventQueue.remove(event);
            if (!eventId.isEmpty()) {
                recentEventIds.remove(eventId);
            }
            return;
        }
        String eventType = resolveEventType(event);
        // 会话指标统计
        SessionMetricsManager metrics = SessionMetricsManager.INSTANCE;
        // Session summaries are not counted. Every other event raises eventCount and is added to a
        // path capped at 200 entries, dropping the oldest; for example, page_click on page key
        // "home" is recorded as "page_click:home".
        synchronized (metrics) {
            String name = event.optString("event", "");
            if (!"app_session_summary".equals(name)) {
                metrics.eventCount++;
                metrics.lastEvent = name;
                JSONObject payload = event.optJSONObject("payload");
                String pageKey = payload == null ? "" : payload.optString("page_key", "").trim();
                if (!name.isEmpty()) {
                    metrics.eventPath.add(pageKey.isEmpty() ? name : name + ":" + pageKey);
                    if (metrics.eventPath.size() > 200) {
                        metrics.eventPath.remove(0);
                    }
                }
                // uniquePageCount follows the size of the visited-page set, so revisiting a page
                // does not increase it. A page view without a payload still counts as a view.
                if ("app_page_view".equals(name)) {
                    metrics.pageViewCount++;
                    JSONObject pageViewPayload = event.optJSONObject("payload");
                    if (pageViewPayload != null) {
                        metrics.visitedPages.add(pageViewPayload.optString("page_key", ""));
                    }
                    metrics.uniquePageCount = metrics.visitedPages.size();
                } else if ("page_click".equals(name)) {
                    metrics.clickCount++;
                    if (!pageKey.isEmpty()) {
                        metrics.visitedPages.add(pageKey);
                        metrics.uniquePageCount = metrics.visitedPages.size();
                    }
                } else if ("network_state_change".equals(name)) {
                    metrics.networkChangeCount++;
                } else if ("app_lifecycle".equals(name)) {
                    String lifecycleKey = event.optJSONObject("payload") == null
                            ? ""
                            : event.optJSONObject("payload").optString("lifecycle_event_key", "");
                    if ("foreground".equals(lifecycleKey)) {
                        metrics.foregroundCount++;
                    }
                    if ("background".equals(lifecycleKey)) {
                        metrics.backgroundCount++;
                    }
                }
                // Events that SessionMetricsManager does not class as system events count as
                // interactions.
                if (!SessionMetricsManager.isSystemEvent(name)) {
                    metrics.interactionCount++;
                }
            }
        }
        if ("page_click".equals(eventType)) {
            JSONObject pl = event.optJSONObject("payload");
            if (pl != null) {
                PageStayManager.INSTANCE.markInteraction(
                        pl.optString("page_key", ""));
            }
        }
        // 页面浏览时重置页面级行为统计
        SessionBehaviorManager behavior = SessionBehaviorManager.INSTANCE;
        // A page view resets the page-level behaviour counters. Its page_enter_ts is multiplied by
        // 1000 (1,700,000 becomes 1,700,000,000), and the current time is used when the value is
        // missing or zero.
        synchronized (behavior) {
            if ("app_page_view".equals(event.optString("event", ""))) {
                long enterMs = System.currentTimeMillis();
                JSONObject payload = event.optJSONObject("payload");
                if (payload != null) {
                    long enterTs = payload.optLong("page_enter_ts", 0L);
                    if (enterTs > 0L) {
                        enterMs = 1000L * enterTs;
                    }
                }
                behavior.pageEnterMs = enterMs;
                behavior.pageFirstInteractionMs = -1L;
                behavior.pageInteractionCount = 0;
            }
        }
        // The sampler sees every queued event, session summaries included.
        SessionSensorSampler.INSTANCE.onEvent(event);

        // A session summary is written to the cache synchronously with fsync, so it is on disk
        // before this call returns; other events are appended asynchronously.
        if ("app_session_summary".equals(eventType)) {
            persistBatchSynchronously(Collections.singletonList(event));
        } else {
            saveEventToCache(event);
        }
        writeDebugReportEvent(event);
        SessionManager.getInstance().recordActivityForEvent(event);
        // The listener is read once into a local, so clearing it concurrently cannot cause a null
        // call.
        OnEventTrackedListener listener = trackListener;
        if (listener != null) {
            try {
                listener.onEventTracked(eventType, event.toString());
            } catch (Throwable ignored) {
            }
        }
        // Ten or more queued events trigger an upload without waiting for the 5-second timer.
        if (eventQueue.size() >= 10) {
            uploadBatch();
        }
    }

    /**
     * Only AdImpressionEvent is affected. AdImpressionManager returns which of the comma-separated
     * ad ids for this page are still unreported. If none remain the event is dropped; if some
     * remain it is rebuilt with just those ids, so "a,b,c" with "b" already reported yields an
     * event for "a,c". Any error keeps the original event.
     */
    private JSONObject applyAdDedup(
            BaseEvent typedEvent,
            JSONObject event) {
        if (!(typedEvent instanceof AdImpressionEvent)) {
            return event;
        }
        AdImpressionEvent adEvent = (AdImpressionEvent) typedEvent;
        try {
            List<String> remaining = AdImpressionManager.getInstance().getMatchingIds(
                    adEvent.getAdId(), adEvent.getPageKey());
            if (remaining.isEmpty()) {
                return null;
            }

            String originalIdStr = adEvent.getAdId();
            int originalCount = 0;
            if (originalIdStr != null) {
                // Blank pieces are not counted: "a,,b " counts as 2.
                for (String s : originalIdStr.split(",")) {
                    if (!s.trim().isEmpty()) {
                        originalCount++;
                    }
                }
            }
            // The event is rebuilt only when fewer ids remain than were sent; otherwise the
            // original JSON is reused unchanged.
            if (remaining.size() < originalCount) {
                try {
                    JSONObject filtered = adEvent.withOnlyIds(remaining).toJson();
                    return filtered;
                } catch (JSONException e) {
                    return null;
                }
            }
            return event;
        } catch (Exception ie) {
            return event;
        }
    }

    /**
     * Atomically records the event id with the current time and reports whether the event may
     * proceed. Empty ids always pass and are not tracked.
     */
    private boolean claimEventIdSlot(String eventId) {
        if (eventId.isEmpty()) {
            return true;
        }
        long now = System.currentTimeMillis();
        long threshold = now - DEDUP_WINDOW_MS;
        while (true) {
            // putIfAbsent wins for a new id. An entry still inside the window refuses the event.
            // An older entry is swapped with a compare-and-set, and the loop retries if another
            // thread changed it first.
            Long existingTs = recentEventIds.putIfAbsent(eventId, now);
            if (existingTs == null) {
                break;
            }
            if (existingTs > threshold) {
                return false;
            }
            if (recentEventIds.replace(eventId, existingTs, now)) {
                break;
            }
        }

        // The sweep runs only above the threshold, so a small map keeps stale entries, which cost
        // nothing because the window check already ignores them.
        if (recentEventIds.size() > DEDUP_CLEANUP_THRESHOLD) {
            long expireTime = now - DEDUP_WINDOW_MS;
            recentEventIds.entrySet().removeIf(entry -> entry.getValue() < expireTime);
        }
        return true;
    }

    /**
     * Accepts an ad_impression_sdk event only if its trace id has not been claimed this session.
     * Other types and events without a trace id always pass.
     */
    private boolean claimSdkImpressionAfterEnqueue(JSONObject event) {
        if (!"ad_impression_sdk".equals(resolveEventType(event))) {
            return true;
        }
        String traceId = "";
        JSONObject payload = event.optJSONObject("payload");
        if (payload != null) {
            traceId = payload.optString("trace_id", "").trim();
        }
        if (traceId.isEmpty()) {
            return true;
        }
        synchronized (sdkImpressionLock) {
            if (sdkImpressionTraceIds.contains(traceId)) {
                return false;
            }
            // At capacity the oldest trace id is evicted first, so a very old id can be accepted
            // again.
            while (sdkImpressionTraceIds.size() >= ACKNOWLEDGED_CACHE_ID_CAPACITY) {
                sdkImpressionTraceIds.remove(sdkImpressionTraceIds.iterator().next());
            }
            sdkImpressionTraceIds.add(traceId);
            return true;
        }
    }

    /**
     * 上报成功后的缓存压缩：读取整个缓存文件，过滤掉墓碑中已上报的事件后原子覆盖，并清空墓碑文件。
     */
    private void compactCache() {
        // Runs under cacheLock. Unparsable lines are kept. The tombstone is emptied only after the
        // cache rewrite succeeds, so an interrupted rewrite leaves the ids tombstoned and still
        // filtered on reload.
        cacheLock.lock();
        try {
            Set<String> reportedIds = readTombstoneIdsLocked();
            // With an empty tombstone, the cache file is not rewritten.
            if (cacheFile != null && cacheFile.exists() && !reportedIds.isEmpty()) {
                List<String> remaining = new ArrayList<>();
                for (String line : readLines(cacheFile)) {
                    try {
                        JSONObject obj = new JSONObject(line);
                        String eventId = obj.optString("event_id", "");
                        if (!reportedIds.contains(eventId)) {
                            remaining.add(line);
                        }
                    } catch (Exception firstException) {
                        remaining.add(line);
                    }
                }
                writeLinesAtomically(cacheFile, remaining);
            }
            if (tombstoneFile != null && tombstoneFile.exists()) {
                writeLinesAtomically(tombstoneFile, new ArrayList<>());
            }
        } catch (Exception ignored) {
        } finally {
            cacheLock.unlock();
        }
    }

    /**
     * Size of the lines as written in UTF-8, counting one newline byte each; ["ab", "c"] gives 3 +
     * 2 = 5.
     */
    private long byteLength(List<String> lines) {
        long total = 0L;
        for (String line : lines) {
            total += line.getBytes(StandardCharsets.UTF_8).length + 1;
        }
        return total;
    }

    /**
     * Any earlier timer is cancelled so a re-init does not leave two running. The first run is 5 s
     * after start, and each later run 5 s after the previous one ends.
     */
    private void startPeriodicUpload() {
        if (uploadTask != null) {
            uploadTask.cancel(false);
        }

        uploadTask = scheduledExecutor.scheduleWithFixedDelay(
                this::uploadBatch,
                5L,
                5L,
                TimeUnit.SECONDS);
    }

    /** 触发一次批量上报。队列空或正在上传时直接返回。 */
    private void uploadBatch() {
        // The hook runs even when the checks below then skip the upload.
        Runnable hook = uploadBatchHook;
        if (hook != null) {
            hook.run();
        }
        // A cheap unlocked check comes first, and it is repeated under uploadLock because another
        // caller may have started an upload in between.
        if (eventQueue.isEmpty() || reportUrl == null || isUploading) {
            return;
        }
        uploadLock.lock();
        try {
            if (eventQueue.isEmpty() || reportUrl == null || isUploading) {
                return;
            }
            // isUploading stays true until the background upload ends. It is cleared at once if
            // the executor rejects the task, for example after shutdown.
            isUploading = true;

            try {
                executorService.execute(() -> {
                    try {
                        performBatchUpload();
                    } finally {
                        isUploading = false;
                    }
                });
            } catch (Exception e) {
                // Without this reset, a rejected submission would leave isUploading true and block
                // every later upload.
                isUploading = false;
            }
        } finally {
            uploadLock.unlock();
        }
    }

    /** 从内存队列中取出事件，执行上报 */
    private void performBatchUpload() {
        // Sends one batch per call; anything beyond 500 events waits for the next trigger.
        List<JSONObject> batch = drainBatch();
        if (batch == null || batch.isEmpty()) {
            return;
        }
        sendBatch(batch);
    }

    /**
     * 从内存队列中取出最多 500 条事件用于本次上报，事件仍保留在队列中，上报成功后再移除。
     */
    private List<JSONObject> drainBatch() {
        // Copies up to the oldest 500 events without removing them. They stay queued until
        // removeEventsFromMemory drops them after a confirmed upload, so a failed upload simply
        // sends them again.
        int size = Math.min(eventQueue.size(), 500);
        if (size <= 0) {
            return null;
        }

        List<JSONObject> events = new ArrayList<>();
        // The queue's iterator is weakly consistent, so concurrent offers and removals during the
        // copy do not throw.
        Iterator<JSONObject> it = eventQueue.iterator();
        while (it.hasNext() && events.size() < size) {
            events.add(it.next());
        }

        return events;
    }

    /**
     * 发送事件（JSON 数组格式）
     */
    private void sendBatch(List<JSONObject> events) {
        // The URL is read once for this request.
        final String url = reportUrl;
        if (url == null) {
            return;
        }
        // Signing here catches events queued before a key arrived and events recovered from the
        // cache, neither of which was signed on entry.
        for (JSONObject event : events) {
            applyEventSignatureIfNeeded(event);
        }

        String requestBody = encodeBatch(events);
        long requestBodyBytes = requestBody.getBytes(StandardCharsets.UTF_8).length;

        // 请求体超过 5MB 时二分拆分递归发送，单事件即超限直接丢弃
        if (requestBodyBytes > 5242880L) {
            if (events.size() > 1) {
                // Each half is copied into its own list, so the recursive calls do not share views
                // of this list.
                int mid = events.size() / 2;
                sendBatch(new ArrayList<>(events.subList(0, mid)));
                sendBatch(new ArrayList<>(events.subList(mid, events.size())));
            } else {
                // 单事件超限，释放其去重占位
                for (JSONObject event : events) {
                    String eventId = event.optString("event_id", "");
                    if (!eventId.isEmpty()) {
                        recentEventIds.remove(eventId);
                    }
                }
            }
            return;
        }

        try {
            // The batch is fsynced into the cache and its ids recorded as in flight before the
            // post, so a crash during the request leaves the events recoverable from disk.
            persistBatchSynchronously(events);
            writeInFlightEventIds(events);
            Request request = new Request.Builder()
                    .url(url)
                    .post(RequestBody.create(mediaType, requestBody))
                    .build();
            // A non-zero result here, together with SdkLog.enabled, turns on logging of the
            // response headers and body.
            long durationMs = ReportHttpLogger.logRequest(request, requestBody);

            try (Response response = client.newCall(request).execute()) {
                if (durationMs != 0 && SdkLog.enabled) {
                    ReportHttpLogger.logInChunks(response.headers().toString());

                    try {
                        ResponseBody body = response.body();
                        String responseBody = body != null ? body.string() : "";
                        ReportHttpLogger.logInChunks(responseBody);
                    } catch (Exception ex) {
                        // 读取报文体失败不影响上报逻辑
                    }
                }

                // Only status 200 counts as success; any other code, 2xx included, is treated as a
                // failure and retried.
                if (response.code() == 200) {
                    recordUploadResult(true, null);

                    resetBackoff();
                    // Events leave memory only once their ids are durably tombstoned. If that
                    // write fails, they stay queued and the failure path schedules a retry.
                    boolean tombstoned = removeEventsFromCache(events);
                    if (tombstoned) {
                        removeEventsFromMemory(events);
                    } else {
                        handleUploadFailure(events);
                    }
                } else {
                    int code = response.code();
                    recordUploadResult(false, "HTTP " + code);

                    handleUploadFailure(events);
                }
            }

        } catch (Exception e) {
            recordUploadResult(false, e.getMessage());
            handleUploadFailure(events);
        } finally {
            // The in-flight file is removed whatever the outcome, including when the request
            // throws.
            clearInFlightEventIds();
        }
    }

    /**
     * 从内存队列中移除已上报的事件
     */
    private void removeEventsFromMemory(List<JSONObject> sent) {
        // Removes by event_id, so every queued event that carries a sent id goes, while sent
        // events without an id stay queued.
        Set<String> sentIds = new HashSet<>();
        for (JSONObject event : sent) {
            String id = event.optString("event_id", "");
            if (!id.isEmpty()) {
                sentIds.add(id);
            }
        }

        if (!sentIds.isEmpty()) {
            eventQueue.removeIf(event -> sentIds.contains(event.optString("event_id", "")));
        }
    }

    /**
     * Membership test on event_id; an event without an id is matched only if the set contains the
     * empty string.
     */
    static boolean containsEventId(HashSet<String> sentIds, JSONObject event) {
        return sentIds.contains(event.optString("event_id", ""));
    }

    /**
     * 处理上报失败，仅执行指数退避，不处理缓存逻辑
     * 缓存逻辑由入队时的 saveEventToCache 统一管理
     */
    private void handleUploadFailure(List<JSONObject> events) {
        // The level rises by one per failure, up to 5, and the delay doubles with it. Levels 1 to
        // 5 give 4, 8, 16, 32 and 60 seconds, the last capped from 64.
        try {
            backoffLevel = Math.min(backoffLevel + 1, 5);
            long backoffSeconds = calculateBackoffDelay();

            if (retryTask != null) {
                retryTask.cancel(false);
            }
            // Only the newest retry is kept, so repeated failures do not stack several retry
            // uploads.
            retryTask = scheduledExecutor.schedule(this::uploadBatch, backoffSeconds, TimeUnit.SECONDS);

        } catch (Exception e) {
        }
    }

    /**
     * Delay is 2 × 2^level seconds, capped at 60; level 0 would give 2.
     */
    private long calculateBackoffDelay() {
        long delay = 2L * (1L << backoffLevel);
        return Math.min(delay, 60L);
    }

    /**
     * The pending retry is cancelled only when a failure was recorded; at level 0, nothing is
     * touched.
     */
    private void resetBackoff() {
        if (backoffLevel > 0) {
            backoffLevel = 0;
            if (retryTask != null) {
                retryTask.cancel(false);
                retryTask = null;
            }
        }
    }

    /**
     * Uses filesDir rather than cacheDir. On any failure all three files become null, which turns
     * caching off, since each cache method returns early on a null file.
     */
    private void initPersistence(Context context) {
        // 使用持久化的 analytics_cache，避免 cacheDir 被系统清理导致数据丢失
        try {
            File dir = new File(context.getFilesDir(), "analytics_cache");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            cacheFile = new File(dir, "data_plus_events_cache.jsonl");
            inFlightFile = new File(dir, "data_plus_events_inflight.txt");
            tombstoneFile = new File(dir, "data_plus_events_tombstone.txt");
            debugReportEventFile = null;
        } catch (Exception ignored) {
            cacheFile = null;
            inFlightFile = null;
            tombstoneFile = null;
            debugReportEventFile = null;
        }
    }

    /**
     * True only with a context whose application is flagged debuggable.
     */
    private boolean isDebugBuild() {
        return context != null && (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** 入队时：异步写入本地缓存；返回 Future，业务侧可忽略。 */
    private Future<?> saveEventToCache(JSONObject event) {
        // The write happens on executorService under cacheLock. It skips ids already cached or
        // already acknowledged, appends without fsync, and then trims the file to its limits.
        // Returns null when caching is off or the executor rejects the task.
        if (cacheFile == null) {
            return null;
        }
        try {
            return executorService.submit(() -> {
                cacheLock.lock();
                try {
                    appendPendingEventLocked(event, false);
                    trimCacheLocked();
                } catch (Exception ignored) {
                } finally {
                    cacheLock.unlock();
                }
            });
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs saveEventToCache and returns its Future so the caller can wait for the write.
     */
    public Future<?> persistNormalEventForTest(JSONObject event) {
        return saveEventToCache(event);
    }

    /**
     * Runs persistBatchSynchronously on the caller's thread.
     */
    public void persistBatchForTest(List<JSONObject> events) {
        persistBatchSynchronously(events);
    }

    /**
     * Runs removeEventsFromCache, tombstoning the given ids without touching the queue.
     */
    public void acknowledgeBatchForTest(List<JSONObject> events) {
        removeEventsFromCache(events);
    }

    /**
     * Runs on the caller's thread under cacheLock, with an fsync for each line. Ids already cached
     * or acknowledged are skipped, and ids written during this call are remembered, so a batch
     * with duplicate ids writes each one only once.
     */
    private void persistBatchSynchronously(List<JSONObject> events) {
        if (cacheFile == null || events == null || events.isEmpty()) {
            return;
        }
        cacheLock.lock();
        try {
            Set<String> existingIds = readCacheEventIdsLocked();
            for (JSONObject event : events) {
                String eventId = event.optString("event_id", "");
                if (!eventId.isEmpty()
                        && (existingIds.contains(eventId)
                        || acknowledgedCacheEventIds.contains(eventId))) {
                    continue;
                }
                appendCacheLine(event.toString(), true);
                if (!eventId.isEmpty()) {
                    existingIds.add(eventId);
                }
            }
            trimCacheLocked();
        } catch (Exception ignored) {
        } finally {
            cacheLock.unlock();
        }
    }

    /**
     * The caller must hold cacheLock. Nothing happens while the file is within 2000 lines and
     * 2,097,152 bytes. Otherwise tombstoned and unparsable lines are removed, and the oldest lines
     * are dropped until both limits hold; for example, 2,300 live lines keep the newest 2,000.
     */
    private void trimCacheLocked() throws IOException {
        if (cacheFile == null || !cacheFile.exists()) {
            return;
        }
        List<String> lines = readLines(cacheFile);
        // Every call reads the whole file into memory before checking the limits.
        if (lines.size() <= 2000 && cacheFile.length() <= 2097152L) {
            return;
        }
        // Tombstoned ids are purged here too, so trimming also frees room that compaction would
        // otherwise reclaim later.
        Set<String> reportedIds = readTombstoneIdsLocked();
        List<String> remaining = new ArrayList<>();
        for (String line : lines) {
            try {
                JSONObject obj = new JSONObject(line);
                String eventId = obj.optString("event_id", "");
                if (!reportedIds.contains(eventId)) {
                    remaining.add(line);
                }
            } catch (Exception ignored) {
            }
        }
        // The line limit is applied first, then the byte limit on what remains.
        while (remaining.size() > 2000) {
            remaining.remove(0);
        }
        // The byte total is recomputed after each removal, dropping the oldest line until the rest
        // fits.
        while (!remaining.isEmpty() && byteLength(remaining) > 2097152L) {
            remaining.remove(0);
        }
        writeLinesAtomically(cacheFile, remaining);
    }

    /**
     * Marks events as uploaded by appending their ids to the tombstone with fsync, instead of
     * rewriting the cache. Returns true when the ids were recorded or caching is off, and false on
     * an I/O error so the caller keeps the events and retries. Ids that do not match the event_id
     * pattern are not written.
     */
    private boolean removeEventsFromCache(List<JSONObject> events) {
        if (events == null || events.isEmpty()) {
            return true;
        }
        if (tombstoneFile == null) {
            // With no tombstone file, success depends on whether caching is off altogether.
            return cacheFile == null;
        }
        cacheLock.lock();
        try (FileOutputStream fos = new FileOutputStream(tombstoneFile, true)) {
            int appended = 0;
            for (JSONObject event : events) {
                String eventId = event.optString("event_id", "");
                if (!eventId.isEmpty() && eventId.matches("^[A-Za-z0-9]{1,32}$")) {
                    fos.write((eventId + "\n").getBytes(StandardCharsets.UTF_8));
                    appended++;
                }
            }
            // fsync is needed only when something was appended.
            if (appended > 0) {
                fos.getFD().sync();
            }
            rememberAcknowledgedCacheIdsLocked(events);
            // At 200 or more tombstoned ids, a compaction is queued. If the executor rejects it,
            // it runs inline, which works because cacheLock is reentrant and already held here.
            int tombstoneCount = readTombstoneIdsLocked().size();
            if (tombstoneCount >= 200) {
                try {
                    executorService.execute(this::compactCache);
                } catch (Exception ignored) {
                    compactCache();
                }
            }
            return true;
        } catch (Exception ignored) {
            return false;
        } finally {
            cacheLock.unlock();
        }
    }

    /**
     * The caller must hold cacheLock. Each id is added in order, and the oldest entries are
     * evicted once the set exceeds its cap.
     */
    private void rememberAcknowledgedCacheIdsLocked(List<JSONObject> events) {
        for (JSONObject event : events) {
            String eventId = event.optString("event_id", "");
            if (eventId.isEmpty()) {
                continue;
            }
            acknowledgedCacheEventIds.add(eventId);
            // Eviction uses insertion order, so the earliest acknowledged ids are forgotten first.
            while (acknowledgedCacheEventIds.size() > ACKNOWLEDGED_CACHE_ID_CAPACITY) {
                acknowledgedCacheEventIds.remove(acknowledgedCacheEventIds.iterator().next());
            }
        }
    }

    public void setCacheFileForTest(File file) {
        cacheFile = file;
    }

    /**
     * Points all three files at the given directory and marks the cache loaded, without starting a
     * reload.
     */
    public void setPersistenceDirectoryForTest(File directory) {
        cacheFile = new File(directory, "data_plus_events_cache.jsonl");
        tombstoneFile = new File(directory, "data_plus_events_tombstone.txt");
        inFlightFile = new File(directory, "data_plus_events_inflight.txt");
        cacheLoaded = true;
    }

    public void markInFlightForTest(List<JSONObject> events) {
        writeInFlightEventIds(events);
    }

    /**
     * Clears the loaded flag and reloads the cache into the queue.
     */
    public void triggerLoadCachedEventsForTest() {
        cacheLoaded = false;
        loadCachedEvents();
    }

    /**
     * Writes a dedup entry directly, letting claimEventIdSlot's window check be driven with a
     * chosen timestamp.
     */
    public void seedDedupEntryForTest(String eventId, long timestamp) {
        recentEventIds.put(eventId, timestamp);
    }

    public long getDedupTimestampForTest(String eventId) {
        Long timestamp = recentEventIds.get(eventId);
        return timestamp == null ? -1L : timestamp;
    }

    /**
     * Clears the queue and the dedup map; the acknowledged ids are cleared under cacheLock, like
     * every other access to them.
     */
    public void clearQueueForTest() {
        eventQueue.clear();
        recentEventIds.clear();
        cacheLock.lock();
        try {
            acknowledgedCacheEventIds.clear();
        } finally {
            cacheLock.unlock();
        }
    }

    public int queueLengthForTest() {
        return eventQueue.size();
    }

    public boolean isCacheLoadedForTest() {
        return cacheLoaded;
    }

    /**
     * With no cache file there is nothing to reload, and the flag is set at once. Otherwise the
     * reload runs on executorService under cacheLock and sets the flag in finally, so it becomes
     * true even on failure.
     */
    private void loadCachedEvents() {
        if (cacheFile == null || !cacheFile.exists()) {
            cacheLoaded = true;
            return;
        }
        try {
            executorService.execute(() -> {
                cacheLock.lock();
                try {
                    List<JSONObject> batch = parseAndDeduplicateCache(cacheFile);
                    if (!batch.isEmpty()) {
                        fillQueueFromRecovered(batch);
                    }
                } catch (Exception ignored) {
                } finally {
                    cacheLock.unlock();
                    cacheLoaded = true;
                }
            });
        } catch (Exception ignored) {
            cacheLoaded = true;
        }
    }

    /**
     * Increments initGeneration so pending init callbacks stop, ends the session with reason
     * app_exit, triggers one upload, then stops the timers and executors. On the main thread they
     * are stopped at once; elsewhere each gets up to 3 seconds to finish. A later init recreates
     * the executors because resetExecutors replaces shut-down pools.
     */
    public void dispose() {
        try {
            initGeneration++;
            // Ending the session before the flush lets the summary listener queue its event first.
            SessionManager.getInstance().endCurrentSession("app_exit");
            // 强制上报所有待发送的事件
            flush();

            if (uploadTask != null) {
                uploadTask.cancel(false);
            }
            if (retryTask != null) {
                retryTask.cancel(false);
            }
            // 优雅关闭
            scheduledExecutor.shutdown();
            // shutdown lets tasks that were already submitted finish; the waits below then decide
            // whether they are cut short.
            executorService.shutdown();
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                scheduledExecutor.shutdownNow();
                executorService.shutdownNow();
            } else {
                try {
                    if (!scheduledExecutor.awaitTermination(3, TimeUnit.SECONDS)) {
                        scheduledExecutor.shutdownNow();
                    }
                    if (!executorService.awaitTermination(3, TimeUnit.SECONDS)) {
                        executorService.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    scheduledExecutor.shutdownNow();
                    executorService.shutdownNow();
                    Thread.currentThread().interrupt();
                }
            }

            // 清理 domainManager 的资源
            domainManager.executor.shutdown();
            // Shuts down the domain speed-test executors and releases idle connections in both
            // HTTP clients.
            domainManager.httpClient.dispatcher().executorService().shutdown();
            domainManager.httpClient.connectionPool().evictAll();

            // 清理 OkHttp 连接池，避免连接泄漏
            client.connectionPool().evictAll();

            // 反注册已注册的观察器
            if (context instanceof Application) {
                if (activityLifecycleObserver != null) {
                    ((Application) context).unregisterActivityLifecycleCallbacks(activityLifecycleObserver);
                    activityLifecycleObserver = null;
                }
            }
            if (context instanceof Application) {
                if (globalClickTracker != null) {
                    ((Application) context).unregisterActivityLifecycleCallbacks(globalClickTracker);
                    globalClickTracker = null;
                }
            }
            if (context instanceof Application) {
                if (appLifecycleTracker != null) {
                    ((Application) context).unregisterActivityLifecycleCallbacks(appLifecycleTracker);
                    appLifecycleTracker = null;
                }
            }
            // The sampler's generation is raised under its monitor, so callbacks from the old
            // sampling run can detect that they are stale.
            networkStateMonitor.stop();
            SessionSensorSampler sampler = SessionSensorSampler.INSTANCE;
            synchronized (sampler) {
                sampler.sessionGeneration++;
                sampler.sampling = false;
                sampler.listening = false;
                sampler.statsByType.clear();
                sampler.mainHandler.removeCallbacksAndMessages(null);
                sampler.stopSensors();
                sampler.sensorManager = null;
            }
            if (context instanceof Application) {
                FragmentTracker.disable((Application) context);
            }
            // 清理 listener 引用
            trackListener = null;
        } catch (Exception ignored) {
            // dispose 不抛出异常，防止阻塞应用关闭
        }
    }

    /** 上报所有缓存的事件（应用退出时调用） */
    public void flush() {
        // The same as one upload attempt: at most 500 events per call, and nothing when no URL is
        // set or an upload is running.
        uploadBatch();
    }

    /**
     * Registers observers only when the context is an Application. The lifecycle tracker and
     * network monitor are added in every mode. Any mode other than DISABLED adds the activity
     * observer and enables FragmentTracker, and only FULL adds the click tracker and interaction
     * tracking.
     */
    final void registerObservers(AutoTrackMode autoTrackMode) {
        if (context instanceof Application) {
            Application app = (Application) context;
            appLifecycleTracker = new AppLifecycleTracker(true);
            app.registerActivityLifecycleCallbacks(appLifecycleTracker);
            networkStateMonitor.start(context);
            if (autoTrackMode != AutoTrackMode.DISABLED) {
                boolean interactionTrackingEnabled = autoTrackMode == AutoTrackMode.FULL;
                activityLifecycleObserver = new ActivityLifecycleObserver(interactionTrackingEnabled);
                app.registerActivityLifecycleCallbacks(activityLifecycleObserver);
                if (interactionTrackingEnabled) {
                    globalClickTracker = new GlobalClickTracker();
                    app.registerActivityLifecycleCallbacks(globalClickTracker);
                }
                FragmentTracker.enable(app, interactionTrackingEnabled);
            }
        }
    }

    /**
     * Unregisters whatever a previous init registered, so a re-init does not deliver lifecycle
     * callbacks twice.
     */
    private void unregisterPreviousObservers() {
        Context current = context;
        if (!(current instanceof Application)) {
            return;
        }
        Application app = (Application) current;
        if (activityLifecycleObserver != null) {
            app.unregisterActivityLifecycleCallbacks(activityLifecycleObserver);
            activityLifecycleObserver = null;
        }
        if (globalClickTracker != null) {
            app.unregisterActivityLifecycleCallbacks(globalClickTracker);
            globalClickTracker = null;
        }
        if (appLifecycleTracker != null) {
            app.unregisterActivityLifecycleCallbacks(appLifecycleTracker);
            appLifecycleTracker = null;
        }
        networkStateMonitor.stop();
        FragmentTracker.disable(app);
    }

    /**
     * The old client's dispatcher is shut down and its idle connections evicted; failures during
     * that cleanup are ignored.
     */
    private void rebuildHttpClient() {
        OkHttpClient old = client;
        client = buildHttpClient();
        if (old != null) {
            try {
                old.dispatcher().executorService().shutdown();
            } catch (Exception ignored) {
            }
            try {
                old.connectionPool().evictAll();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Only executors that are already shut down are recreated, so a re-init without dispose keeps
     * the running pools. It also clears the backoff and marks the cache as not yet reloaded.
     */
    private void resetExecutors() {
        resetBackoff();
        cacheLoaded = false;
        if (executorService.isShutdown()) {
            executorService = Executors.newCachedThreadPool();
        }
        if (scheduledExecutor.isShutdown()) {
            scheduledExecutor = buildScheduledExecutor();
        }
    }

    /**
     * Connect and write time out after 10 s and reads after 30 s; a timeout surfaces in sendBatch
     * as an exception and goes down the retry path.
     */
    private static OkHttpClient buildHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    private static ScheduledExecutorService buildScheduledExecutor() {
        // Two core threads let a navigation timeout run while a retry or periodic upload task
        // occupies the other thread.
        ScheduledThreadPoolExecutor e = new ScheduledThreadPoolExecutor(2);
        e.setRemoveOnCancelPolicy(true);
        return e;
    }

    /**
     * Double-checked locking on a volatile field creates exactly one instance, even under
     * concurrent first calls.
     */
    public static AnalyticsSdk getInstance() {
        if (INSTANCE == null) {
            synchronized (AnalyticsSdk.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AnalyticsSdk();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 设置监听器
     * 业务方应在合适的生命周期回调中（如 {@code Activity#onDestroy()}）调用
     * {@link #setOnEventTrackedListener(OnEventTrackedListener)} 并传入 {@code null}，
     * 以避免持有业务方对象的长期引用。
     */
    public void setOnEventTrackedListener(OnEventTrackedListener l) {
        // The listener is held strongly until it is replaced or cleared, or until dispose clears
        // it.
        this.trackListener = l;
    }

    /**
     * 设置应用版本号
     */
    public void setAppVersion(String appVersion) {
        // The debug flag is refreshed from the current context before the version is stored.
        if (context != null) {
            AnalyticsUtils.setDebugMode(isDebugBuild());
        }
        AnalyticsUtils.setAppVersion(appVersion);
    }

    public static void setLoggingEnabled(boolean enabled) {
        // The flag is shared by all code that reads SdkLog.enabled, including the response logging
        // in sendBatch.
        SdkLog.enabled = enabled;
    }

    public String getSessionId() {
        try {
            // 直接从 SessionManager 获取最新的 session_id（由 SessionManager 统一管理）
            return SessionManager.getInstance().getSessionId();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Summarises getDebugSteps: inited is the second step's status, and lastStep and lastStatus
     * come from the last step. URLs longer than 40 characters are cut, so a 50-character URL shows
     * its first 40 followed by "...".
     */
    public Map<String, String> getDebugInfo() {
        try {
            List<java.util.Map<String, String>> steps = getDebugSteps();
            java.util.Map<String, String> last = steps.isEmpty() ? Collections.emptyMap() : steps.get(steps.size() - 1);
            String sdkInitialized = steps.size() >= 2 ? valueOr(steps.get(1).get("status"), "未知") : "未知";

            String queueLengthString = String.valueOf(eventQueue.size());
            String url = reportUrl;
            String reportUrlString;
            if (url == null || url.isEmpty()) {
                reportUrlString = "未配置";
            } else {
                reportUrlString = url.length() > 40 ? url.substring(0, 40) + "..." : url;
            }
            Map<String, String> out = new LinkedHashMap<>();
            out.put("inited", sdkInitialized);
            out.put("queueLength", queueLengthString);
            out.put("reportUrl", reportUrlString);
            String debugEventPath = getDebugReportEventLogPath();
            out.put("debugReportEventLogPath", debugEventPath != null ? debugEventPath : "不可用");
            out.put("lastStep", valueOr(last.get("name"), ""));
            out.put("lastStatus", valueOr(last.get("status"), ""));
            return out;
        } catch (Exception e) {
            return Collections.emptyMap();
        }
    }

    /**
     * 集成调试诊断：每个 {@link Map} 含 name、status、detail。
     */
    @SuppressWarnings("ConstantConditions")
    public List<java.util.Map<String, String>> getDebugSteps() {
        // Builds seven display steps from the current state; any exception yields an empty list.
        try {
            List<java.util.Map<String, String>> steps = new ArrayList<>();
            List<String> domains = configuredReportDomains;
            boolean hasConfiguredDomainList = domains != null && !domains.isEmpty();
            addDebugStep(steps,
                    "①域名配置",
                    hasConfiguredDomainList ? "✓已配置" : "✗未配置",
                    hasConfiguredDomainList ? "由业务方传入" : "未传入 encryptedConfig");

            // Initialised here means AnalyticsUtils holds a non-empty app id, regardless of
            // whether the config step finished.
            boolean sdkInitialized = !AnalyticsUtils.getAppId().isEmpty();
            addDebugStep(steps,
                    "②SDK初始化",
                    sdkInitialized ? "✓已初始化" : "✗未初始化",
                    sdkInitialized ? "appId已设置" : "-");

            addDebugStep(steps,
                    "③域名列表",
                    hasConfiguredDomainList ? "✓已配置(" + domains.size() + "个)" : sdkInitialized ? "✗未配置或测速中" : "-",
                    hasConfiguredDomainList ? joinDomains(domains) : "-");

            final String url = this.reportUrl;
            final boolean hasReportUrl = url != null && !url.isEmpty();
            addDebugStep(steps,
                    "④域名测速",
                    hasReportUrl ? "✓已选" : (hasConfiguredDomainList ? "✗测速失败或进行中" : "-"),
                    hasReportUrl ? url : "-");

            final boolean hasSelectedDomain = hasReportUrl;
            addDebugStep(steps,
                    "⑤上报地址",
                    hasSelectedDomain ? "✓已就绪" : "✗未就绪",
                    hasSelectedDomain ? reportUrlForDebug(url) : "-");

            int queueSize = eventQueue.size();
            addDebugStep(steps,
                    "⑥待上报队列",
                    queueSize + "条",
                    queueSize > 0 ? "有事件待上报" : "空");

            String recentStatus;
            String recentDetail;
            // Three cases: no attempt yet, a success showing the time of the last attempt, or a
            // failure showing the stored error or a fallback text.
            if (lastUploadTimeMs == null) {
                recentStatus = "未尝试";
                recentDetail = "-";
            } else if (Boolean.TRUE.equals(lastUploadSucceeded)) {
                recentStatus = "✓成功";
                recentDetail = formatDebugTime(lastUploadTimeMs);
            } else {
                recentStatus = "✗失败";
                String err = lastUploadError;
                recentDetail = err != null && !err.isEmpty() ? err : "未知";
            }
            addDebugStep(steps,
                    "⑦最近上报",
                    recentStatus,
                    recentDetail);
            return steps;
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    /**
     * Each step is a name, status and detail map, kept in insertion order for display.
     */
    private static void addDebugStep(List<java.util.Map<String, String>> steps, String name, String status, String detail) {
        Map<String, String> step = new LinkedHashMap<>();
        step.put("name", name);
        step.put("status", status);
        step.put("detail", detail);
        steps.add(step);
    }

    /**
     * Returns the fallback only for null; an empty string is kept.
     */
    private static String valueOr(String value, String fallback) {
        return value != null ? value : fallback;
    }

    /**
     * Joins domains with commas and no spaces; an empty list gives an empty string.
     */
    private static String joinDomains(List<String> domains) {
        StringBuilder sb = new StringBuilder();
        for (String domain : domains) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(domain);
        }
        return sb.toString();
    }

    /**
     * Formats hours, minutes and seconds in the device's default time zone; Locale.ROOT keeps the
     * digits ASCII.
     */
    private static String formatDebugTime(long timeMs) {
        return new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(new Date(timeMs));
    }

    /**
     * Shows only the host and path, dropping scheme, port and query; a string that fails to parse
     * shows a fixed placeholder.
     */
    private static String reportUrlForDebug(String url) {
        try {
            URL parsed = new URL(url);
            String path = parsed.getPath() == null ? "" : parsed.getPath();
            return parsed.getHost() + path;
        } catch (Exception ignored) {
            return "已配置";
        }
    }

    public String getDebugReportEventLogPath() {
        File file = debugReportEventFile;
        return file != null ? file.getAbsolutePath() : null;
    }

    /**
     * A failure with a null or empty message is recorded with a fixed fallback text; a success
     * clears the error.
     */
    private void recordUploadResult(boolean succeeded, String error) {
        lastUploadTimeMs = System.currentTimeMillis();
        lastUploadSucceeded = succeeded;
        lastUploadError = succeeded ? null : (error != null && !error.isEmpty() ? error : "未知");
    }

    /**
     * The caller must hold cacheLock. Only the last 2000 lines are read, and at most 5000 events
     * are returned. Blank, unparsable, tombstoned and repeated ids are skipped, keeping the first
     * occurrence, while events without an id are all kept. The in-flight file is read and deleted
     * along the way.
     */
    private List<JSONObject> parseAndDeduplicateCache(File cacheFile) throws IOException {
        List<JSONObject> batch = new ArrayList<>();

        Set<String> seen = new LinkedHashSet<>();
        Set<String> reportedIds = readTombstoneIdsLocked();
        readInFlightEventIdsAndClear();

        List<String> allLines = readLines(cacheFile);
        // For example, 2,500 lines start at index 500, so the oldest 500 are never reloaded.
        int startIdx = Math.max(0, allLines.size() - 2000);

        for (int i = startIdx; i < allLines.size() && batch.size() < 5000; i++) {
            String line = allLines.get(i);
            if (line.trim().isEmpty()) {
                continue;
            }
            try {
                JSONObject event = new JSONObject(line);
                String eventId = event.optString("event_id", "");

                if (!eventId.isEmpty() && reportedIds.contains(eventId)) {
                    continue;
                }
                if (!eventId.isEmpty() && !seen.add(eventId)) {
                    continue;
                }

                batch.add(event);
            } catch (Exception ignored) {
            }
        }

        return batch;
    }

    /**
     * Offers only as many events as the queue (capacity 5000) has room for; an event whose id is
     * already queued is skipped. Each recovered id enters the dedup map with the current time, so
     * re-tracking the same id within DEDUP_WINDOW_MS is rejected.
     */
    private int fillQueueFromRecovered(List<JSONObject> recovered) {
        // Free room is computed once, and an offer that fails because the queue filled in the
        // meantime is ignored. The return value counts skipped duplicates as well, so it can
        // exceed the number actually queued.
        int availableSpace = 5000 - eventQueue.size();
        int recoverCount = Math.min(recovered.size(), availableSpace);
        Set<String> queuedIds = new HashSet<>();
        for (JSONObject queued : eventQueue) {
            queuedIds.add(queued.optString("event_id", ""));
        }

        for (int i = 0; i < recoverCount; i++) {
            JSONObject event = recovered.get(i);
            String eventId = event.optString("event_id", "");
            if (!eventId.isEmpty() && queuedIds.contains(eventId)) {
                continue;
            }
            eventQueue.offer(event);
            if (!eventId.isEmpty()) {
                recentEventIds.put(eventId, System.currentTimeMillis());
            }
        }
        return recoverCount;
    }

    /**
     * Reads the whole file into memory; callers check existence first because opening a missing
     * file throws.
     */
    private List<String> readLines(File file) throws IOException {
        List<String> result = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                result.add(line);
            }
        }
        return result;
    }

    /**
     * Appends one JSON line; when durable is true, the data is fsynced before the stream closes.
     */
    private void appendCacheLine(String jsonLine, boolean durable) throws IOException {
        if (cacheFile == null) {
            return;
        }
        try (FileOutputStream fos = new FileOutputStream(cacheFile, true)) {
            fos.write((jsonLine + "\n").getBytes(StandardCharsets.UTF_8));
            if (durable) {
                fos.getFD().sync();
            }
        }
    }

    /**
     * Rescans the whole cache on each call, so cost grows with the file size; unparsable lines and
     * lines without an id add nothing.
     */
    private Set<String> readCacheEventIdsLocked() throws IOException {
        Set<String> eventIds = new HashSet<>();
        if (cacheFile == null || !cacheFile.exists()) {
            return eventIds;
        }
        for (String line : readLines(cacheFile)) {
            try {
                String eventId = new JSONObject(line).optString("event_id", "");
                if (!eventId.isEmpty()) {
                    eventIds.add(eventId);
                }
            } catch (Exception ignored) {
            }
        }
        return eventIds;
    }

    /**
     * The caller must hold cacheLock. An event whose id is already acknowledged or already in the
     * file is not written again; events without an id are always appended.
     */
    private void appendPendingEventLocked(JSONObject event, boolean durable) throws IOException {
        if (event == null) {
            return;
        }
        String eventId = event.optString("event_id", "");
        if (!eventId.isEmpty()
                && (acknowledgedCacheEventIds.contains(eventId)
                || readCacheEventIdsLocked().contains(eventId))) {
            return;
        }
        appendCacheLine(event.toString(), durable);
    }

    /**
     * Each line is trimmed and blank lines are ignored; a missing file gives an empty set.
     */
    private Set<String> readTombstoneIdsLocked() throws IOException {
        Set<String> ids = new HashSet<>();
        if (tombstoneFile == null || !tombstoneFile.exists()) {
            return ids;
        }
        for (String line : readLines(tombstoneFile)) {
            String id = line.trim();
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    /**
     * Writes a sibling .tmp file with fsync and renames it over the target. If the rename fails,
     * the bytes are copied into the target with fsync and the temp file is deleted. An empty list
     * leaves an empty file.
     */
    private void writeLinesAtomically(File targetFile, List<String> lines) throws IOException {
        File tmp = new File(targetFile.getParentFile(), targetFile.getName() + ".tmp");
        try (FileOutputStream fos = new FileOutputStream(tmp, false)) {
            for (String line : lines) {
                fos.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            }
            fos.getFD().sync();
        }
        if (!tmp.renameTo(targetFile)) {
            try (FileInputStream input = new FileInputStream(tmp);
                 FileOutputStream fos = new FileOutputStream(targetFile, false)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) > 0) {
                    fos.write(buffer, 0, read);
                }
                fos.getFD().sync();
            }
            tmp.delete();
        }
    }

    /**
     * Overwrites the file with this batch's ids under cacheLock, without fsync, so only the latest
     * batch is ever recorded.
     */
    private void writeInFlightEventIds(List<JSONObject> events) {
        if (inFlightFile == null || events == null || events.isEmpty()) {
            return;
        }
        cacheLock.lock();
        try (FileWriter writer = new FileWriter(inFlightFile, false)) {
            for (JSONObject event : events) {
                String eventId = event.optString("event_id", "");
                if (!eventId.isEmpty()) {
                    writer.append(eventId).append('\n');
                }
            }
        } catch (Exception ignored) {
        } finally {
            cacheLock.unlock();
        }
    }

    /**
     * Deletes the in-flight file under cacheLock once a send attempt is over.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void clearInFlightEventIds() {
        if (inFlightFile == null) {
            return;
        }
        cacheLock.lock();
        try {
            if (inFlightFile.exists()) {
                inFlightFile.delete();
            }
        } catch (Exception ignored) {
        } finally {
            cacheLock.unlock();
        }
    }

    /**
     * Collects the trimmed ids and deletes the file; a read error still returns the ids gathered
     * so far.
     */
    private Set<String> readInFlightEventIdsAndClear() {
        Set<String> ids = new HashSet<>();
        if (inFlightFile == null || !inFlightFile.exists()) {
            return ids;
        }
        try {
            for (String line : readLines(inFlightFile)) {
                String id = line == null ? "" : line.trim();
                if (!id.isEmpty()) {
                    ids.add(id);
                }
            }
            inFlightFile.delete();
        } catch (Exception ignored) {
        }
        return ids;
    }

    /**
     * Appends a copy of each queued event on executorService under cacheLock; nothing is written
     * while the target file is null.
     */
    private void writeDebugReportEvent(JSONObject event) {
        File target = debugReportEventFile;
        if (target == null || event == null) {
            return;
        }
        try {
            executorService.execute(() -> {
                cacheLock.lock();
                try {
                    try (FileWriter writer = new FileWriter(target, true)) {
                        writer.append(event.toString()).append('\n');
                    }
                } catch (Exception ignored) {
                } finally {
                    cacheLock.unlock();
                }
            });
        } catch (Exception ignored) {
        }
    }

    /** 构建批量上报的 JSON 数组 */
    private String encodeBatch(List<JSONObject> events) {
        // Events are placed in one JSON array in batch order, which is the exact request body.
        JSONArray array = new JSONArray();
        for (JSONObject event : events) {
            array.put(event);
        }
        return array.toString();
    }

    // 从本地缓存文件读取域名列表并重新测速
    private void loadDomainFromCache() {
        // Reads a JSON array of domain strings from filesDir, joining the file's lines without
        // separators. A missing, unreadable or empty file leaves the current state unchanged.
        // Otherwise the list is stored and the speed test sets reportUrl, as with a fresh config.
        List<String> cachedDomains = new ArrayList<>();
        if (domainManager.context != null) {
            File file = new File(domainManager.context.getFilesDir(), "data_plus_domains_cache.json");
            if (file.exists()) {
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    StringBuilder content = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        content.append(line);
                    }
                    JSONArray array = new JSONArray(content.toString());
                    for (int i = 0; i < array.length(); i++) {
                        cachedDomains.add(array.getString(i));
                    }
                } catch (Exception ignored) {
                }
            }
        }
        if (!cachedDomains.isEmpty()) {
            configuredReportDomains = Collections.unmodifiableList(new ArrayList<>(cachedDomains));
            String appIdForHealth = appId;
            domainManager.findFastestDomain(cachedDomains, appIdForHealth, domain -> reportUrl = domain);
        }
    }

    /**
     * Empty input is ignored, and nothing happens after dispose. The config is applied on the
     * executor without restarting uploads, so new domains change reportUrl only when the speed
     * test calls back.
     */
    public void refreshConfig(String encryptedConfig) {
        if (encryptedConfig == null || encryptedConfig.isEmpty()) {
            return;
        }
        try {
            if (!executorService.isShutdown()) {
                executorService.execute(
                        () -> applyEncryptedConfig(encryptedConfig));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 同 {@link #refreshConfig(String)}。
     */
    public void refreshDomainConfig(String encryptedConfig) {
        // Shares refreshConfig's path, including the event-type and signing updates.
        refreshConfig(encryptedConfig);
    }

    // ===== 登录态（转发至 UserManager）
    public void updateUserType(String userType) {
        // Forwards to UserManager without touching cached events.
        UserManager.updateUserType(userType);
    }

    public static void setUid(String uid) {
        // A null uid is stored as an empty string.
        AnalyticsUtils.setUid(uid != null ? uid : "");
    }

    public static void setUserIdAndType(String uid, String userType) {
        setUid(uid);
        UserManager.updateUserType(userType);
    }

    public static void logoutUser() {
        UserManager.logoutUser();
    }

    /**
     * A null channel is stored as an empty string.
     */
    public static void setChannel(String channel) {
        AnalyticsUtils.setChannel(channel != null ? channel : "");
    }

    public static Map<String, String> getDeviceCommonFields() {
        return AnalyticsUtils.getDeviceCommonFields();
    }

    public void trackPageItemClick(String itemType, String pageKey, String pageName,
                                   String itemId, int roleType,
                                   String targetPageKey, String targetPageName) {
        // Only the target page goes through PageNameMapper; the source key and name are passed as
        // given.
        PageNameMapper.PageInfo target =
                PageNameMapper.resolvePage(targetPageKey, targetPageName);
        track(new AppPageItemClickEvent(itemType, pageKey, pageName, itemId, roleType,
                target.key, target.name));
    }

    public void trackPageItemClick(String itemType, String pageKey, String pageName,
                                   String itemId, int roleType,
                                   String targetPageKey, String targetPageName,
                                   String bizId, String requestId, String senthookJson) {
        PageNameMapper.PageInfo target =
                PageNameMapper.resolvePage(targetPageKey, targetPageName);
        track(new AppPageItemClickEvent(itemType, pageKey, pageName, itemId, roleType,
                target.key, target.name, bizId, requestId, senthookJson));
    }

    /** 业务方手动统计列表项曝光。 */
    public void trackPageItemExposure(String itemType, String itemId, String exposureMethod,
                                      String bizType,
                                      String pageKey, String pageName,
                                      String targetPageKey, String targetPageName) {
        // Both source and target pages are resolved through PageNameMapper before the event is
        // built.
        PageNameMapper.PageInfo source = PageNameMapper.resolvePage(pageKey, pageName);
        PageNameMapper.PageInfo target =
                PageNameMapper.resolvePage(targetPageKey, targetPageName);
        track(new AppPageItemExposureEvent(itemType, itemId, exposureMethod, bizType,
                source.key, source.name, target.key, target.name));
    }

    public void trackPageItemExposure(String itemType, String itemId, String exposureMethod,
                                      String bizType,
                                      String pageKey, String pageName,
                                      String targetPageKey, String targetPageName,
                                      String bizId, String requestId, String senthookJson) {
        PageNameMapper.PageInfo source = PageNameMapper.resolvePage(pageKey, pageName);
        PageNameMapper.PageInfo target =
                PageNameMapper.resolvePage(targetPageKey, targetPageName);
        track(new AppPageItemExposureEvent(itemType, itemId, exposureMethod, bizType,
                source.key, source.name, target.key, target.name,
                bizId, requestId, senthookJson));
    }

    /**
     * Called from the session-ending listener. At most one summary is sent per session id, so a
     * second ending notice for the same sid is ignored. The sid is recorded before tracking, so a
     * summary that the filters drop is not retried.
     */
    private void trackSessionSummary(String reason) {
        try {
            String sid = SessionManager.getInstance().getSessionId();
            if (sid.equals(lastSessionSummarySid)) {
                return;
            }
            lastSessionSummarySid = sid;
            long endTime = SessionManager.getInstance().getSessionEndTimeForReason(reason);
            track(new AppSessionSummaryEvent(SessionMetricsManager.INSTANCE.buildSummary(endTime), reason));
        } catch (Exception ignored) {
        }
    }

    /**
     * Records the key-to-name mapping, then moves manual page tracking and the page-stay timer to
     * the resolved page.
     */
    public void updateCurrentPage(String currentPageKey,
                                  String currentPageName) {
        PageNameMapper.addMapping(currentPageKey, currentPageName);
        PageNameMapper.PageInfo currentPage =
                PageNameMapper.resolvePage(currentPageKey, currentPageName);
        ActivityLifecycleObserver.updateCurrentPageForManual(currentPage.key);
        PageStayManager.INSTANCE
                .startPage(currentPage.key, currentPage.name);
    }

    /**
     * Switches the current page at once, then reports the page view and navigation events from
     * whichever runs first: a main-thread post or a 5-second timeout. A newer navigation, or a
     * target equal to the last reported one, suppresses both events; for example, going A→B→C
     * quickly may report only C.
     */
    public void trackNavigation(String targetPageKey,
                                String targetPageName) {
        PageNameMapper.addMapping(targetPageKey, targetPageName);
        PageNameMapper.PageInfo target =
                PageNameMapper.resolvePage(targetPageKey, targetPageName);
        String fromKey = ActivityLifecycleObserver.getCurrentPageKey();
        String fromName = PageNameMapper.getPageName(fromKey);
        long startTime = System.currentTimeMillis();
        updateCurrentPage(target.key, target.name);
        final long nav = ++navigationGeneration;
        try {
            AtomicBoolean handled = new AtomicBoolean(false);
            // The one-slot array lets verify cancel a future that is created after the lambda is
            // defined.
            ScheduledFuture<?>[] holder = new ScheduledFuture<?>[1];
            Runnable verify = () -> {
                // compareAndSet makes the body run once, whichever of the two triggers arrives
                // first.
                if (handled.compareAndSet(false, true)) {
                    ScheduledFuture<?> self = holder[0];
                    if (self != null) {
                        self.cancel(false);
                    }
                    if (nav != navigationGeneration || target.key.equals(lastReportedNavigationKey)) {
                        return;
                    }
                    lastReportedNavigationKey = target.key;
                    // Load time is measured from this call until verify runs, usually just the
                    // wait for the main thread.
                    int pageLoadTime = (int) Math.max(0,
                            System.currentTimeMillis() - startTime);
                    String userType = UserManager.getUserType();
                    String visitedTargetPageKey = target.key;
                    String visitedTargetPageName = target.name;
                    String pageName = PageStayManager.INSTANCE.getPageName(visitedTargetPageKey);
                    long enterTs = PageStayManager.INSTANCE.getEnterTimeSeconds(visitedTargetPageKey);
                    track(
                            new AppPageViewEvent(
                                    userType,
                                    visitedTargetPageKey,
                                    visitedTargetPageName,
                                    fromKey, fromName,
                                    visitedTargetPageKey, visitedTargetPageName,
                                    pageLoadTime, pageName, enterTs,
                                    -1, -1, ""));
                    track(new NavigationEvent(target.key, target.name));
                }
            };
            // The timeout still fires if the main looper is blocked or the post never runs.
            holder[0] = scheduledExecutor.schedule(verify, 5000L, TimeUnit.MILLISECONDS);
            new Handler(Looper.getMainLooper()).post(() -> verify.run());
        } catch (Exception ignored) {
        }
    }

    /** 强制结束当前会话并重新初始化，用于 QA 验证会话总结上报 */
    public boolean debugTriggerSessionSummaryForQa() {
        // Debug builds only: ends the session as forced and starts a new one, which sends the
        // summary through the ending listener.
        if (context == null || !isDebugBuild()) {
            return false;
        }
        try {
            SessionManager sessionManager = SessionManager.getInstance();
            sessionManager.endCurrentSession("forced");
            sessionManager.initialize();
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * 将后台时长设为超过会话超时的值，模拟空闲后回到前台以触发会话总结。
     */
    public boolean debugTriggerIdleSessionSummaryForQa() {
        // Uses a default background time that is longer than the session timeout.
        return debugTriggerIdleSessionSummaryForQa(1860000L);
    }

    /**
     * Debug builds only, with a positive delay. It makes SessionManager believe the app was in the
     * background for delayMs, returns it to the foreground and flushes. The result is true when
     * the session id changed.
     */
    public boolean debugTriggerIdleSessionSummaryForQa(long delayMs) {
        if (context == null || !isDebugBuild() || delayMs <= 0) {
            return false;
        }
        try {
            SessionManager sessionManager = SessionManager.getInstance();
            String previousSid = sessionManager.getSessionId();
            if (!sessionManager.debugSetBackgroundElapsedForQa(delayMs)) {
                return false;
            }
            sessionManager.onAppForeground();
            flush();
            return !previousSid.equals(sessionManager.getSessionId());
        } catch (Exception ignored) {
            return false;
        }
    }

    public static Map<String, Object> getParams() {
        return getParams(null);
    }

    /**
     * Snapshot of the common fields, with the device fields added last so they override matching
     * keys. With a field list, only known keys are returned, in the requested order, and unknown
     * names are skipped.
     */
    public static Map<String, Object> getParams(List<String> fields) {
        LinkedHashMap<String, Object> mediaInfo = new LinkedHashMap<>();
        mediaInfo.put("app_id", AnalyticsUtils.getAppId());
        mediaInfo.put("channel", AnalyticsUtils.getChannel());
        mediaInfo.put("uid", AnalyticsUtils.getUid());
        mediaInfo.put("user_type", UserManager.getUserType());
        mediaInfo.put("sid", SessionManager.getInstance().peekSessionId());
        mediaInfo.put("sdk_version", "1.5.1");
        mediaInfo.put("app_version", AnalyticsUtils.getAppVersion());
        mediaInfo.putAll(AnalyticsUtils.getDeviceCommonFields());
        if (fields == null || fields.isEmpty()) {
            return mediaInfo;
        }
        Map<String, Object> filtered = new LinkedHashMap<>();
        for (String field : fields) {
            if (mediaInfo.containsKey(field)) {
                filtered.put(field, mediaInfo.get(field));
            }
        }
        return filtered;
    }

    /**
     * 获取广告SDK初始化所需的信息（直接调用工具类方法）
     */
    public Map<String, Object> getAdSdkInitInfo() {
        // Groups the common and environment fields into media, id, hardware and network maps. On
        // any exception, all four groups fall back to empty strings, -1 dimensions and the
        // "unknown" network type.
        LinkedHashMap<String, Object> result = new LinkedHashMap<>();
        try {
            Map<String, Object> params = getParams();
            Map<String, Object> deviceFields = AnalyticsUtils.getSdkInitEnvironmentFields();
            LinkedHashMap<String, Object> media = new LinkedHashMap<>();
            media.put("channel", textValue(params.get("channel"), ""));
            media.put("app_version", textValue(params.get("app_version"), ""));
            LinkedHashMap<String, Object> deviceId = new LinkedHashMap<>();
            deviceId.put("device_id", textValue(params.get("device_id"), ""));
            deviceId.put("device_fingerprint", textValue(params.get("device_fingerprint"), ""));
            LinkedHashMap<String, Object> hardware = new LinkedHashMap<>();
            hardware.put("device_type", textValue(params.get("device"), ""));
            hardware.put("device_brand", textValue(params.get("device_brand"), ""));
            hardware.put("device_model", textValue(params.get("device_model"), ""));
            hardware.put("system_name", textValue(params.get("system_name"), ""));
            hardware.put("system_version", textValue(params.get("system_version"), ""));
            hardware.put("screen_width", dimensionValue(deviceFields.get("screen_width")));
            hardware.put("screen_height", dimensionValue(deviceFields.get("screen_height")));
            hardware.put("screen_dpi", dimensionValue(deviceFields.get("screen_dpi")));
            hardware.put("orientation", textValue(deviceFields.get("orientation"), ""));
            hardware.put("user_agent", textValue(params.get("user_agent"), ""));
            LinkedHashMap<String, Object> network = new LinkedHashMap<>();
            network.put("network_type",
                    normalizedNetwork(textValue(deviceFields.get("network_type"), "unknown")));
            network.put("carrier", NetworkTypeUtil.getOperatorName(context));
            network.put("language", textValue(deviceFields.get("language"), ""));
            network.put("timezone", textValue(deviceFields.get("timezone"), ""));
            result.put("media_info", media);
            result.put("device_id_info", deviceId);
            result.put("device_hardware_info", hardware);
            result.put("network_info", network);
        } catch (Exception ignored) {
            result.put("media_info", adSdkMediaDefaults());
            result.put("device_id_info", adSdkDeviceIdDefaults());
            result.put("device_hardware_info", adSdkHardwareDefaults());
            result.put("network_info", adSdkNetworkDefaults());
        }
        return result;
    }

    private static Map<String, Object> adSdkMediaDefaults() {
        LinkedHashMap<String, Object> media = new LinkedHashMap<>();
        media.put("channel", "");
        media.put("app_version", "");
        return media;
    }

    private static Map<String, Object> adSdkDeviceIdDefaults() {
        LinkedHashMap<String, Object> deviceId = new LinkedHashMap<>();
        deviceId.put("device_id", "");
        deviceId.put("device_fingerprint", "");
        return deviceId;
    }

    private static Map<String, Object> adSdkHardwareDefaults() {
        LinkedHashMap<String, Object> hardware = new LinkedHashMap<>();
        hardware.put("device_type", "");
        hardware.put("device_brand", "");
        hardware.put("device_model", "");
        hardware.put("system_name", "");
        hardware.put("system_version", "");
        hardware.put("screen_width", -1);
        hardware.put("screen_height", -1);
        hardware.put("screen_dpi", -1);
        hardware.put("orientation", "");
        hardware.put("user_agent", "");
        return hardware;
    }

    private static Map<String, Object> adSdkNetworkDefaults() {
        LinkedHashMap<String, Object> network = new LinkedHashMap<>();
        network.put("network_type", "unknown");
        network.put("carrier", "");
        network.put("language", "");
        network.put("timezone", "");
        return network;
    }

    /**
     * Null or blank values become the fallback; other values are trimmed strings.
     */
    private static String textValue(Object value, String fallback) {
        String text = value == null ? "" : String.valueOf(value).trim();
        return text.isEmpty() ? fallback : text;
    }

    /**
     * Numbers are truncated and strings parsed after trimming. Zero, negatives and unparsable
     * values give -1; "1080 " gives 1080 and 1080.7 gives 1080.
     */
    private static int dimensionValue(Object value) {
        try {
            int parsed = value instanceof Number
                    ? ((Number) value).intValue()
                    : Integer.parseInt(String.valueOf(value).trim());
            return parsed > 0 ? parsed : -1;
        } catch (Exception ignored) {
            return -1;
        }
    }

    /**
     * Values outside the six listed network types collapse to "unknown".
     */
    private static String normalizedNetwork(String value) {
        if ("wifi".equals(value) || "ethernet".equals(value)
                || "cellular_2g".equals(value) || "cellular_3g".equals(value)
                || "cellular_4g".equals(value) || "cellular_5g".equals(value)) {
            return value;
        }
        return "unknown";
    }

    /**
     * Debug builds only. The root array, or the first array found under domainList, eventList or
     * enabled_event_types in that order, is used. Success needs at least one element and reports
     * the first as a preview along with the count; anything else returns an error text.
     */
    public Map<String, Object> validateEncryptedConfig(String encryptedConfig) {
        Map<String, Object> result = new LinkedHashMap<>();
        if (!isDebugBuild()) {
            result.put("success", false);
            result.put("preview", null);
            result.put("error", "release 包不可用");
            return result;
        }
        String decrypted = null;
        try {
            decrypted = AesGcmUtil.decryptAesGcm(encryptedConfig);
        } catch (Exception ignored) {
            // 解密失败，decrypted 保持 null，由下方 catch 统一处理
        }
        try {
            if (decrypted == null) {
                throw new IllegalArgumentException("解密结果为空");
            }
            Object root = decrypted.trim().startsWith("[")
                    ? new JSONArray(decrypted)
                    : new JSONObject(decrypted);
            JSONArray effective = root instanceof JSONArray ? (JSONArray) root : null;
            if (effective == null) {
                JSONObject obj = (JSONObject) root;
                if (obj.opt("domainList") instanceof JSONArray) {
                    effective = obj.optJSONArray("domainList");
                } else if (obj.opt("eventList") instanceof JSONArray) {
                    effective = obj.optJSONArray("eventList");
                } else if (obj.opt("enabled_event_types") instanceof JSONArray) {
                    effective = obj.optJSONArray("enabled_event_types");
                }
            }
            if (effective != null && effective.length() > 0) {
                result.put("success", true);
                result.put("preview", String.valueOf(effective.get(0)));
                result.put("count", effective.length());
                result.put("error", null);
            } else {
                result.put("success", false);
                result.put("preview", preview(decrypted));
                result.put("error", root instanceof JSONArray
                        ? "解密成功但列表为空（0 个元素），请检查配置"
                        : "解密成功但格式无法识别（0 个元素），请检查 JSON 格式");
            }
        } catch (Exception parseError) {
            result.put("success", false);
            result.put("preview", null);
            result.put("error", "解密失败: " + parseError);
        }
        return result;
    }

    /**
     * Returns at most the first 60 characters; shorter strings are returned unchanged.
     */
    private static String preview(String value) {
        return value.length() > 60 ? value.substring(0, 60) : value;
    }
}
