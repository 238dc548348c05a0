package com.talrorel.core.impl.storage.message.provider

import app.storage.factory.RepositoryFactory
import app.storage.factory.StorageRepositoryFactory
import com.talrorel.core.impl.contact.LDContactRepository
import com.talrorel.core.impl.contact.LDUserProfileRepository
import com.talrorel.core.impl.contact.store.LDNotificationStore
import com.talrorel.core.impl.storage.chat.LDChatRepository
import com.talrorel.core.impl.storage.chat.LDCommandStore
import com.talrorel.core.impl.storage.chat.LDMessageStateStore
import com.talrorel.core.impl.storage.conversation.LDConversationRepository
import com.talrorel.core.impl.storage.message.db.database.LDMessageDatabase

/**
 * One user's repositories and stores over a single database, each built on first access by the
 * factories in app.storage.factory. userId is the normalized user id it was created for.
 */
internal class LDMessageStorageBundle(
    database: LDMessageDatabase,
    @JvmField val userId: String
) {
    /**
     * Each value is built under a lock, so two threads that ask for it first still share one
     * instance.
     */
    @JvmField
    val conversationRepository: Lazy<LDConversationRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, RepositoryFactory(database, 0) as () -> LDConversationRepository)

    @JvmField
    val commandStore: Lazy<LDCommandStore> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, RepositoryFactory(database, 1) as () -> LDCommandStore)

    @JvmField
    val notificationStore: Lazy<LDNotificationStore> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, RepositoryFactory(database, 2) as () -> LDNotificationStore)

    @JvmField
    val chatRepository: Lazy<LDChatRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, StorageRepositoryFactory(database, this, 0) as () -> LDChatRepository)

    @JvmField
    val messageStateStore: Lazy<LDMessageStateStore> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, StorageRepositoryFactory(database, this, 1) as () -> LDMessageStateStore)

    @JvmField
    val contactRepository: Lazy<LDContactRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, StorageRepositoryFactory(database, this, 2) as () -> LDContactRepository)

    @JvmField
    val userProfileRepository: Lazy<LDUserProfileRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, StorageRepositoryFactory(database, this, 3) as () -> LDUserProfileRepository)
}
