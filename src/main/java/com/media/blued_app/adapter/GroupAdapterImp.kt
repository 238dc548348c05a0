/*
 * Shows VipItem entries in a banner, each with a cover image and an optional live countdown text.
 * onCreateHolder inflates the row and keeps its views on a GroupViewHolder. onBindView cancels
 * that holder's previous countdown, records the new item as bound, and launches a once-a-second
 * coroutine in the given lifecycle scope. Each tick saves the remaining seconds on the item and
 * updates the views only while the holder still shows that item. formatCardTips turns the seconds
 * into clock text inside the tip.
 */
package com.media.blued_app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import com.media.blued_app.entity.VipItem
import com.media.blued_app.ext.loadImage
import com.youth.banner.adapter.BannerAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import net.bqmwdlcu.kkmhukqm.R

class GroupAdapterImp(
    context: Context,
    val scope: LifecycleCoroutineScope,
    mDatas: List<VipItem>?
) : BannerAdapter<VipItem, GroupViewHolder>(mDatas) {


    override fun onBindView(
        holder: GroupViewHolder,
        data: VipItem,
        position: Int,
        size: Int
    ) {
        // 取消上一个协程
        holder.countdownJob?.cancel()

        // 绑定当前item
        holder.boundItem = data

        // The countdown runs only when hasTimePlaceholder() is true and seconds remain; a zero or
        // negative cardTime hides the text.
        if (data.hasTimePlaceholder() && data.cardTime > 0) {
            var remainingTime = data.cardTime

            holder.timeText?.visibility = View.VISIBLE
            holder.timeText?.text = formatCardTips(remainingTime, data.cardTips)

            // The job is stored on the holder so that the next bind of this holder can cancel it
            // before starting another.
            holder.countdownJob = scope.launch {
                while (remainingTime > 0) {
                    delay(1000)
                    // coerceAtLeast keeps the value from going below zero, and the loop ends once
                    // it reaches 0.
                    remainingTime = (remainingTime - 1).coerceAtLeast(0)
                    // The value is written back to the item, so a later rebind resumes from the
                    // remaining time instead of the original value.
                    data.cardTime = remainingTime

                    // 只有当前这个item没被复用才更新UI
                    if (holder.boundItem === data) {
                        // At zero, the text is hidden instead of showing 00:00.
                        if (remainingTime > 0) {
                            holder.timeText?.text =
                                formatCardTips(remainingTime, data.cardTips)
                        } else {
                            holder.timeText?.visibility = View.GONE
                        }
                    }
                }
            }
        } else {
            holder.timeText?.visibility = View.GONE
        }

        holder.coverImage?.loadImage(data.img)
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupViewHolder {
        // attachToRoot is false because the banner attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_group, parent, false)
        val holder = GroupViewHolder(view)
        holder.coverImage = view.findViewById(R.id.img_cover)
        holder.timeText = view.findViewById(R.id.tv)
        return holder
    }

    /**
     * For example, 45 gives 00:45, 125 gives 02:05 and 3725 gives 01:02:05; zero or below gives
     * 00:00.
     */
    fun formatCardTips(seconds: Int, tips: String?): String {
        val formatted = when {
            seconds <= 0 -> "00:00"
            seconds < 60 -> String.format(Locale.getDefault(), "00:%02d", seconds % 60)
            seconds < 3600 -> String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
            else -> String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60)
        }

        // A null tips value returns an empty string, and a tip without {time} comes back
        // unchanged.
        return tips?.replace("{time}", formatted) ?: ""
    }
}
