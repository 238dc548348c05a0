/*
 * Holds the system configuration the client reads from a JSON response: each constructor property
 * names its JSON key with Gson's @SerializedName, and @Parcelize generates the Parcelable code so
 * the whole configuration can be passed between Android components. Almost every property is
 * nullable, so callers must handle keys that are absent. The configuration covers version limits,
 * service and upload endpoints, upload size limits, ad lists, tab and menu lists, notices, a
 * token, domains and IM settings. Two derived flags compare the server's version strings with the
 * installed app's version name each time they are read.
 */
package com.media.blued_app.entity

import android.os.Parcelable
import com.blankj.utilcode.util.AppUtils
import com.google.gson.annotations.SerializedName
import com.media.blued_app.utils.VersionUtils
import com.media.straw.berry.entity.NoticeBean
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so forceUpdate and needUpdate are never
 * stored in a parcel and are recomputed from minVersion and version on every read. Every nested
 * type in a list or property, such as AdBean, TopTabItem, AppMenu, NoticeBean, Token and
 * ImSystemConfig, has to be parcelable for the generated code to work. Each flag passes the server
 * value first and the installed version name second, so a minVersion of "2.0" with "1.5" installed
 * calls isNewerVersion("2.0", "1.5"). When the server value is null, the installed version name is
 * substituted, and the installed version is compared with itself.
 */
@Parcelize
class SystemInfo(
    /**
     * 最新版本号
     */
    @SerializedName("version")
    val version: String?,

    /**
     * 最低版本号
     */
    @SerializedName("min_version")
    val minVersion: String?,

    /**
     * 版本描述
     */
    @SerializedName("version_description")
    val description: String?,

    /**
     * 更新地址
     */
    @SerializedName("download_url")
    val downloadUrl: String?,

    /**
     * 站点地址
     */
    @SerializedName("site_url")
    val siteUrl: String?,

    /**
     * 是否可用
     */
    @SerializedName("can_use")
    val canUse: Boolean,

    /**
     * 维护中提示
     */
    @SerializedName("error_msg")
    val errorMsg: String?,

    /**
     * 伪装名称
     */
    @SerializedName("short_filter")
    val shortFilter: String?,

    /**
     * 客服链接
     */
    @SerializedName("service_link")
    val serviceLink: String?,

    /**
     * 群聊链接
     */
    @SerializedName("group_link")
    val groupLink: String?,

    /**
     * 抖音视频推荐伪装
     */
    @SerializedName("douyin_recommend_filter")
    val douyinRecommendFilter: String?,

    /**
     * 小视频推荐伪装
     */
    @SerializedName("short_recommend_filter")
    val shortRecommendFilter: String?,

    /**
     * 客服邮箱
     */
    @SerializedName("service_email")
    val email: String?,

    /**
     * CDN地址
     */
    @SerializedName("cdn_header")
    val cdnHeader: String?,

    /**
     * 上传主机地址
     */
    @SerializedName("upload_url")
    val uploadUrl: String?,

    /**
     * 上传凭证（token）
     */
    @SerializedName("upload_token")
    val uploadToken: String?,

    /**
     * 图片服务器地址
     */
    @SerializedName("upload_image_url")
    val uploadImageUrl: String?,

    /**
     * 文件服务器地址
     */
    @SerializedName("upload_file_url")
    val uploadFileUrl: String?,

    /**
     * 文件获取地址
     */
    @SerializedName("upload_file_query_url")
    val uploadFileQueryUrl: String?,

    /**
     * 上传图片大小限制
     */
    @SerializedName("upload_image_max_length")
    val imageMaxSize: Int,

    /**
     * 上传文件大小限制
     */
    @SerializedName("upload_file_max_length")
    val fileMaxSize: Int,

    /**
     * 广告页自动跳转
     */
    @SerializedName("ad_auto_jump")
    val autoJump: Boolean,

    /**
     * 是否开启图形验证
     */
    @SerializedName("is_verify")
    val isVerify: Boolean,

    /**
     * 广告展示时长
     */
    @SerializedName("ad_show_time")
    val time: Int = 5,
    /**
     * 广告位
     */
    @SerializedName("ad")
    val ad: List<AdBean>?,
    /**
     * 底部悬浮广告
     */
    @SerializedName("bottom_ad")
    val bottomAd: List<AdBean>?,

    /**
     * im聊天列表置顶图文
     */
    @SerializedName("im_msg_list_top")
    val imMsgListTop: List<AdBean>?,

    /**
     * im聊天顶部广告
     */
    @SerializedName("im_chat_top")
    val imChatTop: List<AdBean>?,

    /**
     * 多层广告
     */
    @SerializedName("layer")
    val layer: List<TypeAdBean>?,

    /**
     * 引导页/底部tab导航
     */
    @SerializedName("app_menu")
    val appMenu: List<AppMenu>?,

    /**
     * 社区顶部导航列表
     */
    @SerializedName("post_nav")
    val postNav: List<TopTabItem>?,

    /**
     * 视频排序列表信息
     */
    @SerializedName("video_sort")
    val videoSort: List<TopTabItem>?,

    /**
     * 小视频顶部tab列表
     */
    @SerializedName("short_nav")
    val shortNav: List<TopTabItem>?,

    /**
     * 短篇小说顶部tab列表
     */
    @SerializedName("novel_nav")
    val novelNav: List<TopTabItem>?,

    /**
     * 应用广场顶部tab列表
     */
    @SerializedName("app_nav")
    val appNav: List<TopTabItem>?,

    /**
     * 漫画顶部tab列表
     */
    @SerializedName("comics_nav")
    val comicsNav: List<TopTabItem>?,

    /**
     * 抖音快捷栏
     */
    @SerializedName("douyin_find_nav")
    val douyinFindNav: List<TopTabItem>?,

    /**
     * 动漫顶部tab列表
     */
    @SerializedName("cartoon_video_nav")
    val cartoonVideoNav: List<TopTabItem>?,

    /**
     * 暗网顶部tab列表
     */
    @SerializedName("dark_video_nav")
    val darkNav: List<TopTabItem>?,

    /**
     * 影视视频顶部tab列表
     */
    @SerializedName("normal_video_nav")
    val mediaNav: List<TopTabItem>?,

    /**
     * ai视频顶部tab列表
     */
    @SerializedName("ai_video_nav")
    val aiVideoNav: List<TopTabItem>? = null,

    /**
     * 网盘顶部tab列表
     */
    @SerializedName("resource_nav")
    val resourceNav: List<TopTabItem>?,

    @SerializedName("notice")
    val notice: String?,

    @SerializedName("account_login_tips")
    val accountLoginTips: String?,

    @SerializedName("movie_notice")
    val movieNotice: NoticeBean? = null,

    @SerializedName("post_notice")
    val postNotice: NoticeBean? = null,

    @SerializedName("token")
    val token: Token?,

    @SerializedName("domains")
    val domains: List<String>?,

    @SerializedName("withdraw_tips")
    val withdrawTips: String?,

    @SerializedName("dark_tips")
    val darkTips: String?,

    @SerializedName("open_ai")
    val openAi: String?,

    @SerializedName("webview_ai_url")
    val webViewAiUrl: String?,

    @SerializedName("customer_system_status")
    val customerUrl: String?,

    @SerializedName("entrance_display")
    val entrance_display: List<AppMenu>?,

    @SerializedName("wc_link")
    val wc_link: String?,

    @SerializedName("wc_banner")
    val wc_banner: String?,

    /**
     * p2p消息聊天系统相关配置
     */
    @SerializedName("im")
    val im: ImSystemConfig? = null
) : Parcelable {

    /**
     * 是否强制更新
     */
    val forceUpdate: Boolean
        get() = VersionUtils.isNewerVersion(minVersion ?: AppUtils.getAppVersionName(), AppUtils.getAppVersionName())

    /**
     * 是否需要更新
     */
    val needUpdate: Boolean
        get() = VersionUtils.isNewerVersion(version ?: AppUtils.getAppVersionName(), AppUtils.getAppVersionName())
}
