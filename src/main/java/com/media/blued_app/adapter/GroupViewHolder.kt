/*
 * Holds the views found once in onCreateHolder, the running countdown job, and the item last
 * bound. The adapter compares that item by identity before each countdown update.
 */
package com.media.blued_app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.media.blued_app.entity.VipItem
import kotlinx.coroutines.Job

class GroupViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    var timeText: TextView? = null
    var coverImage: ShapeableImageView? = null
    var countdownJob: Job? = null
    var boundItem: VipItem? = null  // 绑定数据，防止串数
}
