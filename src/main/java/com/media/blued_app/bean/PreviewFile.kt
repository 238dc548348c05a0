/*
 * Holds one preview entry with a selection flag, image string, video flag and video URL, and
 * copies itself to and from a Parcel by hand.
 */
package com.media.blued_app.bean

import android.os.Parcel
import android.os.Parcelable

class PreviewFile() : Parcelable {
    /**
     * writeToParcel skips isSelect, so a copy rebuilt from a Parcel always starts unselected.
     */
    var isSelect:Boolean=false
    var image:String?=null
    var isVideo:Boolean=false
    var videoUrl:String?=null

    /**
     * Reads fields in the order writeToParcel writes them; changing one order alone misreads data.
     */
    constructor(parcel: Parcel) : this() {
        image = parcel.readString()
        isVideo = parcel.readByte() != 0.toByte()
        videoUrl = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeByte(if (isVideo) 1 else 0)
        parcel.writeString(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreviewFile> {
        override fun createFromParcel(parcel: Parcel): PreviewFile {
            return PreviewFile(parcel)
        }

        override fun newArray(size: Int): Array<PreviewFile?> {
            return arrayOfNulls(size)
        }
    }
}
