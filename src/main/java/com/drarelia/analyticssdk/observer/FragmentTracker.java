/*
 * Tracks fragment switches inside activities as pages. It does this by registering one shared
 * FragmentLifecycleCallbacks on each FragmentActivity's FragmentManager; its onFragmentResumed
 * resolves a page key and name and passes them to doReportPageView. That method ends the previous
 * fragment page's stay, starts the new one, overwrites ActivityLifecycleObserver's current page
 * key, and tracks an AppPageViewEvent unless the same key was reported less than 500 ms earlier.
 * State lives in static volatile fields that enable and disable reset under the class lock.
 * Activities created before enable is called get no automatic fragment tracking, because
 * registration happens in onActivityCreated.
 */
package com.drarelia.analyticssdk.observer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.drarelia.analyticssdk.ITrackablePage;
import com.drarelia.analyticssdk.core.AnalyticsSdk;
import com.drarelia.analyticssdk.entity.AppPageViewEvent;
import com.drarelia.analyticssdk.entity.NavigationEvent;
import com.drarelia.analyticssdk.manager.PageNameMapper;
import com.drarelia.analyticssdk.manager.PageStayManager;
import com.drarelia.analyticssdk.manager.UserManager;

/**
 * FragmentManager页面追踪器。
 * <p>
 * 通过 FragmentManager.registerFragmentLifecycleCallbacks 拦截 Fragment 生命周期，
 * 实现单 Activity 内 Fragment 切换的页面级追踪。DialogFragment 不追踪。
 *
 * <h3>使用方式</h3>
 * <pre>
 *   // 注册自动追踪（监听 onFragmentResumed）
 *   FragmentTracker.enable(application);
 *
 *   // 手动上报 Fragment 可见
 *   FragmentTracker.reportFragmentVisible(fragment);
 *
 *   // Tab 切换场景（上报导航事件 + 页面浏览）
 *   FragmentTracker.reportTabSwitch(fragment);
 * </pre>
 */
public class FragmentTracker {

    /** 是否向后端上报 AppPageViewEvent（false=只追踪页面路径，不上报浏览事件） */
    private static volatile boolean reportPageViews = true;

    /** 当前 Fragment 页（用于计算来源页） */
    private static volatile String lastFragmentPageKey = "";
    /** 上次上报的页面 Key（防重复上报） */
    private static volatile String lastReportedPageViewKey = "";
    /** 上次上报时间（防重复上报） */
    private static volatile long lastReportedPageViewAt = 0;

    /**
     * Non-null only while enabled. fragmentCallback checks it, so FragmentManagers that registered
     * the callback before disable stop reporting.
     */
    private static Application.ActivityLifecycleCallbacks registeredCallback;

    /**
     * A single static instance shared by every FragmentManager, so unregistering in
     * onActivityDestroyed removes the same object that was added.
     */
    private static final FragmentManager.FragmentLifecycleCallbacks fragmentCallback =
            new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
                    // 自动追踪：是否上报浏览事件由 reportPageViews 决定
                    synchronized (FragmentTracker.class) {
                        // Only the enabled check runs under the lock; the report itself runs
                        // outside it.
                        if (registeredCallback == null) return;
                    }
                    // false leaves the decision to report the view to reportPageViews.
                    doReportFragmentVisible(fragment, false);
                }
            };

    /**
     * 注册 FragmentManager 页面监听（自动上报页面浏览事件）。
     */
    public static void enable(Application app) {
        enable(app, true);
    }

    /**
     * 注册 FragmentManager 页面监听。
     *
     * @param reportPageViews true=自动上报 AppPageViewEvent，false=只追踪页面路径不上报浏览事件
     */
    public static void enable(Application app, boolean reportPageViews) {
        // 检查 AndroidX Fragment 库是否可用
        try {
            // If the AndroidX fragment classes are absent, enable returns without registering or
            // touching any state.
            Class.forName("androidx.fragment.app.FragmentActivity");
        } catch (ClassNotFoundException e) {
            return;
        }

        synchronized (FragmentTracker.class) {
            FragmentTracker.reportPageViews = reportPageViews;

            if (registeredCallback != null) {
                // Re-enabling replaces the earlier activity callback instead of adding a second
                // one.
                app.unregisterActivityLifecycleCallbacks(registeredCallback);
            }

            lastFragmentPageKey = "";
            lastReportedPageViewKey = "";
            lastReportedPageViewAt = 0;

            registeredCallback = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                    if (!(activity instanceof FragmentActivity)) return;
                    FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                    // true makes the registration recursive, so resumed child fragments report as
                    // well.
                    fm.registerFragmentLifecycleCallbacks(fragmentCallback, true);
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                    if (!(activity instanceof FragmentActivity)) return;
                    FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                    fm.unregisterFragmentLifecycleCallbacks(fragmentCallback);
                }

                @Override public void onActivityStarted(@NonNull Activity activity) {
                    // Cleared on every activity start, so the next fragment's referrer falls back
                    // to ActivityLifecycleObserver's current page key.
                    lastFragmentPageKey = "";
                }
                @Override public void onActivityResumed(@NonNull Activity activity) {}
                @Override public void onActivityPaused(@NonNull Activity activity) {}
                @Override public void onActivityStopped(@NonNull Activity activity) {}
                @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
            };

            app.registerActivityLifecycleCallbacks(registeredCallback);
        }
    }

    /** 注销 FragmentManager 页面监听并清理所有缓存。 */
    public static void disable(Application app) {
        synchronized (FragmentTracker.class) {
            if (registeredCallback != null) {
                app.unregisterActivityLifecycleCallbacks(registeredCallback);
                registeredCallback = null;
            }
            lastFragmentPageKey = "";
            lastReportedPageViewKey = "";
            lastReportedPageViewAt = 0;
            // Restores the default, so a later enable(app) or manual report starts from
            // auto-reporting on.
            reportPageViews = true;
        }
    }

    /**
     * 手动上报 Fragment 实例的页面浏览事件。
     *
     * @param fragment 目标 Fragment 实例
     */
    public static void reportFragmentVisible(Fragment fragment) {
        doReportFragmentVisible(fragment, true);
    }

    private static void doReportFragmentVisible(Fragment fragment, boolean alwaysReport) {
        if (fragment == null) return;
        try {
            // A null result means the fragment is not a trackable page, and nothing is updated.
            String[] info = resolvePageInfo(fragment);
            if (info != null) {
                doReportPageView(info, alwaysReport);
            }
        } catch (Exception e) {
            // 静默处理
        }
    }

    /**
     * Tab 切换场景上报接口。
     * <p>在 ViewPager / View 的 tab 切换回调中调用此方法（如 {@code setCurrentItem}, {@code getTabAt().select()},
     * {@code OnTabSelectedListener.onTabSelected}），无需提前 attach Fragment 监听。</p>
     *
     * @param fragment 切换到的目标 Fragment 实例
     */
    public static void reportTabSwitch(Fragment fragment) {
        if (fragment == null) return;
        try {
            String[] info = resolvePageInfo(fragment);
            if (info != null) {
                // 上报导航事件
                AnalyticsSdk.getInstance().track(new NavigationEvent(info[0], info[1]));
                doReportPageView(info, true);
            }
        } catch (Exception e) {
            // 静默处理
        }
    }

    /**
     * 从 Fragment 中解析页面信息。
     * <p>解析顺序：
     * <ol>
     *   <li>ITrackablePage 接口 → 使用接口返回的 Page Key 经 PageNameMapper 解析</li>
     *   <li>否则按 Fragment 类推导 Page Key</li>
     *   <li>无法识别 → 返回 null（不追踪）</li>
     * </ol></p>
     *
     * @return 长度2的数组 [pageKey, pageName]，或 null（不应追踪）
     */
    @SuppressLint("RestrictedApi")
    public static String[] resolvePageInfo(Fragment fragment) {
        if (fragment == null) return null;
        // DialogFragment 是浮层，不追踪
        if (fragment instanceof androidx.fragment.app.DialogFragment) return null;
        // Fragment 状态检查未通过时不追踪
        if (!fragment.isAdded()) return null;

        String pageKey;
        String pageName;

        if (fragment instanceof ITrackablePage) {
            // 路径一：由 ITrackablePage 接口提供 Page Key
            ITrackablePage trackable = (ITrackablePage) fragment;
            pageKey = trackable.getPageKey();
            pageName = trackable.getPageName();
            // A null or empty key disqualifies the fragment, while a null name falls back to the
            // key.
            if (pageKey == null || pageKey.isEmpty()) return null;
            if (pageName == null) pageName = pageKey;

            // The mapper may replace both the key and the name supplied by the interface.
            PageNameMapper.PageInfo resolved = PageNameMapper.resolvePage(pageKey, pageName);
            pageKey = resolved.key;
            pageName = resolved.name;
        } else {
            // 路径二：按 Fragment 类推导
            pageKey = PageNameMapper.getPageKey(fragment.getClass());
            // "/unknown" from the mapper means the class is not recognised, so the fragment is
            // skipped.
            if ("/unknown".equals(pageKey)) return null;
            pageName = PageNameMapper.getPageName(pageKey);
        }

        return new String[]{pageKey, pageName};
    }

    /**
     * 从 Fragment SimpleName 推导页面 Key。
     *
     * @param simpleName Fragment 类名
     * @return 页面 Key
     */
    public static String resolvePageKey(String simpleName) {
        // Delegates to the same derivation the mapper uses for page keys.
        return PageNameMapper.deriveKeyFromSimpleName(simpleName);
    }

    private static void doReportPageView(String[] info, boolean forceReport) {
        String pageKey = info[0];
        String pageName = info[1];

        // The referrer is the previous fragment page, or the activity's current key when no
        // fragment was reported since the last activity start. For example, on activity home,
        // fragment X gets home, then fragment Y gets X.
        String refKey = lastFragmentPageKey.isEmpty()
                ? ActivityLifecycleObserver.getCurrentPageKey()
                : lastFragmentPageKey;
        String refName = PageNameMapper.getPageName(refKey);

        // Resuming the same key again does not end its stay, although startPage is still called
        // below.
        if (!lastFragmentPageKey.isEmpty() && !lastFragmentPageKey.equals(pageKey)) {
            PageStayManager.INSTANCE.endPage(lastFragmentPageKey);
        }

        lastFragmentPageKey = pageKey;
        PageStayManager.INSTANCE.startPage(pageKey, pageName);
        ActivityLifecycleObserver.updateCurrentPageKey(pageKey);

        // 防重复上报
        long now = System.currentTimeMillis();
        // Stay tracking and the current key are already updated when this check runs, and it also
        // applies to forced reports. For example, X reported at 1000 ms and again at 1300 ms is
        // skipped, but at 1600 ms it is tracked.
        if (pageKey.equals(lastReportedPageViewKey)
                && (now - lastReportedPageViewAt) < 500) return;

        if (reportPageViews || forceReport) {
            String userType = UserManager.getUserType();
            // There is no frame timing or screen size here, so viewTime is 0 and the size is -1 by
            // -1.
            AppPageViewEvent event = new AppPageViewEvent(
                    userType, pageKey, pageName, refKey, refName,
                    pageKey, pageName, 0,
                    PageStayManager.INSTANCE.getPageName(pageKey),
                    PageStayManager.INSTANCE.getEnterTimeSeconds(pageKey), -1, -1, "");
            AnalyticsSdk.getInstance().track(event);
            // Updated only when an event is actually tracked, so suppressed automatic reports
            // leave the duplicate window unchanged.
            lastReportedPageViewKey = pageKey;
            lastReportedPageViewAt = now;
        }
    }
}
