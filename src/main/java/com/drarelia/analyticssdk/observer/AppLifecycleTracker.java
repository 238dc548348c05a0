/*
 * Derives app-level foreground and background transitions from a count of started activities and
 * tracks lifecycle events for them. On the 0→1 transition it notifies SessionManager, then reports
 * a cold start the first time and a warm start plus a numbered foreground event after a recorded
 * background. On the 1→0 transition it stores the background time, notifies SessionManager and
 * reports the foreground duration together with ActivityLifecycleObserver's current page key. All
 * state is in plain instance fields changed only by the started and stopped callbacks.
 */
package com.drarelia.analyticssdk.observer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.drarelia.analyticssdk.core.AnalyticsSdk;
import com.drarelia.analyticssdk.entity.AppLifecycleEvent;
import com.drarelia.analyticssdk.manager.SessionManager;

/**
 * 应用生命周期追踪器（前台/后台/冷热启动）。
 * <p>
 * 通过 ActivityLifecycleCallbacks 监听 startedCount 的跳变，判断 App 前后台切换。
 * <p>
 * 生命周期回调时序：
 * <ol>
 *   <li>首次进入 app  → ActivityA.onStart → startedCount: 0→1 → cold_start</li>
 *   <li>内部页面跳转  → B.onStart(1→2) → A.onStop(2→1) — 无变化</li>
 *   <li>退到后台      → A.onStop(1→0) → background</li>
 *   <li>从后台回来    → A.onStart(0→1) → warm_start + foreground</li>
 *   <li>再次进入 app  → B.onStart(0→1) → warm_start + foreground</li>
 * </ol>
 */
public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Starts minus stops; the guard in onActivityStopped keeps it from going below zero.
     */
    private int startedCount = 0;
    private boolean hasEnteredForeground = false;
    /**
     * Start of the current foreground stretch. A value of 0 means unknown, and the background
     * event then reports a duration of 0.
     */
    private long foregroundStartedAt = 0;
    private long backgroundStartedAt = 0;
    /**
     * Pre-incremented before each foreground event, so the first return from background reports 1.
     * Cold starts are not counted.
     */
    private int foregroundCount = 0;

    /** 构造函数：hasEnteredForeground=false → 首次进入产生 cold_start */
    public AppLifecycleTracker() {
        this(false);
    }

    /** 构造函数：hasEnteredForeground=true → 首次进入不产生 cold_start */
    public AppLifecycleTracker(boolean skipFirstForeground) {
        // With true, the first 0→1 transition takes the else branch. Since backgroundStartedAt is
        // still 0 there, only SessionManager is notified and no lifecycle event is tracked.
        this.hasEnteredForeground = skipFirstForeground;
        if (skipFirstForeground) {
            // Set so that the first background has a duration measured from construction.
            this.foregroundStartedAt = System.currentTimeMillis();
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            long now = System.currentTimeMillis();
            // 通知 SessionManager 进入前台
            SessionManager.getInstance().onAppForeground();
            if (!hasEnteredForeground) {
                // 进入 app 首次 → 冷启动
                hasEnteredForeground = true;
                foregroundStartedAt = now;
                AnalyticsSdk.getInstance().track(AppLifecycleEvent.coldStart(0));
            } else {
                foregroundStartedAt = now;
                // For example, a background at 10000 ms followed by a start at 25000 ms tracks a
                // warm start with 15000. The reason is always "unknown".
                if (backgroundStartedAt > 0) {
                    // 从后台回来 → 热启动 + 前台
                    long bgDuration = now - backgroundStartedAt;
                    AnalyticsSdk.getInstance().track(AppLifecycleEvent.warmStart(bgDuration, "unknown"));
                    AnalyticsSdk.getInstance().track(AppLifecycleEvent.foreground(++foregroundCount));
                    // Reset so that a 0→1 transition without a background recorded in between
                    // tracks nothing.
                    backgroundStartedAt = 0;
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Ignores a stop that has no counted start, such as one for an activity started before
        // this tracker was registered.
        if (startedCount <= 0) return;
        startedCount--;
        if (startedCount == 0) {
            long now = System.currentTimeMillis();
            // Foreground duration runs from the last 0→1 transition (or construction) to now.
            long fgDuration = foregroundStartedAt > 0 ? (now - foregroundStartedAt) : 0;
            backgroundStartedAt = now;
            // 通知 SessionManager 进入后台
            SessionManager.getInstance().onAppBackground();
            // The key still names the last stopped page, because ActivityLifecycleObserver does
            // not update it when its stack empties.
            AnalyticsSdk.getInstance().track(AppLifecycleEvent.background(
                    fgDuration, ActivityLifecycleObserver.getCurrentPageKey()));
        }
    }
}
