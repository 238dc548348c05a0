/*
 * Distinguishes image, audio, video and file media for dispatch handling.
 */
package com.talrorel.core.common.share.dispatch

enum class LDDispatchMediaKind {
    IMAGE,
    AUDIO,
    VIDEO,
    FILE,
}
