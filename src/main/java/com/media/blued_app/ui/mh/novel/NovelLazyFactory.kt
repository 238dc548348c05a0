/*
 * Builds one value per call, picked by caseIndex: fresh empty containers, matrices, live data and
 * sets, values read from GlobalData, matching lists of tab titles and fragments, a configured
 * Gson, and kotlinx serializers. Each invoke creates new objects, so two calls with the same index
 * never share a mutable instance. The file-level suppression lets the code reach the serializers
 * in kotlinx.serialization.internal that the last two branches use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.media.blued_app.ui.mh.novel

import android.graphics.Matrix

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.media.blued_app.GlobalData
import com.media.blued_app.bean.PostType
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.dialog.UploadDialog
import com.media.blued_app.ui.common.CollectImageFragment
import com.media.blued_app.ui.common.CollectPostItemFragment
import com.media.blued_app.ui.common.HistoryFragment
import com.media.blued_app.ui.mine.child.MyPostActivity
import com.media.blued_app.ui.shortvideo.FollowShortFragment
import com.media.blued_app.ui.shortvideo.ShortDramaTiktokFragment
import com.media.blued_app.ui.shortvideo.TiktokFragment
import com.media.common.base.serializer.BoolSerializer

import io.ktor.http.CookieEncoding
import io.ktor.util.collections.ConcurrentSet

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * Shared factory for lazily created values; [caseIndex] selects which value is built.
 */
class NovelLazyFactory(val caseIndex: Int) : () -> Any? {
    /**
     * Any index not matched below, including negatives and anything above 28, falls through to the
     * map serializer in the else branch.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                ArrayList<Any>()
            }

            1 -> {
                ArrayList<Any>()
            }

            2 -> {
                Unit
            }

            3 -> {
                // The user info is read when this branch runs, so later changes in GlobalData are
                // not reflected in the returned value.
                GlobalData.getUserInfo2()
            }

            4 -> {
                // Nine titles, which line up by position with the nine fragments built in case 5.
                listOf("视频", "短剧", "短视频", "漫画", "小说", "黄游", "帖子", "种子", "AI定制")
            }

            5 -> {
                // Each entry passes an endpoint path with a SearchType or PostType. The final bare
                // Fragment() fills the ninth slot, so this list has the same length as the titles
                // of case 4.
                listOf(
                    HistoryFragment.newInstance("movie/buyLogs", SearchType.Video),
                    HistoryFragment.newInstance("movie/buyLogs", SearchType.Short),
                    HistoryFragment.newInstance("movie/buyLogs", SearchType.Douyin),
                    HistoryFragment.newInstance("comics/buyLogs", SearchType.Comics),
                    HistoryFragment.newInstance("novel/buyLogs", SearchType.Novel),
                    CollectImageFragment.newInstance("post/buyLogs", PostType.Game),
                    CollectPostItemFragment.newInstance("post/buyLogs", PostType.Posts),
                    CollectPostItemFragment.newInstance("post/buyLogs", PostType.Bt),
                    Fragment()
                )
            }

            6 -> {
                // Eight titles, which match the eight favorite fragments of case 7 by position;
                // unlike case 4 there is no ninth entry.
                listOf("视频", "短剧", "短视频", "漫画", "小说", "黄游", "帖子", "种子")
            }

            7 -> {
                listOf(
                    HistoryFragment.newInstance("movie/favorite", SearchType.Video),
                    HistoryFragment.newInstance("movie/favorite", SearchType.Short),
                    HistoryFragment.newInstance("movie/favorite", SearchType.Douyin),
                    HistoryFragment.newInstance("comics/favorite", SearchType.Comics),
                    HistoryFragment.newInstance("novel/favorite", SearchType.Novel),
                    CollectImageFragment.newInstance("post/favorite", PostType.Game),
                    CollectPostItemFragment.newInstance("post/favorite", PostType.Posts),
                    CollectPostItemFragment.newInstance("post/favorite", PostType.Bt)
                )
            }

            8 -> {
                // Five titles for the five history fragments of case 9.
                listOf("视频", "短剧", "短视频", "漫画", "小说")
            }

            9 -> {
                listOf(
                    HistoryFragment.newInstance("movie/history", SearchType.Video),
                    HistoryFragment.newInstance("movie/history", SearchType.Short),
                    HistoryFragment.newInstance("movie/history", SearchType.Douyin),
                    HistoryFragment.newInstance("comics/history", SearchType.Comics),
                    HistoryFragment.newInstance("novel/history", SearchType.Novel)
                )
            }

            10 -> {
                // An array rather than a list, holding three labels that pair with the three
                // fragments of case 11.
                arrayOf("已发布", "待审核", "未通过")
            }

            11 -> {
                listOf(
                    MyPostActivity.MyPostFragment.newInstance("1"),
                    MyPostActivity.MyPostFragment.newInstance("0"),
                    MyPostActivity.MyPostFragment.newInstance("2")
                )
            }

            12 -> {
                UploadDialog()
            }

            13 -> {
                // Falls back to an empty list when either the system info or its nav field is
                // null, so callers always get a non-null list; cases 15, 23 and 24 do the same
                // with other nav fields.
                GlobalData.getSystemInfo()?.resourceNav ?: emptyList<TopTabItem>()
            }

            14 -> {
                listOf(FollowShortFragment(), TiktokFragment(), ShortDramaTiktokFragment())
            }

            15 -> {
                GlobalData.getSystemInfo()?.douyinFindNav ?: emptyList<TopTabItem>()
            }

            16 -> {
                // Returns the flag's value at the moment of the call, not a live view of it.
                GlobalData.defaultTiktokBody.isDramaMode
            }

            17 -> {
                Matrix()
            }

            18 -> {
                Matrix()
            }

            19 -> {
                MutableLiveData<Any>()
            }

            20 -> {
                MutableLiveData<Any>()
            }

            21 -> {
                MutableLiveData<Any>()
            }

            22 -> {
                IntArray(2)
            }

            23 -> {
                GlobalData.getSystemInfo()?.cartoonVideoNav ?: emptyList<TopTabItem>()
            }

            24 -> {
                GlobalData.getSystemInfo()?.shortNav ?: emptyList<TopTabItem>()
            }

            25 -> {
                // Dates are parsed and written with the fixed pattern below, and Boolean values go
                // through BoolSerializer instead of Gson's default handling.
                GsonBuilder().apply {
                    setDateFormat("yyyy-MM-dd HH:mm:ss")
                    registerTypeAdapter(Boolean::class.java, BoolSerializer())
                }.create()
            }

            26 -> {
                ConcurrentSet<Any>()
            }

            27 -> {
                ConcurrentSet<Any>()
            }

            28 -> {
                // The serial name is given explicitly, together with every CookieEncoding constant
                // from values().
                EnumSerializer("io.ktor.http.CookieEncoding", CookieEncoding.values())
            }

            else -> LinkedHashMapSerializer(StringSerializer, ListSerializer(StringSerializer))
        }
    }
}
