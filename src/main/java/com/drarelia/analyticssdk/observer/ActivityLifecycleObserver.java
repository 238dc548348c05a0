/*
 * Tracks which activity pages are on screen by keeping a capped, oldest-to-newest stack of started
 * activities, so each newly started page can name the page below it as its referrer.
 * onActivityStarted pushes an entry and opens a stay timer in PageStayManager. When page-view
 * reporting is on, it also attaches a one-shot pre-draw listener to the decor root, which tracks
 * an AppPageViewEvent carrying the delay from start to first frame. onActivityStopped removes the
 * entry, ends the stay, clears the page's ad impressions and moves the static current page key
 * back to the new top. An empty stack marks the foreground/background boundary reported to
 * SessionManager.
 */
package com.drarelia.analyticssdk.observer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.drarelia.analyticssdk.core.AnalyticsSdk;
import com.drarelia.analyticssdk.entity.AppPageViewEvent;
import com.drarelia.analyticssdk.manager.AdImpressionManager;
import com.drarelia.analyticssdk.manager.PageNameMapper;
import com.drarelia.analyticssdk.manager.PageStayManager;
import com.drarelia.analyticssdk.manager.SessionManager;
import com.drarelia.analyticssdk.manager.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Activity 生命周期观察者 — 页面浏览记录 + 停留时长统计 + 页面引用链追踪
 * <p>
 * 功能:
 * 1. 自动记录 Activity 生命周期事件
 * 2. 维护 Activity 栈（最多100条）用于：
 *    - 页面引用链：每个页面知道"从哪个页面来"的
 *    - 停留时长：每个页面进出时间差
 * 3. 静态记录当前页 Key，供外部读取
 */
public class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    /**
     * Ordered oldest to newest, so the last element is the referrer for the next started page.
     * Holds the Activity itself, and entries leave only through onActivityStopped,
     * onActivityDestroyed or the size cap.
     */
    private final List<PageInfo> pageStack = new ArrayList<>();  // 页面访问栈
    /**
     * Maps an activity to its pending first-frame listener so stop and destroy can detach one that
     * never fired; the listener removes its own entry once it has reported.
     */
    private final ConcurrentHashMap<Activity,
            ViewTreeObserver.OnPreDrawListener> activeTimers =
            new ConcurrentHashMap<>();
    /**
     * When false, no listener is created, but the stack, stay timing and session notifications
     * still run.
     */
    private final boolean reportPageViews;              // 是否上报 AppPageViewEvent
    /**
     * When the stack is full, the oldest entry is dropped before the new one is pushed.
     */
    private final int maxPageStackSize = 100;         // 栈最大容量
    // 当前页 Key — 静态可见，供外部读取
    private static volatile String currentPageKey = "/main";

    /**
     * 获取当前页面 Key
     */
    public static String getCurrentPageKey() {
        return currentPageKey;
    }

    public ActivityLifecycleObserver() {
        this(true);
    }

    public ActivityLifecycleObserver(boolean reportPageViews) {
        this.reportPageViews = reportPageViews;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Activity 创建时不推入 pageStack，等 onActivityStarted 时再处理
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The whole body is in one try, so an exception skips every later step; for example, a
        // failure before the push leaves the page off the stack, and its stop is then ignored.
        try {
            // 栈为空说明应用进入前台，通知 SessionManager
            if (pageStack.isEmpty()) {
                // An empty stack means no tracked activity is started, as on first launch or on
                // return after every page was stopped.
                SessionManager.getInstance().onAppForeground();
            }

            // 页面识别
            PageNameMapper.PageInfo info = PageNameMapper.getPage(activity);
            String pageKey = info.key;
            String pageName = info.name;
            // The current key changes here, before the push, while the referrer is still taken
            // from the stack below rather than from this key.
            updateCurrentPageKey(pageKey);

            // 停留统计
            PageStayManager.INSTANCE.startPage(pageKey, pageName);

            // 来源页
            String referrerKey = pageStack.isEmpty() ? "" : pageStack.get(pageStack.size() - 1).pageKey;
            // The referrer is the stack top before this page is pushed: with stack [A, B],
            // starting C gives referrer B. The first page gets empty strings.
            String referrerName = pageStack.isEmpty() ? "" : pageStack.get(pageStack.size() - 1).pageName;

            // One timestamp serves both the stack entry and the first-frame delay computed in the
            // listener.
            long enterTime = System.currentTimeMillis();

            // 使用 addOnPreDrawListener + 标志位：仅在第一帧绘制前触发一次上报，
            // 且在回调中立即 removeOnPreDrawListener 防止重绘重复触发。
            if (reportPageViews) {
                final View rootView = activity.getWindow().getDecorView().getRootView();
                // A one-element array lets the anonymous listener flip a flag while the captured
                // local stays final, and it stops a second onPreDraw from reporting again before
                // the removal takes effect.
                final boolean[] reported = {false}; // 标志位：确保只执行一次
                final String finalPageKey = pageKey;
                final String finalPageName = pageName;
                final String finalReferrerKey = referrerKey;
                final String finalReferrerName = referrerName;

                ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (!reported[0]) {
                            reported[0] = true;
                            // 从进入页面到首帧绘制的时间差
                            int viewTime = (int) (System.currentTimeMillis() - enterTime);
                            // The delay is measured from enterTime: entering at 1000 ms with the
                            // first pre-draw at 1180 ms gives viewTime 180. It is cast to int.
                            reportPageEvents(activity, finalPageKey, finalPageName,
                                    finalReferrerKey, finalReferrerName, viewTime);
                            // 立即清理，防止重复触发
                            removeListener(rootView, this);
                            activeTimers.remove(activity);
                        }
                        // Returning true lets the frame draw; returning false would cancel it.
                        return true;
                    }
                };

                rootView.getViewTreeObserver().addOnPreDrawListener(listener);
                // Keyed by the activity so that stop and destroy can find the listener if the
                // first frame never came.
                activeTimers.put(activity, listener);
            }

            // 推入栈
            if (pageStack.size() >= maxPageStackSize) {
                // Removing index 0 drops the oldest page and keeps the size at 100 after the push.
                pageStack.remove(0);
            }
            pageStack.add(new PageInfo(pageKey, pageName, enterTime, activity));
        } catch (Exception e) {
            // 静默处理
        }
    }

    /**
     * 上报页面事件（AppPageViewEvent）
     *
     * @param activity     当前 Activity
     * @param pageKey      当前页 Key
     * @param pageName     当前页展示名
     * @param referrerKey  来源页 Key（引用链）
     * @param referrerName 来源页展示名（引用链）
     * @param viewTime     从进入页面到首帧绘制的时长（毫秒）
     */
    private void reportPageEvents(Activity activity,
                                  String pageKey, String pageName,
                                  String referrerKey, String referrerName,
                                  int viewTime) {
        try {
            String userType = UserManager.getUserType();
            View rootView = activity != null ? activity.getWindow().getDecorView().getRootView() : null;
            // The size is -1 when the activity is null or the root view has not been laid out yet
            // (width or height 0).
            int screenWidth = rootView != null && rootView.getWidth() > 0 ? rootView.getWidth() : -1;
            int screenHeight = rootView != null && rootView.getHeight() > 0 ? rootView.getHeight() : -1;

            // The page key and name fill two argument positions each. The stay name and entry
            // seconds come from the PageStayManager entry opened in onActivityStarted. viewTime is
            // the first-frame delay.
            AppPageViewEvent viewEvent = new AppPageViewEvent(
                    userType, pageKey, pageName, referrerKey, referrerName,
                    pageKey, pageName, viewTime,
                    PageStayManager.INSTANCE.getPageName(pageKey),
                    PageStayManager.INSTANCE.getEnterTimeSeconds(pageKey),
                    screenWidth, screenHeight, "");
            AnalyticsSdk.getInstance().track(viewEvent);
        } catch (Exception e) {
            // 静默处理
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    /** 移除 ViewTreeObserver OnPreDrawListener */
    private void removeListener(View rootView, ViewTreeObserver.OnPreDrawListener listener) {
        try {
            // Failures are swallowed; for example, removeOnPreDrawListener throws
            // IllegalStateException when the ViewTreeObserver is no longer alive.
            rootView.getViewTreeObserver().removeOnPreDrawListener(listener);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            // 从栈中移除并记录停留
            int idx = -1;
            // Matches by identity from the bottom of the stack, and only the first match is
            // removed.
            for (int i = 0; i < pageStack.size(); i++) {
                if (pageStack.get(i).activity == activity) {
                    idx = i;
                    break;
                }
            }
            // An activity that is not in the stack (a push that failed, or an entry evicted by the
            // cap) triggers nothing here: no background notice, no stay end and no ad cleanup.
            if (idx >= 0) {
                PageInfo info = pageStack.remove(idx);
                // 栈空说明已退到后台，通知 SessionManager
                if (pageStack.isEmpty()) {
                    // Background is signalled when the last tracked page stops, which mirrors the
                    // foreground check in onActivityStarted.
                    SessionManager.getInstance().onAppBackground();
                }
                // 清理 PreDrawListener（已在首次 draw 时移除，activeTimers 中已删除，此处防御性处理）
                ViewTreeObserver.OnPreDrawListener listener = activeTimers.remove(activity);
                if (listener != null) {
                    removeListener(activity.getWindow().getDecorView().getRootView(), listener);
                }
                // 清理广告曝光记录
                AdImpressionManager adManager = AdImpressionManager.getInstance();
                if (info.pageKey != null) {
                    // Takes AdImpressionManager's own lock so this map removal is serialized with
                    // other code holding that lock.
                    ReentrantLock lock = adManager.lock;
                    lock.lock();
                    try {
                        adManager.impressionsByPage.remove(info.pageKey);
                    } finally {
                        lock.unlock();
                    }
                }
                // The stay is ended after the lock is released.
                PageStayManager.INSTANCE.endPage(info.pageKey);
                // 更新当前页为栈顶的页面
                if (!pageStack.isEmpty()) {
                    // When the stack is now empty the key is left at the stopped page, and
                    // AppLifecycleTracker reads that key for its background event.
                    updateCurrentPageKey(pageStack.get(pageStack.size() - 1).pageKey);
                }
            }
        } catch (Exception e) {
            // 静默处理
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * 更新当前页（供外部调用以覆盖自动检测）
     */
    public static void updateCurrentPageForManual(String pageKey) {
        updateCurrentPageKey(pageKey);
    }

    public static void updateCurrentPageKey(String key) {
        currentPageKey = key;
    }

    /** 页面信息 */
    public static class PageInfo {
        final String pageKey;
        final String pageName;
        final long enterTime;
        /**
         * Used only for identity matching in stop and destroy, which keeps the activity referenced
         * while it stays in the stack.
         */
        final Activity activity;

        public PageInfo(String pageKey, String pageName, long enterTime, Activity activity) {
            this.pageKey = pageKey;
            this.pageName = pageName;
            this.enterTime = enterTime;
            this.activity = activity;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            // Detaches a listener for an activity destroyed before its first frame or without a
            // prior stop.
            ViewTreeObserver.OnPreDrawListener listener = activeTimers.remove(activity);
            if (listener != null) {
                removeListener(activity.getWindow().getDecorView().getRootView(), listener);
            }
            // 从栈中移除
            for (int i = pageStack.size() - 1; i >= 0; i--) {
                if (pageStack.get(i).activity == activity) {
                    pageStack.remove(i);
                }
            }
        } catch (Exception e) {
            // 静默处理
        }
    }
}
