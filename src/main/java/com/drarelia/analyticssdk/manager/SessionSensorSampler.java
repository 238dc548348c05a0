/*
 * Aggregates accelerometer, gyroscope, magnetometer and proximity readings into per-type running
 * statistics, sampled in short windows that incoming analytics events drive. onEvent tracks the
 * session id and foreground/page state, and a page view posts startWindow to the main thread.
 * startWindow registers the listener, stops it after 5 seconds, waits 60 seconds, then tries
 * another window, up to 6 per session. All mutable state is guarded by the instance lock.
 * sessionGeneration lets delayed callbacks detect that a newer session replaced theirs. snapshot
 * reduces the collected statistics to a SHA-256 digest and a count of types that moved enough.
 */
package com.drarelia.analyticssdk.manager;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 会话级传感器聚合采样器。
 *
 * <p>本类只保存统计量，不保存原始事件流。开始会话且页面处于可见状态时，
 * 最多打开 6 个采样窗口：每窗口采样 5 秒、休眠 60 秒。</p>
 */
public final class SessionSensorSampler {
    public static final SessionSensorSampler INSTANCE = new SessionSensorSampler();

    private static final int MAX_WINDOWS = 6;
    private static final long SAMPLE_MS = 5_000L;
    private static final long IDLE_MS = 60_000L;
    private static final long MIN_SAMPLE_INTERVAL_MS = 200L;

    /**
     * Window start, stop and idle callbacks all run on the main looper;
     * removeCallbacksAndMessages(null) on this handler drops every pending one at once.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Entries are created lazily on the first accepted sample of a type and cleared per session;
     * EnumMap iterates in enum order.
     */
    public final EnumMap<Type, SensorStats> statsByType = new EnumMap<>(Type.class);

    /** 由外部注入；为 null 时视为传感器不可用。 */
    public SensorManager sensorManager;
    public SensorEventListener sensorListener;
    public String sessionId = "";
    /**
     * Incremented by each startSession; posted callbacks capture it and exit if it has changed.
     */
    public int sessionGeneration;
    public boolean foreground = true;
    public boolean pageVisible;
    /**
     * Set on the first successful registration of a session and not cleared by stopSensors, so
     * snapshot keeps working between windows until the next session.
     */
    public boolean listening;
    public boolean sensorUnavailable;
    /**
     * True only between registration and the 5-second stop; the listener discards events while it
     * is false.
     */
    public boolean sampling;
    public int windowCount;
    /** 休眠计时器已排队，等待其启动下一个窗口。 */
    private boolean idlePending;

    /** 消费 App 生命周期和页面事件，驱动每个 App 会话最多 6 次 5 秒采样。 */
    public final void onEvent(JSONObject event) {
        String eventName = event.optString("event", "");
        // Events without a name and app_session_summary events never touch sampler state.
        if (eventName.isEmpty() || "app_session_summary".equals(eventName)) return;

        String sid = event.optString("sid", "");
        synchronized (this) {
            // Any sid that differs from the stored one, including the first non-empty sid, resets
            // all statistics and counters.
            if (!sid.equals(sessionId)) startSession(sid);

            if ("app_lifecycle".equals(eventName)) {
                JSONObject payload = event.optJSONObject("payload");
                String lifecycle = payload == null ? "" : payload.optString("lifecycle_event_key", "");
                if ("background".equals(lifecycle)) {
                    foreground = false;
                    pageVisible = false;
                    // Cancels pending window stops and idle restarts, which is why idlePending is
                    // cleared and sensors are stopped here directly.
                    mainHandler.removeCallbacksAndMessages(null);
                    idlePending = false;
                    stopSensors();
                } else if ("foreground".equals(lifecycle) || "cold_start".equals(lifecycle)) {
                    foreground = true;
                    // 等待下一次页面事件再开始采样。
                    pageVisible = false;
                }
                return;
            }

            if (!"app_page_view".equals(eventName)) return;
            pageVisible = foreground;
            // A page view cannot start a second window while one is running, while the 60-second
            // gap is pending, or once 6 windows were used.
            if (!foreground || !pageVisible || sampling || idlePending || windowCount >= MAX_WINDOWS) return;
            if (sensorManager == null) {
                sensorUnavailable = true;
                return;
            }
            int generation = sessionGeneration;
            // The captured generation makes a start posted before a session change do nothing when
            // it runs.
            mainHandler.post(() -> startWindow(this, generation));
        }
    }

    /**
     * 返回当前会话聚合摘要（SHA-256），摘要内嵌当前亮度。
     */
    public final synchronized Snapshot snapshot(int screenBrightness) {
        // -1 means no sensor could be used or no window has registered yet in this session.
        if (sensorUnavailable || !listening) {
            return new Snapshot("", -1);
        }
        int eligibleCount = 0;
        boolean hasSample = false;
        for (Map.Entry<Type, SensorStats> entry : statsByType.entrySet()) {
            hasSample |= entry.getValue().count > 0;
            SensorStats stats = entry.getValue();
            // A type counts as active when its range reaches the threshold, e.g. gyroscope min
            // 0.01, max 0.07 gives 0.06 >= 0.05; accelerometer 9.5..10.2 gives 0.7 < 0.80.
            if (stats.count > 0 && stats.max - stats.min >= entry.getKey().activeThreshold) eligibleCount++;
        }
        // Samples that never cross any threshold yield an empty digest with activeCount 0.
        if (!hasSample || eligibleCount <= 0) return new Snapshot("", 0);

        StringBuilder sb = new StringBuilder();
        // The hashed text looks like sid=abc|windows=2|screen_brightness=50|acc:n=...; brightness
        // outside 0..100 is omitted.
        sb.append("sid=").append(sessionId)
                .append("|windows=").append(windowCount);
        if (screenBrightness >= 0 && screenBrightness <= 100) {
            sb.append("|screen_brightness=").append(screenBrightness);
        }
        for (Type type : Type.values()) {
            SensorStats stats = statsByType.get(type);
            if (stats == null || stats.count <= 0) continue;
            sb.append('|').append(type.code).append(':').append(stats.summary());
        }
        return new Snapshot(sha256Hex(sb.toString()), eligibleCount);
    }

    public static void startWindow(SessionSensorSampler sampler, int generation) {
        synchronized (sampler) {
            // Conditions are checked again because state may have changed between posting and
            // running.
            if (generation != sampler.sessionGeneration || !sampler.foreground || !sampler.pageVisible
                    || sampler.sampling || sampler.windowCount >= MAX_WINDOWS || sampler.sensorManager == null) return;
            // One listener is created lazily and reused for every later window and session.
            if (sampler.sensorListener == null) sampler.sensorListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    if (event == null) return;
                    int sensorType = event.sensor == null ? -1 : event.sensor.getType();
                    Type type = null;
                    for (Type candidate : Type.values()) {
                        if (candidate.sensorType == sensorType) {
                            type = candidate;
                            break;
                        }
                    }
                    if (type == null) return;
                    double value;
                    if (type == Type.PROXIMITY) {
                        // Proximity is reduced to 0 for a zero reading and 1 otherwise, so its
                        // range reaches the 1.00 threshold only when both kinds were seen.
                        value = event.values.length == 0 || event.values[0] == 0f ? 0d : 1d;
                    } else {
                        if (event.values.length < 3) return;
                        // Vector magnitude, e.g. axes (3, 4, 0) give 5.
                        value = Math.sqrt(event.values[0] * event.values[0]
                                + event.values[1] * event.values[1]
                                + event.values[2] * event.values[2]);
                    }
                    if (Double.isNaN(value) || Double.isInfinite(value)) return;
                    synchronized (sampler) {
                        // Events that arrive after the window stopped are discarded.
                        if (!sampler.sampling) return;
                        SensorStats stats = sampler.statsByType.get(type);
                        if (stats == null) {
                            stats = new SensorStats();
                            // Infinite seeds let the first sample set both min and max;
                            // lastTimestamp -1 means no earlier sample.
                            stats.min = Double.POSITIVE_INFINITY;
                            stats.max = Double.NEGATIVE_INFINITY;
                            stats.lastTimestamp = -1L;
                            sampler.statsByType.put(type, stats);
                        }
                        // Wall-clock milliseconds are used rather than the event's own timestamp.
                        stats.addSample(System.currentTimeMillis(), value);
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                    // 精度变化无需处理。
                }
            };

            boolean registered = false;
            for (Type type : Type.values()) {
                Sensor sensor = sampler.sensorManager.getDefaultSensor(type.sensorType);
                if (sensor == null) continue;
                try {
                    registered |= sampler.sensorManager.registerListener(sampler.sensorListener, sensor,
                            SensorManager.SENSOR_DELAY_NORMAL);
                } catch (Throwable ignored) {
                    // 单个传感器不可用不影响其他传感器，也不向用户暴露诊断信息。
                }
            }
            // If no sensor registered, the window is not counted and snapshot reports -1.
            if (!registered) {
                sampler.sensorUnavailable = true;
                return;
            }
            sampler.listening = true;
            sampler.sensorUnavailable = false;
            sampler.sampling = true;
            sampler.windowCount++;
        }
        sampler.mainHandler.postDelayed(() -> {
            synchronized (sampler) {
                if (generation != sampler.sessionGeneration) return;
                // The stop runs after SAMPLE_MS; a generation mismatch means a new session already
                // reset everything.
                sampler.stopSensors();
                if (!sampler.foreground || !sampler.pageVisible || sampler.windowCount >= MAX_WINDOWS) return;
                // Blocks page-view starts during the idle gap; the follow-up below clears it and
                // retries, and startWindow rechecks every condition.
                sampler.idlePending = true;
            }
            sampler.mainHandler.postDelayed(() -> {
                synchronized (sampler) { sampler.idlePending = false; }
                startWindow(sampler, generation);
            }, IDLE_MS);
        }, SAMPLE_MS);
    }

    /**
     * Runs under the instance lock from onEvent; also cancels callbacks left over from the
     * previous session.
     */
    public final void startSession(String newSessionId) {
        sessionGeneration++;
        sessionId = newSessionId;
        foreground = true;
        pageVisible = false;
        listening = false;
        sensorUnavailable = false;
        sampling = false;
        idlePending = false;
        windowCount = 0;
        statsByType.clear();
        mainHandler.removeCallbacksAndMessages(null);
        stopSensors();
    }

    public final void stopSensors() {
        sampling = false;
        if (sensorManager != null && sensorListener != null) {
            // unregisterListener with only the listener detaches it from every sensor it was
            // registered on.
            try { sensorManager.unregisterListener(sensorListener); }
            catch (Throwable ignored) {}
        }
    }

    public static String sha256Hex(String input) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder(digest.length * 2);
            // b & 0xff stops negative bytes from sign-extending; the 32-byte digest becomes 64 hex
            // characters.
            for (byte b : digest) out.append(String.format(Locale.US, "%02x", b & 0xff));
            return out.toString();
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * code labels the type in the hashed text; activeThreshold is compared with max - min in the
     * sensor's own units.
     */
    public enum Type {
        ACCELEROMETER("acc", Sensor.TYPE_ACCELEROMETER, 0.80d),
        GYROSCOPE("gyro", Sensor.TYPE_GYROSCOPE, 0.05d),
        MAGNETOMETER("mag", Sensor.TYPE_MAGNETIC_FIELD, 3.00d),
        PROXIMITY("prox", Sensor.TYPE_PROXIMITY, 1.00d);

        final String code;
        final int sensorType;
        final double activeThreshold;

        Type(String code, int sensorType, double activeThreshold) {
            this.code = code;
            this.sensorType = sensorType;
            this.activeThreshold = activeThreshold;
        }
    }

    // 原始事件流不进入本对象；只保留 Welford 更新所必需的运行统计量。
    public static final class SensorStats {
        public int count;
        public double min;
        public double max;
        public double mean;
        public double sumSquaredDiff;
        public long lastTimestamp;
        public long totalInterval;
        public int intervalCount;

        public final void addSample(long timestamp, double value) {
            // Samples closer than 200 ms to the last accepted one are dropped, e.g. last 1000:
            // 1150 is skipped, 1250 is kept with interval 250.
            if (lastTimestamp >= 0L && timestamp - lastTimestamp < MIN_SAMPLE_INTERVAL_MS) return;
            if (lastTimestamp >= 0L && timestamp > lastTimestamp) {
                totalInterval += timestamp - lastTimestamp;
                intervalCount++;
            }
            lastTimestamp = timestamp;
            count++;
            double delta = value - mean;
            mean += delta / count;
            // Welford update, e.g. samples 2 then 4: mean 2 then 3, sumSquaredDiff 0 then 2, so
            // summary gives var 2/(2-1) = 2.
            sumSquaredDiff += delta * (value - mean);
            min = Math.min(min, value);
            max = Math.max(max, value);
        }

        public final String summary() {
            double var = count > 1 ? sumSquaredDiff / (count - 1) : 0d;
            double range = count == 0 ? 0d : max - min;
            // Intervals 250 and 300 give avg_i 275.
            long avgInterval = intervalCount == 0 ? 0L : Math.round(totalInterval / (double) intervalCount);
            return "n=" + count + ",mean=" + formatDouble(mean)
                    + ",var=" + formatDouble(var)
                    + ",min=" + formatDouble(min)
                    + ",max=" + formatDouble(max)
                    + ",range=" + formatDouble(range)
                    + ",avg_i=" + avgInterval;
        }

        public static String formatDouble(double value) {
            // Infinite or NaN values print as 0.000; others are rounded to three decimals, e.g.
            // 1.23456 gives 1.235.
            if (Double.isInfinite(value) || Double.isNaN(value)) value = 0d;
            return String.format(Locale.US, "%.3f", value);
        }
    }

    public static final class Snapshot {
        public final String digest;
        /** 达到活跃阈值的传感器类型数；-1 表示传感器不可用或尚未开始采样。 */
        public final int activeCount;
        public Snapshot(String digest, int activeCount) {
            this.digest = digest;
            this.activeCount = activeCount;
        }
    }
}
