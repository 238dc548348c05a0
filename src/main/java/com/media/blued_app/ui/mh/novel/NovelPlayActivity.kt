/*
 * Plays a novel chapter through the bound AudioService and keeps the screen in step with it.
 * onCreate binds the service. When the service connects, the MusicControl binder is stored and
 * retry asks for the novel's detail and the chapter's detail, passing each result to its own
 * callback. A main-looper handler then refreshes the seek bar once a second; onResume starts that
 * loop and onDestroy stops it and unbinds. trackRead turns videoDetail, chapters and chapterIndex
 * into a NovelEvent for analytics.
 */
package com.media.blued_app.ui.mh.novel

import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import com.amazonaws.regions.a_2
import com.drarelia.analyticssdk.core.AnalyticsSdk
import com.drarelia.analyticssdk.entity.NovelEvent
import com.drarelia.analyticssdk.enums.ReadBehaviorEnum
import com.media.blued_app.adapter.ChapterAdapter
import com.media.blued_app.databinding.ActivityNovelPlayBinding
import com.media.blued_app.entity.ChapterItem
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.service.AudioService
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import com.media.common.base.util.AnalyticsUtil
import java.lang.ref.WeakReference

class NovelPlayActivity : BaseActivity<ActivityNovelPlayBinding>() {
    companion object {

        /**
         * A null id is still put as the "id" extra, so it reads back as null and its requests go
         * out without an id.
         */
        fun start(context: Context, id: String?, parentId: String) {
            val intent = Intent(context, NovelPlayActivity::class.java)
            intent.putExtra("id",id)
            intent.putExtra("parent",parentId)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        NovelPlayCallback(this, 9).invoke(binding)
    }

    var musicControl: AudioService.MusicControl?=null
    var videoDetail : VideoDetail? = null
    /**
     * The value -1 means no chapter is chosen yet; trackRead then reports chapter 1.
     */
    var chapterIndex = -1
    val chapters: MutableList<ChapterItem> by lazy {
        mutableListOf()
    }

    fun chapterList(): MutableList<ChapterItem> = chapters
    /** The chapter to play ("id" extra). */
    val novelId = lazy(NovelPlaySupplier(this, 3))
    /** The novel ("parent" extra). */
    val detailId = lazy(NovelPlaySupplier(this, 4))

    /** The cover's endless turn, started once a chapter is prepared. */
    @Suppress("UNCHECKED_CAST")
    val initialLazy = lazy(NovelPlaySupplier(this, 0)) as Lazy<ObjectAnimator>

    /** The chapter list of the drawer. */
    @Suppress("UNCHECKED_CAST")
    val unusedLazy = lazy(NovelPlaySupplier(this, 7)) as Lazy<ChapterAdapter>

    @Suppress("UNCHECKED_CAST")
    private val handler = lazy(NovelPlaySupplier(this, 5)) as Lazy<WeakReferenceHandler>

    @Suppress("UNCHECKED_CAST")
    private val service = lazy(NovelPlaySupplier(this, 6)) as Lazy<NovelServiceConnection>

    /** Keeps musicControl while the audio service is bound. */
    inner class NovelServiceConnection : ServiceConnection {
        override fun onServiceDisconnected(p0: ComponentName?) {
            musicControl = null
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Any binder other than AudioService.MusicControl makes this cast throw.
            musicControl = service as AudioService.MusicControl
            // The chapter is loaded once the player can take it.
            retry()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BIND_AUTO_CREATE starts the service if it is not running. Loading waits for
        // onServiceConnected, so retry runs only once musicControl is set.
        bindService(Intent(this, AudioService::class.java), service.value, Context.BIND_AUTO_CREATE)
    }

    /** Loads the novel's detail (chapter list) and then the chapter to play. */
    override fun retry() {
        val detailParams = HashMap<String, Any>()
        (detailId.value as String?)?.let { detailParams["id"] = it }
        VideoDetailFlow(a_2.t(detailParams, "novel/detail")).lifecycle(this, {
            androidx.constraintlayout.motion.widget.DispatchRunnable(16, this, it).run()
        })
        val chapterParams = HashMap<String, Any>()
        (novelId.value as String?)?.let { chapterParams["id"] = it }
        ChapterDetailFlow(a_2.t(chapterParams, "novel/chapterDetail")).lifecycle(this, {
            NovelPlayCallback(this, 0).invoke(it)
        })
    }

    var completeTracked = false

    fun trackRead(rbe: ReadBehaviorEnum) {
        // Nothing is sent until videoDetail is set. The novel id comes from the "parent" extra
        // first and falls back to the detail's own id; if both are null, the event is dropped.
        val v = videoDetail?:return
        val novelId = detailId.value as String? ?: v.id ?: return
        val size = chapters.size
        // This is the 1-based chapter number, so an index of -1 or 0 both give 1.
        val cIndex = (chapterIndex + 1).takeIf { it>0 }?: 1
        // Progress is a whole percent of the chapters reached. For example, index 2 of 10 chapters
        // gives cIndex 3 and progress 30. An empty list gives 0, which avoids dividing by zero.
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
            chapter?.id ?: this.novelId.value as String? ?: "",
            chapter?.name ?: binding.txtName.text?.toString() ?: ""
        )
        AnalyticsUtil.applyAppVersion()
        AnalyticsSdk.getInstance().track(event)
        AnalyticsUtil.flush2()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing all queued messages ends the one-second refresh loop, so no update reaches the
        // binding after destroy.
        handler.value.removeCallbacksAndMessages(null)
        unbindService(service.value)
    }

    override fun onResume() {
        super.onResume()
        musicControl?.let {
            // This starts the refresh loop only when the service is already bound; on the first
            // launch the service is not yet bound here.
            handler.value.sendEmptyMessage(1)
        }
    }

    inner class WeakReferenceHandler : Handler(Looper.getMainLooper()) {
        private val weakReference = WeakReference(this@NovelPlayActivity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // A message that arrives after the activity has been collected is ignored.
            val activity = weakReference.get() ?: return
            when (msg.what) {
                // periodic playback progress refresh
                1 -> {
                    activity.updateProgress()
                }

            }
        }
    }

    /** Loads the chapter [id] and plays it (NovelPlayCallback kind 7). */
    fun fetchChapter(id: String?) {
        val params = HashMap<String, Any>()
        // A null id sends the request without an id.
        id?.let { params["id"] = it }
        RetryChapterFlow(a_2.t(params, "novel/chapterDetail")).lifecycle(this, {
            NovelPlayCallback(this, 7).invoke(it)
        })
    }

    fun updateProgress() {
        val controller = musicControl
        // The player position is in milliseconds and the seek bar counts seconds. For example,
        // 65400 ms shows as 65. With no player, the bar shows 0.
        val position = controller?.service?.mediaPlayer?.currentPosition ?: 0
        binding.seekBar.setProgress((position) / 1000)
        binding.seekBar.setSecondProgress((position) / 1000)
        // Each update queues the next one, so a single message keeps the loop running until
        // onDestroy removes it.
        handler.value.sendEmptyMessageDelayed(1,1000)
    }


}
