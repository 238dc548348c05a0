package com.talrorel.core.impl.storage.message.provider

import com.talrorel.core.impl.contact.LDContactRepository
import com.talrorel.core.impl.contact.LDUserProfileRepository
import com.talrorel.core.impl.storage.chat.LDChatRepository
import com.talrorel.core.impl.storage.conversation.LDConversationRepository
import com.talrorel.core.impl.storage.message.db.database.LDMessageDatabase

/**
 * One user's DAOs and repositories over a single database, each built on first access. key is the
 * normalized user id it was created for.
 */
class LDMessageStorageBundle(
    database: LDMessageDatabase,
    val key: String
) {
    /**
     * NONE takes no lock, so first access to each property should come from one thread at a time.
     * Otherwise two instances may be built.
     */
    val conversationRepository: LDConversationRepository by lazy(LazyThreadSafetyMode.NONE) {
        LDConversationRepository(database.conversationDao())
    }

    val chatRepository: LDChatRepository by lazy(LazyThreadSafetyMode.NONE) {
        LDChatRepository(
            messageDao = database.messageDao(),
            conversationDao = database.conversationDao(),
            userProfileDao = database.userProfileDao()
        )
    }

    val notificationDao by lazy(LazyThreadSafetyMode.NONE) {
        database.notificationDao()
    }

    val messageDao by lazy(LazyThreadSafetyMode.NONE) {
        database.messageDao()
    }

    private val contactDao by lazy(LazyThreadSafetyMode.NONE) {
        database.contactDao()
    }

    val contactRepository: LDContactRepository by lazy(LazyThreadSafetyMode.NONE) {
        LDContactRepository(contactDao)
    }

    val userProfileRepository: LDUserProfileRepository by lazy(LazyThreadSafetyMode.NONE) {
        LDUserProfileRepository(database.userProfileDao())
    }
}
