/*
 * Defers construction of one of three stores over a shared LDMessageDatabase behind a no-argument
 * Kotlin function. The type given at construction decides which store is built, and each invoke
 * returns a new instance.
 */
package app.storage.factory;

import com.talrorel.core.impl.contact.store.LDNotificationStore;
import com.talrorel.core.impl.storage.chat.LDCommandStore;
import com.talrorel.core.impl.storage.conversation.LDConversationRepository;
import com.talrorel.core.impl.storage.message.db.database.LDMessageDatabase;

import kotlin.jvm.functions.Function0;

/** Creates the store selected by {@code type}; any unknown type yields the notification store. */
public final class RepositoryFactory implements Function0 {
    public final int type;
    public final LDMessageDatabase database;

    public RepositoryFactory(LDMessageDatabase database, int i) {
        this.type = i;
        this.database = database;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 and 1 are matched explicitly, so type 2 or any out-of-range value gives
        // LDNotificationStore.
        switch (this.type) {
            case 0:
                return new LDConversationRepository(database);
            case 1:
                return new LDCommandStore(database);
            default:
                return new LDNotificationStore(database);
        }
    }
}
