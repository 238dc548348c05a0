/*
 * Holds one Gson-mapped, Parcelable playback line and picks which stream address to play based on
 * codec and device support. getRealUrl prefers full streams over previews, and it takes HEVC only
 * when the caller allows it and HevcCapability.instance reports support. getPreviewPlayUrl applies
 * the same HEVC rule to preview addresses alone. h264PlayUrl and h265PlayUrl each fall back from
 * the main address to the preview address for one codec, and isH265Preferred builds on
 * h265PlayUrl.
 */
package com.media.blued_app.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.media.blued_app.utils.HevcCapability
import kotlinx.parcelize.Parcelize
import net.media.app.R

@Parcelize
class VideoLine(
    @SerializedName("id") val id: String?,
    @SerializedName("is_new") val isNew: Boolean,
    @SerializedName("is_selected") val isSelected: Boolean,
    @SerializedName("name") val name: String?,
    @SerializedName("pay_type") val payType: String?,
    @SerializedName("money") val money: String?,
    @SerializedName("preview_m3u8_url") val previewUrl: String?,
    @SerializedName("m3u8_url") val url: String?,
    @SerializedName("max_preview_time") val maxPreviewTime: Int = 0,
    @SerializedName("hevc_m3u8_url") val h265Url: String? = null,
    @SerializedName("hevc_preview_m3u8_url") val previewH265Url: String? = null,
    @SerializedName("is_watch") val isWatch: Boolean = false,
    @SerializedName("type") val type: String? = null,
    @SerializedName("fee") val fee: String? = null,
    @SerializedName("is_unlock") var isUnlock: String? = null
) : Parcelable {
    /**
     * Maps payType to a resource id; "free", any unmatched value and null all yield a transparent
     * color rather than an icon.
     */
    val getTypeIcon: Int
        get() = when(payType) {
            "vip" -> R.drawable.icon_media_vip
            "money" -> R.drawable.icon_media_money
            "free" -> R.color.transparent
            else -> R.color.transparent // 当 payType 未匹配时，也使用相同的默认图标
        }

    /**
     * Full streams win over previews: with url "a.m3u8", h265Url empty and HEVC supported, the
     * first branch returns "a.m3u8". Preview addresses are used only when both main URLs are null
     * or empty, and "" is returned instead of null when nothing is set.
     */
    fun getRealUrl(supportHevc: Boolean = true): String {
        val canUseHevc = supportHevc && HevcCapability.instance.isHevcSupported()
        val h264Main = url?.takeIf { it.isNotEmpty() }
        val h265Main = h265Url?.takeIf { it.isNotEmpty() }

        return when {
            h264Main != null || h265Main != null -> when {
                canUseHevc && h265Main != null -> h265Main
                h264Main != null -> h264Main
                else -> ""
            }
            else -> when {
                canUseHevc && !previewH265Url.isNullOrEmpty() -> previewH265Url ?: ""
                else -> previewUrl ?: ""
            }
        }
    }

    fun getPreviewPlayUrl(preferH265: Boolean = true): String {
        val canUseHevc = preferH265 && HevcCapability.instance.isHevcSupported()
        return when {
            // Same choice as the preview branch of getRealUrl, but main stream addresses are never
            // considered here.
            canUseHevc && !previewH265Url.isNullOrEmpty() -> previewH265Url ?: ""
            else -> previewUrl ?: ""
        }
    }

    /**
     * True when any HEVC address, main or preview, is non-empty and the device supports HEVC;
     * whether an H.264 address exists plays no part.
     */
    fun isH265Preferred(): Boolean = !h265PlayUrl().isNullOrEmpty() && HevcCapability.instance.isHevcSupported()

    fun isMoney(): Boolean {
        return this.payType == "money"
    }



    fun h264PlayUrl(): String? {
        // Empty strings count as absent, so an empty url falls through to previewUrl; null means
        // neither is set.
        url?.takeIf { it.isNotEmpty() }?.let { return it }
        previewUrl?.takeIf { it.isNotEmpty() }?.let { return it }
        return null
    }

    fun h265PlayUrl(): String? {
        h265Url?.takeIf { it.isNotEmpty() }?.let { return it }
        previewH265Url?.takeIf { it.isNotEmpty() }?.let { return it }
        return null
    }

    companion object {
        /**
         * Case-insensitive substring test on the address text: null or blank gives false, and
         * "X/HEVC/index.m3u8" gives true.
         */
        fun isHevcAddress(address: String?): Boolean {
            if (address.isNullOrBlank()) return false
            val normalized = address.lowercase()
            return normalized.contains("hevc") || normalized.contains("h265") || normalized.contains("h.265")
        }
    }
}
