package com.talrorel.core.impl.protocol.parser

/**
 * 协议接收日志输出器。
 *
 * 说明：
 * - 提供接收文本的摘要化输出能力；
 * - 便于在协议层日志中统一长度与格式。
 */
object LDProtocolReceiveLogger {

    /**
     * 构建摘要文本。
     *
     * @param maxLength 最大保留长度
     * @param text 原始文本
     * @return 摘要或截断文本
     */
    fun summarize(maxLength: Int, text: String): String {
        // Collapsing whitespace runs first means the length check counts single spaces, e.g. "
        // a\n\n b " becomes "a b".
        val normalized = text.trim().replace(Regex("\\s+"), " ")
        return if (normalized.length > maxLength) {
            val preview = normalized.take(maxLength)
            "$preview...(truncated)"
        } else {
            normalized
        }
    }
}
