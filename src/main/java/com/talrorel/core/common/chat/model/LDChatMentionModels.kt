/*
 * Defines a sentinel user id meaning a mention of everyone, with a factory and a check for it.
 */
package com.talrorel.core.common.chat.model

const val LD_MENTION_ALL_USER_ID: String = "-1"

const val LD_MENTION_ALL_NICKNAME: String = "所有人"

fun LDMentionUser.Companion.mentionAll(): LDMentionUser =
    LDMentionUser(userId = LD_MENTION_ALL_USER_ID)

val LDMentionUser.isMentionAll: Boolean
    get() = userId == LD_MENTION_ALL_USER_ID
