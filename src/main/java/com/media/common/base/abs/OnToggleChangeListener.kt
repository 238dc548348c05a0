package com.media.common.base.abs

/**
 * Implemented by an activity that hosts an AbstractListFragment and follows its toggle (choice)
 * mode: told when the mode changes and when the list becomes empty.
 */
interface OnToggleChangeListener {
    fun onToggleChanged()

    fun onListEmpty()
}
