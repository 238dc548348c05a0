/*
 * Declares the conversation scene enum.
 */
package com.talrorel.core.common.message.send

/**
 * ============================================================================
 * 功能概述：
 *  定义会话场景枚举。
 * ============================================================================
 */
enum class LDConversationScene {
    /**
     * The only scene, so an exhaustive when over this enum needs just one branch.
     */
    SINGLE
}
