/*
 * Plays one video, remote or local, in a looping GSYVideoPlayer tied to the activity lifecycle.
 * The start helper passes the source in the url extra and a flag in bool. initView resolves a bare
 * local path to an absolute one, sets a protocol whitelist on the shared manager, builds the
 * player and starts playback after 400 ms. Rotation stays off until the video is prepared, and
 * back first leaves full-screen before closing.
 */
package com.media.blued_app.ui.cache

import android.content.Context
import android.content.Intent
import android.view.View

import com.media.blued_app.databinding.ActivityLocalPlayerBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.im.ImAttachmentUrlUtil
import com.media.common.base.core.BaseActivity
import com.media.common.base.util.ToastUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import java.io.File

class LocalPlayerActivity : BaseActivity<ActivityLocalPlayerBinding>() {
    private val sourceUrl by lazy { intent.getStringExtra("url").orEmpty() }
    private val localFileEnabled by lazy { intent.getBooleanExtra("bool", false) }

    lateinit var orientationUtils: OrientationUtils

    /**
     * Back restores portrait first; if window full-screen was showing, backFromWindowFull returns
     * true and the activity stays open.
     */
    override fun onBackPressed() {
        orientationUtils.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    fun enableSwipeBack(): Boolean = true

    override fun initView() {
        if (sourceUrl.isEmpty()) {
            ToastUtil.toast("资源出错")
            finish()
            return
        }

        var resolvedSource = sourceUrl.trim()
        // Only a plain path, with the flag set and not counted remote, is checked on disk; a
        // missing file leaves the trimmed string unchanged.
        if (!resolvedSource.startsWith("content://") &&
            !resolvedSource.startsWith("file://") &&
            localFileEnabled &&
            !ImAttachmentUrlUtil.isRemoteUrl(resolvedSource)
        ) {
            val resource = File(resolvedSource)
            if (resource.exists()) {
                resolvedSource = resource.absolutePath
            }
        }

        val useLocalFile = !ImAttachmentUrlUtil.isRemoteUrl(resolvedSource)
        val optionModelList: MutableList<VideoOptionModel> = ArrayList()
        // Adds a protocol_whitelist option naming file, crypto and network protocols; set on the
        // shared manager instance, it stays for later videos too.
        optionModelList.add(
            VideoOptionModel(
                1,
                "protocol_whitelist",
                "crypto,file,http,https,tcp,tls,udp"
            )
        )
        GSYVideoManager.instance().setOptionModelList(optionModelList)

        if (useLocalFile) {
            CacheFactory.setCacheManager(ProxyCacheManager::class.java)
        }

        orientationUtils = OrientationUtils(this, binding.fullPlayer)
        // Rotation is enabled in onPrepared, so the screen cannot turn before the video is ready.
        orientationUtils.isEnable = false

        GSYVideoOptionBuilder()
            .setShowFullAnimation(true)
            .setNeedLockFull(true)
            .setAutoFullWithSize(true)
            .setStartAfterPrepared(true)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    orientationUtils.isEnable = true
                }

                // Leaving full-screen also restores portrait orientation.
                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    orientationUtils.backToProtVideo()
                }
            })
            .build(binding.fullPlayer)

        binding.btnReplay.setDefaultDebounceClick {
            binding.flReplay.visibility = View.GONE
            binding.fullPlayer.startPlayLogic()
        }

        // These setters repeat the builder's flags except full animation, which is now turned off
        // after build.
        val player = binding.fullPlayer
        player.setLooping(true)
        player.setShowFullAnimation(false)
        player.setNeedLockFull(true)
        player.setAutoFullWithSize(true)

        player.fullscreenButton.setDefaultDebounceClick {
            orientationUtils.resolveByClick()
        }

        player.setUp(resolvedSource, useLocalFile, "")
        // The 400 ms delay runs on the player view's message queue after setUp.
        player.postDelayed({ player.startPlayLogic() }, 400)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * The url and bool keys must match the lazy readers above; an empty url makes initView
         * toast and finish.
         */
        fun start(context: Context, url: String, localFileEnabled: Boolean) {
            val intent = Intent(context, LocalPlayerActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("bool", localFileEnabled)
            context.startActivity(intent)
        }
    }
}
