/*
 * The three layouts that switchLayout can apply: a grid, a horizontal list or a vertical list.
 */
package com.media.common.base.abs

/**
 * Switch type
 */
enum class SwitchType {
    GRID, HORIZONTAL, VERTICAL
}
