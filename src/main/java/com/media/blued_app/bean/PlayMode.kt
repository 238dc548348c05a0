package com.media.blued_app.bean

/**
 * 播放模式 0 单曲循环 1 列表循环 2 列表随机
 */
object PlayMode {
    /**
     * UNKNOWN marks an unset mode and lies outside the 0–2 range above.
     */
    const val UNKNOWN = -1
    const val SINGLE_LOOP = 0
    const val ORDERLY = 1
    const val SHUFFLE = 2
}
