package com.elnevia.m3u8_download.core

/**
 * @Description 下载参数
 */
class DownloadParam {
    // ---------------------------------------针对动画（爱奇艺等等）下载的一些属性----------------------------------
    var segments: ArrayList<String> = ArrayList()

    // ---------------------------------------针对m3u8下载的一些属性----------------------------------
    var live = false
    var proxy: String? = null
    var log: StringBuffer = StringBuffer()
    var mimeType: String? = null
    var referer: String? = null

    // ---------------------------------------针对下载文件的基本属性----------------------------------
    var cookie: String? = null

    /**
     * 下载地址
     */
    var url: String? = null

    /**
     * 视频的保存路径
     */
    var savePath: String? = null

    /**
     * 视频名称
     */
    var name: String? = null

    // -----------------------------------------------------------------------------------

    constructor()

    /**
     * As createTask fills it: name holds the playlist url, savePath the cover url, url the task id,
     * cookie the video name, proxy the key url, mimeType the task folder, log the local playlist
     * text and referer the local playlist path.
     */
    constructor(
        playlistUrl: String, cover: String, task: String, videoName: String, keyUrl: String,
        dirPath: String, playlist: StringBuffer, localPlaylist: String, live: Boolean,
        segments: ArrayList<String>
    ) {
        this.name = playlistUrl
        this.savePath = cover
        this.url = task
        this.cookie = videoName
        this.proxy = keyUrl
        this.mimeType = dirPath
        this.log = playlist
        this.referer = localPlaylist
        this.live = live
        this.segments = segments
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        return when (other) {
            is DownloadParam -> {
                this.url == other.url
            }
            else -> {
                false
            }
        }
    }

    /**
     * Throws NullPointerException if url is still null, so set url before using this as a map key.
     */
    override fun hashCode(): Int {
        return url!!.hashCode()
    }
}
