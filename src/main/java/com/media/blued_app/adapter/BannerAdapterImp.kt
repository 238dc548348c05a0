/*
 * Banner pager adapter that shows each item in a full-size ImageView and loads it with
 * loadBannerImage. The holder remembers the last item string it loaded, so rebinding a page skips
 * a reload unless the image is missing.
 */
package com.media.blued_app.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import com.media.blued_app.ext.loadBannerImage

class BannerAdapterImp(
    list: ArrayList<Any?>,
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    val adjustViewBounds: Boolean = false
) : com.youth.banner.adapter.BannerAdapter<Any, BannerViewHolder>(list) {
    /**
     * The Int is not used. This form keeps CENTER_CROP and no view-bound adjustment.
     */
    constructor( i:Int, list: ArrayList<Any?>) : this(list=list)
    override fun onBindView(
        holder: BannerViewHolder,
        data: Any,
        position: Int,
        pageSize: Int
    ) {
        // An item whose toString is blank is skipped, and the holder keeps whatever image it
        // showed before.
        data.toString().takeIf {
            !it.isNullOrBlank()
        }?.run {
            // If the url is already set and a drawable is showing, nothing happens. If the
            // drawable is null, for example after a failed load, the same url is loaded again.
            val imageUrlAlreadySet = holder.imageUrl == this
            val mImageView = holder.imageView
            val imageNotLoadedYet = mImageView.drawable == null
            // Reload only when the url changed or nothing is shown yet
            if (!imageUrlAlreadySet || imageNotLoadedYet) {
                holder.imageUrl = this
                mImageView.loadBannerImage(data)
            }
        }
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder {
        val imageView = ImageView(parent.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        imageView.scaleType = scaleType
        // With adjustViewBounds the image may not fill the page, so the black background fills the
        // rest.
        if(adjustViewBounds) {
            imageView.adjustViewBounds = true
            imageView.setBackgroundColor(Color.BLACK)
        }
        val holder = BannerViewHolder(imageView)
        holder.imageView = imageView
        return holder
    }
}
