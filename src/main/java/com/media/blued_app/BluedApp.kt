/*
 * Sets up process-wide state when the application starts: night mode off, the analytics SDK, the
 * video player and cache, list-refresh defaults and the download helper's storage paths. Two
 * activity callbacks share state on this object: every resumed activity replaces
 * currentActivityRef, and when a new activity is created, its window callback is wrapped once and
 * a page-view event names the last resumed activity as the referrer. A process lifecycle observer
 * uses firstForeground to skip the first start and sync the IM layer only on later returns to the
 * foreground. The instance also serves as an application-wide ViewModelStore owner.
 */
package com.media.blued_app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Environment
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.elnevia.m3u8_download.helper.Default
import com.drarelia.analyticssdk.core.AnalyticsSdk
import com.drarelia.analyticssdk.entity.AppPageViewEvent
import com.drarelia.analyticssdk.utils.AnalyticsUtils
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.BRV
import com.media.blued_app.ext.bluedApp
import com.media.blued_app.im.ImInitializer
import com.media.blued_app.player.BluedExo2PlayerManager
import com.media.blued_app.utils.MySpUtils
import com.media.blued_app.utils.PageMapUtil
import com.media.common.base.Configs
import com.media.common.base.util.AnalyticsUtil
import com.media.common.base.util.DeviceUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

class BluedApp: Application(), ViewModelStoreOwner {

    /** 标记是否已经处理过首次激活 */
    val firstForeground = AtomicBoolean(true)
    
    /**
     * Written in onActivityResumed and read in onActivityCreated. It is weak, so a finished
     * activity can be collected, after which get() returns null and no page-view is sent.
     */
    var currentActivityRef: WeakReference<Activity>? = null

    /**
     * One store for the whole process, so ViewModels kept here outlive any single activity.
     */
    private var mAppViewModelStoreOwner: ViewModelStore = ViewModelStore()

    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStoreOwner
    
    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        AnalyticsUtil.appVersion = "3.7.0"
        AnalyticsUtils.setClientVersion("3.7.0")
        val sdk = AnalyticsSdk.getInstance()
        sdk.setAppVersion("3.7.0")
        AnalyticsSdk.setLoggingEnabled(false)
        val analyticsSdk = AnalyticsSdk.getInstance()
        // The preferences are created here if nothing set them earlier, because sdkConfigData is
        // read from them on the next line.
        if (MySpUtils.preferences == null) {
            MySpUtils.preferences = getSharedPreferences("PictureSpUtils", Context.MODE_PRIVATE)
        }
        val sdkConfigData = MySpUtils.preferences!!.getString("sdkConfigData", null)
        val token2 = GlobalData.getToken2()
        // Blank channel names and user ids become null, so the SDK gets either a non-blank value
        // or nothing.
        val effectiveToken = token2?.channelName?.takeUnless { it.isBlank() }
        val userInfo2 = GlobalData.getUserInfo2()
        val effectiveUserId = userInfo2?.id?.takeUnless { it.isBlank() }

        analyticsSdk.init(
            this,
            "YOUR_APP_ID",
            sdkConfigData,
            effectiveToken,
            effectiveUserId,
            DeviceUtil.getAndroidId2(),
            false,
        )

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                val window = activity.window
                val originalCallback = window.callback
                // The callback is wrapped only when it is not yet a WindowCallbackProxy, so each
                // window is wrapped at most once and the page-view below is sent at most once per
                // created activity.
                if (originalCallback !is WindowCallbackProxy) {
                    window.callback = WindowCallbackProxy(originalCallback, activity)
                    // The referrer is the last resumed activity; the very first activity has none,
                    // so no page-view event is sent for it.
                    currentActivityRef?.let { ref ->
                        ref.get()?.let { prevActivity ->
                            val (prevType, prevName) = PageMapUtil.getPageInfo(prevActivity.javaClass.simpleName)
                            val (type, name) = PageMapUtil.getPageInfo(activity.javaClass.simpleName)
                            val userInfo2 = GlobalData.getUserInfo2()
                            // The current page's type and name are passed twice, and the first
                            // field is "vip" for VIP users and empty otherwise.
                            val event = AppPageViewEvent(
                                if(userInfo2?.isVip == true)"vip" else "",
                                type,
                                name,
                                prevType,
                                prevName,
                                type,
                                name,
                                320,
                                ""
                            )
                            // The app version is applied before the event is tracked, and flush2
                            // is called after each page-view.
                            AnalyticsUtil.applyAppVersion()
                            AnalyticsSdk.getInstance().track(event)
                            AnalyticsUtil.flush2()
                        }
                    }
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                // Resume, not create, marks the current activity, so an activity that returns to
                // the front becomes the referrer again.
                currentActivityRef = WeakReference(activity)
            }
        })

            
        BRV.modelId = 2
        Configs.cachedVersion = 6
        // bluedApp is set before the header and footer creators below can run, since they build
        // their views with it.
        bluedApp = this
        // The player and cache factories receive classes, not instances.
        PlayerFactory.setPlayManager(BluedExo2PlayerManager::class.java)
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
        GSYVideoType.enableMediaCodec()
        // Applied to each SmartRefreshLayout as it is set up: the footer stays visible once no
        // more data is left, and both header and footer move with the content.
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            //Footer 没有更多数据时显示“没有更多数据”
            layout.setEnableFooterFollowWhenNoMoreData(true)
            //Header 是否跟随内容
            layout.setEnableHeaderTranslationContent(true)
            //Footer 是否跟随内容
            layout.setEnableFooterTranslationContent(true)
        }
        //瀑布流提前加载数据，触发距离
        PageRefreshLayout.preloadIndex = 6
        PageRefreshLayout.refreshEnableWhenEmpty = false
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { _, _ ->
            ClassicsHeader(bluedApp).setDrawableArrowSize(10f).setDrawableProgressSize(10f)
        }
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { _, _ ->
            ClassicsFooter(bluedApp)
        }

        //video_download start
        Default.context = this

        // MMKV has to be initialized before defaultMMKV() is called on the next line.
        MMKV.initialize(this);
        Default.mmkv = MMKV.defaultMMKV();
        // Downloads use the app's external files directory as the primary path and the public DCIM
        // folder as the secondary one; Default.context must already be set here.
        Default.primaryText = Default.context.getExternalFilesDir(null)!!.getPath();
        Default.secondaryText =Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM).getPath();

        //video_download end
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // compareAndSet lets only the first onStart after launch flip the flag to false
                // and return, so startup does not trigger a sync; every later return to the
                // foreground calls syncOnForeground.
                if (firstForeground.compareAndSet(true, false)) {
                    return
                }
                ImInitializer.syncOnForeground()
            }

            override fun onPause(owner: LifecycleOwner) {
            }

            override fun onStop(owner: LifecycleOwner) {
            }

            override fun onDestroy(owner: LifecycleOwner) {
            }
        })
    }


}
