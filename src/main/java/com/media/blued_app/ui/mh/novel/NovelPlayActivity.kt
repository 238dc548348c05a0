package com.media.blued_app.ui.mh.novel

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import com.amazonaws.regions.a_2
import com.drarelia.analyticssdk.core.AnalyticsSdk
import com.drarelia.analyticssdk.entity.NovelEvent
import com.drarelia.analyticssdk.enums.ReadBehaviorEnum
import com.media.blued_app.databinding.ActivityNovelPlayBinding
import com.media.blued_app.entity.ChapterItem
import com.media.blued_app.entity.NovelItem
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.blued_app.service.AudioService
import com.media.common.base.Configs
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import com.media.common.base.util.AnalyticsUtil
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class NovelPlayActivity : BaseActivity<ActivityNovelPlayBinding>() {
    companion object {

        fun start(context: Context, id: String?, parentId: String) {
            val intent = Intent(context, NovelPlayActivity::class.java)
            intent.putExtra("id",id)
            intent.putExtra("parent",parentId)
            context.startActivity(intent)
        }
    }

    override fun keepScreenOn(): Boolean {
       return true
    }

    override fun hasActionBar(): Boolean {
        return false
    }

    override fun isVideoMode(): Boolean {
       return false
    }

    override fun initView() {
        val seekBar = binding.seekBar
        seekBar.setOnProgressListener(NovelProgressListener(this))
        binding.btnPrev.setOnClickListener {
            // Clamps at the first chapter. Starting from -1 this also lands on 0.
            chapterIndex = max(0, chapterIndex - 1)
            trackRead(ReadBehaviorEnum.NOVEL_CHAPTER_CLICK_NEXT)
            chapters.getOrNull(chapterIndex)?.let { fetchChapter(it.id) }
        }
        binding.btnNext.setOnClickListener {
            // Clamps at the last chapter. With an empty list, size-1 is -1, so the index becomes
            // -1 and getOrNull fetches nothing.
            chapterIndex = min(chapters.size-1, chapterIndex + 1)
            trackRead(ReadBehaviorEnum.NOVEL_CHAPTER_CLICK_NEXT)
            chapters.getOrNull(chapterIndex)?.let { fetchChapter(it.id) }
        }
    }

    var musicControl: AudioService.MusicControl?=null
    var videoDetail : VideoDetail? = null
    var chapterIndex = -1
    val chapters: MutableList<ChapterItem> by lazy {
        mutableListOf()
    }
    private val novelId by lazy {
        intent.getStringExtra("id")
    }
    private val detailId by lazy {
        intent.getStringExtra("parent")
    }

    private val handler by lazy {
        WeakReferenceHandler()
    }

    private val service by lazy {
        object : ServiceConnection{
            override fun onServiceDisconnected(p0: ComponentName?) {
                musicControl = null
            }

            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                val musicBind = service as AudioService.MusicControl
                musicControl = musicBind
            }

        }
    }

    override fun initPlayer() {
        // BIND_AUTO_CREATE starts the service if needed. musicControl stays null until
        // onServiceConnected runs.
        bindService(Intent(this, AudioService::class.java),service, Context.BIND_AUTO_CREATE)
        retry()
    }

    @OptIn(ExperimentalCoroutinesApi::class, ExperimentalStdlibApi::class)
    override fun retry() {
        val detailParams = HashMap<String, Any>()
        detailId?.let { detailParams["id"] = it }
        // The chapter request starts only after the detail is parsed. A newer detail cancels a
        // chapter request still in flight.
        a_2.t(detailParams, "novel/detail").map { body ->
            AesResponseBodyConverter<VideoDetail>(
                a_2.g(VideoDetail::class.java, Configs.gson),
                typeOf<VideoDetail>().javaType
            ).convert(body) as VideoDetail
        }.flatMapLatest { detail ->
            runOnUiThread {
                videoDetail = detail
                binding.txtName.text = detail.name
            }
            val chapterParams = HashMap<String, Any>()
            novelId?.let { chapterParams["id"] = it }
            a_2.t(chapterParams, "novel/chapterDetail").map { body ->
                AesResponseBodyConverter<NovelItem>(
                    a_2.g(NovelItem::class.java, Configs.gson),
                    typeOf<NovelItem>().javaType
                ).convert(body) as NovelItem
            }
        }.lifecycle(this){
            // Prefers iosUrl and falls back to mzUrl.
            val url = it.iosUrl?:it.mzUrl
            // The listener is set before the file is handed over, so it applies to this load.
            musicControl?.setOnPreparedListener { player ->
                handler.sendEmptyMessage(1)
                // The duration is in milliseconds and the bar is in seconds, so 185000 becomes
                // 185.
                binding.seekBar.setMax(player.duration / 1000)
                val size = chapters.size
                // chapterIndex is zero-based, so 2 shows as 3. Before any chapter is picked it
                // shows 0.
                val sizeIndex = chapterIndex+1
                binding.txtTitle.setScrollText((sizeIndex).toString(),(size).toString())
                loaded = true
                musicControl?.start()
            }
            musicControl?.playAudioByFileName(url)
        }
    }

    var loaded = false

    fun trackRead(rbe: ReadBehaviorEnum) {
        // Nothing is tracked until the novel detail has loaded.
        val v = videoDetail?:return
        // Prefers the "parent" extra, then the detail's id. No event is sent if both are null.
        val novelId = detailId?:v.id?:return
        val size = chapters.size
        // One-based chapter number. Before any chapter is picked the index is -1, so this reports
        // chapter 1.
        val cIndex = (chapterIndex + 1).takeIf { it>0 }?: 1
        // Guards the division when the list is empty. Example: chapterIndex 2 of 8 gives cIndex 3
        // and progress 3*100/8 = 37.
        val progress = if(size <= 0) 0 else(cIndex*100/size).coerceIn(0,100)
        val chapter = chapters.getOrNull(chapterIndex)
        val (cat1, cat2) = v.tagIdName
        val event = NovelEvent(
            novelId,
            v.name ?: "",
            v.id ?: "",
            v.categoryName ?: v.category ?: "",
            cat1,
            cat2,
            progress,
            cIndex,
            rbe,
            novelId,
            "",
            chapter?.id ?: this.novelId ?: "",
            chapter?.name ?: binding.txtName.text?.toString() ?: ""
        )
        AnalyticsUtil.applyAppVersion()
        AnalyticsSdk.getInstance().track(event)
        AnalyticsUtil.flush2()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops pending refreshes so the one-second loop cannot touch views after destroy.
        handler.removeCallbacksAndMessages(null)
        unbindService(service)
    }

    override fun onResume() {
        super.onResume()
        // The refresh loop is restarted only once the service is bound.
        musicControl?.let {
            handler.sendEmptyMessage(1)
        }
    }

    inner class WeakReferenceHandler : Handler(Looper.getMainLooper()) {
        private val weakReference = WeakReference(this@NovelPlayActivity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Skips the message if the activity has already been collected.
            val activity = weakReference.get() ?: return
            when (msg.what) {
                // periodic playback progress refresh
                1 -> {
                    activity.updateProgress()
                }

            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun fetchChapter(id: String?) {
        val params = HashMap<String, Any>()
        // A null id sends the request with no "id" parameter.
        id?.let { params["id"] = it }
        a_2.t(params, "novel/chapterDetail").map { body ->
            AesResponseBodyConverter<NovelItem>(
                a_2.g(NovelItem::class.java, Configs.gson),
                typeOf<NovelItem>().javaType
            ).convert(body) as NovelItem
        }.lifecycle(this) {
            musicControl?.playAudioByFileName(it.iosUrl ?: it.mzUrl)
        }
    }

    fun updateProgress() {
        val controller = musicControl
        // Falls back to 0 when no service or player is available.
        val position = controller?.service?.mediaPlayer?.currentPosition ?: 0
        binding.seekBar.setProgress((position) / 1000)
        binding.seekBar.setSecondProgress((position) / 1000)
        // This reschedules itself every second. The loop stops only when onDestroy removes the
        // queued messages.
        handler.sendEmptyMessageDelayed(1,1000)
    }


}
