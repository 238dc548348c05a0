/*
 * Produces values for the novel player screen, chosen by an integer kind. These are the cover's
 * rotation animator, the seek bar setup passed to prepareSource, intent extras, the activity's
 * handler and service connection objects, and the chapter list adapter. Kinds 1 and 2 share their
 * steps and differ only in the seek bar's two colors and in the completion listener kind they
 * install.
 */
package com.media.blued_app.ui.mh.novel

import android.animation.ObjectAnimator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import com.drarelia.analyticssdk.enums.ReadBehaviorEnum
import com.drake.brv.BindingAdapter
import com.media.blued_app.adapter.ChapterAdapter
import com.media.blued_app.adapter.ClickActionHandler
import com.media.blued_app.ui.cache.CacheAdapterLambda
import net.bqmwdlcu.kkmhukqm.R

class NovelPlaySupplier(
    private val activity: NovelPlayActivity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val view = activity.binding
                // The cover turns once every 6000 ms, linearly and without end, so its speed stays
                // constant across repeats.
                val animator = ObjectAnimator.ofFloat(view.imgCover, "rotation", 0f, 360f)
                animator.duration = 6000
                animator.target = view.imgCover
                animator.repeatCount = Animation.INFINITE
                animator.interpolator = LinearInterpolator();
                animator
            }
            1 -> {

                // This starts the cover animator held by the activity.
                activity.initialLazy.value.start()

                val duration = activity.musicControl?.getDuration() ?: 100


                // The seek bar counts whole seconds, so 125400 ms gives a maximum of 125, while
                // the fallback of 100 gives 0.
                activity.binding.seekBar.setMaxProgress(duration / 1000)
                activity.binding.seekBar.setProgressBarHeight(4f)
                activity.binding.seekBar.cacheProgressBarHeight = 4.5f
                activity.binding.seekBar.setProgressBarColor(R.color.edit_hint_color)
                activity.binding.seekBar.setCacheProgressBarColor(R.color.colorAccent)
                activity.binding.seekBar.setTextBgColor(android.R.color.white)
                activity.binding.seekBar.setTextColor(android.R.color.black)
                activity.binding.seekBar.setTextSize(10)

                activity.updateProgress()

                // 最后一章播放完成时上报阅读完成
                activity.musicControl?.setOnCompletionListener(NovelPlayCompletionListener(activity,0))

                // VIEW is tracked every time this branch runs.
                activity.trackRead(ReadBehaviorEnum.VIEW)
            }
            2 -> {
                activity.initialLazy.value.start()

                var duration = activity.musicControl?.getDuration() ?: 100


                activity.binding.seekBar.setMaxProgress(duration / 1000)
                activity.binding.seekBar.setProgressBarHeight(4f)
                activity.binding.seekBar.cacheProgressBarHeight = 4.5f
                activity.binding.seekBar.setProgressBarColor(R.color.colorAccent)
                activity.binding.seekBar.setCacheProgressBarColor(R.color.edit_hint_color)
                activity.binding.seekBar.setTextBgColor(android.R.color.white)
                activity.binding.seekBar.setTextColor(android.R.color.black)
                activity.binding.seekBar.setTextSize(10)

                activity.updateProgress()

                // 最后一章播放完成时上报阅读完成
                activity.musicControl?.setOnCompletionListener(NovelPlayCompletionListener(activity,1))

                activity.trackRead(ReadBehaviorEnum.VIEW)
            }
            // This returns null when the extra is absent.
            3 -> activity.intent.getStringExtra("id")
            4 -> activity.intent.getStringExtra("parent")
            5 -> activity.WeakReferenceHandler()
            6 -> activity.NovelServiceConnection()
            else -> {
                // detailId must hold a non-null String, or the assertion throws. Clicks on
                // R.id.root go to ClickActionHandler kind 4.
                val adapter: BindingAdapter = ChapterAdapter((activity.detailId.value as String?)!!, null, false, CacheAdapterLambda(15))
                adapter.onFastClick(R.id.root, block = ClickActionHandler(activity, 4))
                adapter
            }
        }
    }
}
