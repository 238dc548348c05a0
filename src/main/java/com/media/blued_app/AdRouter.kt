package com.media.blued_app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.amazonaws.regions.a_2
import com.media.blued_app.bean.PostType
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.AdBean
import com.media.blued_app.entity.AppItem
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.blued_app.ui.WebActivity
import com.media.blued_app.ui.chat.ChatActivity
import com.media.blued_app.ui.mh.comics.ComicsDetailActivity
import com.media.blued_app.ui.play.VideoDetailActivity
import com.media.blued_app.ui.posts.post.PostDetailsActivity
import com.media.blued_app.ui.posts.push.AIClothingActivity
import com.media.common.base.Configs
import com.media.common.base.util.AnalyticsUtil
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.media.app.R

object AdRouter {

    /** 打开功能应用 */
    @JvmStatic
    fun openApp(context: Context, item: AppItem) {
        track("app",item.id,item.name)
        // scanForActivity may give null for a non-activity context; the class name then becomes an
        // empty string and the screen name "/activity/unknown".
        val activity = CommonUtil.scanForActivity(context)
        val activityClassName = activity?.javaClass?.simpleName.orEmpty()
        val screenName = if (activityClassName.isNotEmpty()) "/activity/$activityClassName" else "/activity/unknown"
        // App-center clicks always use the fixed slot "slot_layer_apps" and type "app"; a null id
        // is sent as an empty string.
        AnalyticsUtil.trackAdClick(
            screenName,
            activityClassName,
            "slot_layer_apps",
            "应用中心",
            item.id ?: "",
            "app"
        )
        openUrl(context, item.url)
    }

    fun openMediaAd(context: Context, mediaItem: MediaItem) {
        // Media ads are tracked but send no ad-click analytics event, unlike openAd and openApp.
        track("ad",mediaItem.id,mediaItem.name)
        openUrl(context, mediaItem.adLink)
    }

    /**
     * Returns at once and does the reporting on Dispatchers.IO, so callers never wait for it or
     * see its outcome.
     */
    fun track(type:String,id:String?,name:String?) {
        // A blank type reports nothing at all.
        if (type.isBlank()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            // 只上报非空字段
            val params = hashMapOf<String, Any?>().apply {
                // A null id or name is left out of the map rather than sent as null; for example
                // track("ad", "7", null) sends only object_type and object_id.
                arrayOf(
                    Pair("object_type", type),
                    Pair("object_id", id),
                    Pair("object_name", name)
                ).forEach { (key, value) ->
                    if (value != null) {
                        put(key, value)
                    }
                }
            }
            // The returned stream is collected so the request runs; each item goes through
            // AesResponseBodyConverter and the converted value is discarded.
            a_2.t(params,"system/track").collect{
                AesResponseBodyConverter<Any>(a_2.g(Any::class.java, Configs.gson), Any::class.java).convert(it) as Any
            }
        }
    }

    /** 根据 link 跳转：http(s) 用外部浏览器打开；含 inner:// 走内置 WebView；其余走深链 */
    fun openUrl(context: Context, url: String?) {
        // A null link does nothing.
        url ?: return
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            if (url.indexOf("inner://") > -1) {
                val realUrl = url.replace("inner://", "")
                WebActivity.start(context, realUrl)
            } else {
                // The empty string also lands here; it matches no deep-link rule and opens
                // nothing.
                openDeepLink(context, url)
            }
            return
        }
        if (url.isNotEmpty()) {
            val uri = Uri.parse(url)
            val httpIntent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK lets the intent start from a non-activity context such as the application.
            httpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(httpIntent)
        }
    }

    fun openAd(context: Context, bean: AdBean?) {
        // A null bean is ignored, with no tracking and no navigation.
        bean?.let {

            track("ad",it.id,it.name)
            val activity = CommonUtil.scanForActivity(context)
            val activityClassName = activity?.javaClass?.simpleName.orEmpty()
            val screenName = if (activityClassName.isNotEmpty()) "/activity/$activityClassName" else "/activity/unknown"
            // A missing slot key is reported as "slot_unknown", and a missing name or id as an
            // empty string.
            AnalyticsUtil.trackAdClick(
                screenName,
                activityClassName,
                it.key ?: "slot_unknown",
                it.name ?: "",
                it.id ?: "",
                "ad"
            )

            openUrl(context, it.link)
        }
    }

    @JvmStatic
    fun openDeepLink(context: Context, url: String) {
        // These four schemes are matched with startsWith and resolved by the system against this
        // app's own activities.
        if (url.startsWith("bindphone://")
            || url.startsWith("buyvip://")
            || url.startsWith("share://")
            || url.startsWith("recharge://")
        ) {
            val uri = Uri.parse(url)
            // Setting the package keeps the intent inside this app.
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                `package` = context.packageName
            }
            val resolveInfos = context.packageManager.queryIntentActivities(intent, 0)
            // The intent is started only when at least one activity in this app handles it, so an
            // unhandled scheme is dropped instead of throwing.
            if (resolveInfos.isNotEmpty()) {
                context.startActivity(intent)
            }
        } else if (url.indexOf("moviedetail://") >= 0) {
            val value = url.substring(url.indexOf("moviedetail://") + 14, url.length)
            VideoDetailActivity.start(context, value, null)
        } else if (url.startsWith("aity://")) {
            AIClothingActivity.start(context, false)
        } else if (url.startsWith("aihl://")) {
            AIClothingActivity.start(context, true)
        }else if (url.indexOf("postdetail://") >= 0) {
            val value = url.substring(url.indexOf("postdetail://") + 13, url.length)
            PostDetailsActivity.start(context, value, PostType.Posts)
        } else if (url.indexOf("noveldetail://") >= 0) {
            // Novel and comic links share ComicsDetailActivity and differ only in SearchType; both
            // prefixes are 14 characters long.
            val value = url.substring(url.indexOf("noveldetail://") + 14, url.length)
            ComicsDetailActivity.start(context, value, SearchType.Novel)
        } else if (url.indexOf("comicdetail://") >= 0) {
            val value = url.substring(url.indexOf("comicdetail://") + 14, url.length)
            ComicsDetailActivity.start(context, value, SearchType.Comics)
        } else if (url.startsWith("service://")) {
            val title: String = context.getString(R.string.online_service)
            val intent = Intent(context, ChatActivity::class.java)
            // The chat opens with id "-1" and empty order and price fields, titled with the
            // online_service string.
            intent.putExtra("KEY_CHAT_ID", "-1")
            intent.putExtra("KEY_CHAT_TITLE", title)
            intent.putExtra("KEY_ORDER_SN", "")
            intent.putExtra("KEY_CHAT_PRICE", "")
            // The cast selects the Parcelable overload of putExtra, so the extra is stored as a
            // null Parcelable.
            intent.putExtra("KEY_TRADE_DETAIL", null as Parcelable?)
            context.startActivity(intent)
        }
    }
}
