/*
 * Turns a screen's class-name string into a code and a display label by looking it up in a fixed
 * table, and getPageInfo adds a fallback for names the table lacks. Several entries share one
 * pair, so different screens report as the same page; for example VideoDetailActivity and
 * LocalPlayerActivity both resolve to Play / 播放页. Lookups match the whole string exactly and
 * case-sensitively, so a key that differs even slightly falls through to the fallback.
 */
package com.media.blued_app.utils

/**
 * Maps a page class name to its (pageCode, pageName) pair.
 *
 * When a class is not in the map, both pageCode and pageName
 * are the given class name.
 */
object PageMapUtil {

    /**
     * Read-only table built once, when the object is first accessed; the first element of each
     * pair is the English code and the second the Chinese label. Keys must stay unique, because
     * mapOf keeps only the last pair given for a repeated key.
     */
    val pageMap: Map<String, Pair<String, String>> = mapOf(
        "WelcomeActivity" to ("StartPage" to "启动页"),
        "MainActivity" to ("Home" to "首页"),
        "SearchHomeActivity" to ("Search" to "搜索"),
        "TagsDetailsActivity" to ("TagInfoPage" to "标签详情"),
        "TagDetailsActivity" to ("TagInfoPage" to "标签详情"),
        "PostTagListActivity" to ("VideoTag" to "标签视频"),
        "VipActivity" to ("VipCenter" to "VIP中心"),
        "PostDetailsActivity" to ("DynamicDetails" to "动态详情"),
        "ChatActivity" to ("Chating" to "裸聊"),
        "SubscribeActivity" to ("Subscribe" to "订阅"),
        "MineInfoActivity" to ("EditInfo" to "编辑资料"),
        "CollectActivity" to ("MineLike" to "我的收藏"),
        "MyVideoActivity" to ("MineWorks" to "我的作品"),
        "MyPostActivity" to ("MineWorks" to "我的作品"),
        "HistoryActivity" to ("MineWatchHistory" to "观看历史"),
        "BuyActivity" to ("MineBuy" to "我的购买"),
        "WalletActivity" to ("UserWallet" to "用户钱包"),
        "BillActivity" to ("WalletDetails" to "钱包明细"),
        "ExchangeActivity" to ("WithDraw" to "提现"),
        "ShareActivity" to ("ShareAndSpread" to "分享推广"),
        "ShareRecordActivity" to ("SpreadData" to "推广数据"),
        "FansActivity" to ("Fans" to "粉丝"),
        "FansMoreActivity" to ("Fans" to "粉丝"),
        "ComicsDetailActivity" to ("ComicsDetail" to "漫画详情"),
        "ComicsReadActivity" to ("ComicsPlay" to "漫画阅读"),
        "ComicsMoreActivity" to ("ComicsStationAboutMores" to "漫画更多"),
        "ChapterActivity" to ("ComicsClassifyMore" to "漫画分类"),
        "NovelReadActivity" to ("FictionPlay" to "小说阅读"),
        "NovelPlayActivity" to ("FictionPlay" to "小说阅读"),
        "UpActivity" to ("UpAuth" to "博主认证"),
        "CertificationActivity" to ("ApplyBlogger" to "博主申请"),
        "ImageMoreActivity" to ("PortrayPictureMore" to "写真更多"),
        "RankActivity" to ("Charts" to "排行榜"),
        "TiktokActivity" to ("ShortVideoPlay" to "短视频播放"),
        "ShortActivity" to ("ShoartVideoTag" to "短视频标签"),
        "PushVideoActivity" to ("VideoPoster" to "视频发布"),
        "PushActivity" to ("ReleasePage" to "发布"),
        "WebActivity" to ("ActivityIframe" to "活动外部页"),
        "AppStoreActivity" to ("AdApps" to "应用推广页"),
        "VideoDetailActivity" to ("Play" to "播放页"),
        "LocalPlayerActivity" to ("Play" to "播放页"),
        "AIFaceActivity" to ("AiNewPage" to "AI功能"),
        "AIClothingActivity" to ("AiNewPage" to "AI功能"),
        "CacheActivity" to ("MineWatchHistory" to "观看历史"),
        "SignInActivity" to ("Login" to "登录"),
        "RetrieveActivity" to ("BindMobile" to "绑定手机号"),
        "BindParentActivity" to ("MineSpread" to "我的推广"),
        "NickNameActivity" to ("EditInfo" to "编辑资料"),
        "ScanActivity" to ("ActivityCenter" to "活动中心"),
    )

    /**
     * Never returns null: an unknown name fills both slots, so getPageInfo("FooActivity") gives
     * ("FooActivity", "FooActivity") while getPageInfo("MainActivity") gives ("Home", "首页").
     */
    @JvmStatic
    fun getPageInfo(target: String): Pair<String, String> =
        pageMap[target] ?: (target to target)
}
