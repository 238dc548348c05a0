/*
 * Runs the novel player screen's actions, chosen by an integer kind, so one class serves as click
 * handler, data callback and setup step. The fallback branch takes the screen binding and wires
 * each button to a new NovelPlayCallback of the matching kind. Kinds 0 and 7 take a loaded
 * NovelItem and pass its content to musicControl together with a NovelPlaySupplier lambda. Kinds 3
 * and 4 move chapterIndex and fetch the neighbouring chapter.
 */
package com.media.blued_app.ui.mh.novel

import com.drarelia.analyticssdk.enums.ReadBehaviorEnum
import com.drake.brv.utils.linear
import com.talrorel.core.impl.transfer.TransferLazyProvider
import com.media.blued_app.databinding.ActivityNovelPlayBinding
import com.media.blued_app.dialog.AlarmDialog
import com.media.blued_app.dialog.SpeedDialog
import com.media.blued_app.entity.NovelItem
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ui.cache.CacheAdapterLambda
import com.media.blued_app.ui.mh.comics.ComicsActionHandler
import com.media.blued_app.ui.mine.ShareActivity

class NovelPlayCallback(
    private val activity: NovelPlayActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Content is an empty string when detail or content is null. Supplier kind 1
                // installs completion listener kind 0.
                val data = p1 as NovelItem
                activity.binding.txtName.text = data.detail?.name
                activity.musicControl?.prepareSource(
                    data.detail?.content.orEmpty(),
                    { NovelPlaySupplier(activity, 1).invoke() },
                    { TransferLazyProvider(28).invoke() }
                )
            }
            1 -> {
                activity.finish()
            }
            2 -> {
                ShareActivity.start(activity)
            }
            3 -> {
                // Kind 7 disables ivRewind at index 0, which keeps this step from going below
                // zero. The read event is tracked before the fetch starts.
                activity.chapterIndex = activity.chapterIndex -1
                activity.trackRead(ReadBehaviorEnum.PAGE_PREV)
                activity.fetchChapter(activity.chapters[activity.chapterIndex].id!!)
            }
            4 -> {
                // This mirrors kind 3: ivForward is disabled at chapters.size - 1, for example at
                // index 4 of 5 chapters.
                activity.chapterIndex = activity.chapterIndex + 1
                activity.trackRead(ReadBehaviorEnum.PAGE_NEXT)
                activity.fetchChapter(activity.chapters[activity.chapterIndex].id!!)
            }
            5 -> {
                AlarmDialog(
                    activity, { CacheAdapterLambda(16).invoke(it) }
                ).show()
            }
            6 -> {
                // The speed falls back to 1f when any link in the chain is null. The dialog
                // reports the chosen value through a kind 8 callback.
                val speed = activity.musicControl?.service?.mediaPlayer?.playbackParams?.speed ?: 1f

                SpeedDialog(activity, speed, NovelPlayCallback(activity,8)).show()
            }
            8 -> {
                val speed = p1 as Float
                activity.musicControl?.service?.mediaPlayer?.let {
                    // The params object is read, changed and assigned back, because changing the
                    // copy alone does not reach the player.
                    val playbackParams = it.playbackParams
                    playbackParams.setSpeed(speed)
                    it.playbackParams = playbackParams
                }

            }
            7 -> {
                val data = p1 as NovelItem
                val currentTitle = data.detail?.name
                activity.runOnUiThread(androidx.constraintlayout.motion.widget.DispatchRunnable(15, activity, currentTitle))
                val v = activity.binding
                // With one chapter, both skip buttons are off. With 3 chapters, index 0 turns
                // rewind off and forward on, and index 2 does the reverse.
                if (activity.chapters.size==1){
                    v.ivRewind.isEnabled =false
                    v.ivForward.isEnabled =false
                }else{
                    val idx = activity.chapterIndex
                    v.ivRewind.isEnabled = idx != 0
                    v.ivForward.isEnabled = idx < activity.chapters.size - 1
                }


                // This matches kind 0 except that supplier kind 2 swaps the two seek bar colors
                // and installs completion listener kind 1.
                activity.musicControl?.prepareSource(
                    data.detail?.content.orEmpty(),
                    { NovelPlaySupplier(activity, 2).invoke() },
                    { TransferLazyProvider(29).invoke() }
                )
            }
            else -> {

                // Any kind not matched above must receive the ActivityNovelPlayBinding, or this
                // cast throws.
                val view = p1 as ActivityNovelPlayBinding
                view.ivStart.showPauseState()


                view.titleLeftIcon.setDefaultDebounceClick(
                    NovelPlayCallback(
                        activity,
                        1
                    )
                )
                view.titleRight.setDefaultDebounceClick(
                    NovelPlayCallback(
                        activity,
                        2
                    )
                )


                view.rvChapter.linear().setAdapter(activity.unusedLazy.value)
                view.btnList.setDefaultDebounceClick { androidx.datastore.core.LambdaDispatcher(view, 26).invoke(it) }
                view.ivRewind.setDefaultDebounceClick(
                    NovelPlayCallback(
                        activity,
                        3
                    )
                )
                view.ivForward.setDefaultDebounceClick(
                    NovelPlayCallback(
                        activity,
                        4
                    )
                )
                view.btnAlarm.setDefaultDebounceClick(
                    NovelPlayCallback(
                        activity,
                        5
                    )
                )
                view.btnSpeed.setDefaultDebounceClick(
                    NovelPlayCallback(
                        activity,
                       6
                    )
                )

                view.seekBar.setProgressListener(NovelProgressListener(activity))
                view.ivStart.setDefaultDebounceClick(
                    ComicsActionHandler(3,activity,view)
                )
            }

        }
    }
}
