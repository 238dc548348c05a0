package com.media.blued_app.bean

import com.media.blued_app.entity.MediaItem

/**
 * What the short-video player opens with: the items, the one to start at, and the list request
 * (path, params, page) that loads more; in drama mode only the tapped item.
 */
class TiktokBody(
    var startIndex: Int,
    var datas: List<MediaItem> = emptyList(),
    var page: Int = 1,
    var params: Map<String, Any?> = HashMap(),
    var url: String = "",
    var dramaMode: Boolean = false,
) {
    val isDramaMode: Boolean get() = dramaMode
}
