package com.media.blued_app.ui.chat

/**
 * The extras of the private chat screen, as the screens that open it put them: the peer's IM id,
 * the title (peer's name), the peer's avatar and the peer's app user id.
 */
object PrivateMessageFragment {
    const val EXTRA_USER_ID = "KEY_CONVERSATION_ID"
    const val EXTRA_CONVERSATION_ID = "KEY_NAME"
    const val EXTRA_SESSION_TOKEN = "KEY_PEER_AVATAR"
    const val EXTRA_FALLBACK_USER_ID = "KEY_PEER_USER_ID"
}
