/*
 * Defers construction of one of four repositories behind a no-argument Kotlin function, passing in
 * the database and, for most of them, repositories read from the bundle. Those bundle values are
 * fetched through getValue inside invoke, so they are resolved only when invoke runs, not when the
 * factory is built. Each call returns a new repository.
 */
package app.storage.factory;

import com.talrorel.core.impl.contact.LDContactRepository;
import com.talrorel.core.impl.contact.LDUserProfileRepository;
import com.talrorel.core.impl.storage.chat.LDChatRepository;
import com.talrorel.core.impl.storage.chat.LDMessageStateStore;
import com.talrorel.core.impl.storage.conversation.LDConversationRepository;
import com.talrorel.core.impl.storage.message.db.database.LDMessageDatabase;
import com.talrorel.core.impl.storage.message.provider.LDMessageStorageBundle;

import kotlin.jvm.functions.Function0;

/** Creates the repository selected by {@code type}, wiring in the lazily created repositories of the bundle. */
public final class StorageRepositoryFactory implements Function0 {
    public final int type;
    public final LDMessageDatabase database;
    public final LDMessageStorageBundle bundle;

    public StorageRepositoryFactory(LDMessageDatabase database, LDMessageStorageBundle bundle, int i) {
        this.type = i;
        this.database = database;
        this.bundle = bundle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Types 0 through 2 depend on bundle.conversationRepository, and type 1 also
                // depends on bundle.chatRepository, so invoking them fetches those values first.
                return new LDChatRepository(database, bundle.conversationRepository.getValue());
            case 1:
                return new LDMessageStateStore(database, bundle.chatRepository.getValue(), bundle.conversationRepository.getValue());
            case 2:
                return new LDContactRepository(database, bundle.conversationRepository.getValue());
            default:
                // Any type other than 0, 1 or 2 takes bundle.userId instead of the bundle's
                // repositories.
                return new LDUserProfileRepository(database, bundle.userId);
        }
    }
}
