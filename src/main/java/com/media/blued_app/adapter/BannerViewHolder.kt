/*
 * Keeps a banner's ImageView and the last url loaded into it. BannerAdapterImp uses that url to
 * skip repeat loads.
 */
package com.media.blued_app.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view){
    lateinit var imageView: ImageView
    var imageUrl:String?=null
}
