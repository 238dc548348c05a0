/*
 * Holds the metadata Gson reads for one uploaded media file, mapping snake_case JSON keys to
 * properties; only id is declared non-null, and every other field, duration and quality included,
 * is a nullable string.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

class UploadFile(
    @SerializedName("id")
    val id: String,
    @SerializedName("file")
    val file: String?,
    @SerializedName("file_small")
    val smallFile: String?,
    @SerializedName("file_status")
    val fileStatus: String?,
    @SerializedName("file_name")
    val fileName: String?,
    @SerializedName("file_m3u8")
    val fileM3u8: String?,
    @SerializedName("file_small_m3u8")
    val smallM3u8: String?,
    @SerializedName("file_preview_m3u8")
    val previewM3u8: String?,
    @SerializedName("file_small_preview_m3u8")
    val smallPreviewM3u8: String?,
    @SerializedName("file_duration")
    val duration: String?,
    @SerializedName("file_quality")
    val quality: String?,
    @SerializedName("file_small_quality")
    val smallQuality: String?,
) {
    /**
     * Prints every property in constructor order, with only id in quotes, since a plain class
     * would otherwise print just its type name and hash.
     */
    override fun toString(): String {
        return "UploadFile(id='$id', file=$file, smallFile=$smallFile, fileStatus=$fileStatus, fileName=$fileName, fileM3u8=$fileM3u8, smallM3u8=$smallM3u8, previewM3u8=$previewM3u8, smallPreviewM3u8=$smallPreviewM3u8, duration=$duration, quality=$quality, smallQuality=$smallQuality)"
    }
}
