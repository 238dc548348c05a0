package com.media.common.base.abs

/**
 * Implemented by a list fragment that wants to switch the layout
 */
interface SwitchAble {
    fun switchLayout(type: SwitchType)
    /**
     * In AbstractListFragment, hover changes only the grid column count.
     */
    fun setHoverEnabled(enabled: Boolean)
}
