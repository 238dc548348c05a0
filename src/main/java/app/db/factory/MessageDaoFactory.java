/*
 * Wraps the choice of a message-database DAO in a no-argument Kotlin function, so that the DAO is
 * built only when invoke is called. The integer type, fixed at construction, picks one of eight
 * DAO classes, and each one is constructed around the same database. Every call to invoke builds a
 * new instance, so any caching is up to whoever holds the function.
 */
package app.db.factory;

import com.talrorel.core.impl.storage.message.db.dao.LDConversationDao_Impl;
import com.talrorel.core.impl.storage.message.db.dao.LDConversationUnreadStatDao_Impl;
import com.talrorel.core.impl.storage.message.db.dao.LDFriendRelationDao_Impl;
import com.talrorel.core.impl.storage.message.db.dao.LDMessageDao_Impl;
import com.talrorel.core.impl.storage.message.db.dao.LDMessageSyncCheckpointDao_Impl;
import com.talrorel.core.impl.storage.message.db.dao.LDNotificationDao_Impl;
import com.talrorel.core.impl.storage.message.db.dao.LDNotificationUnreadStateDao_Impl;
import com.talrorel.core.impl.storage.message.db.dao.LDUserProfileDao_Impl;
import com.talrorel.core.impl.storage.message.db.database.LDMessageDatabase_Impl;

import kotlin.jvm.functions.Function0;

/** Creates the DAO selected by {@code type}; any unknown type yields the friend relation DAO. */
public final class MessageDaoFactory implements Function0 {
    /**
     * Selects the DAO in invoke. Values 0 through 6 map to specific DAOs, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int type;
    public final LDMessageDatabase_Impl database;

    public MessageDaoFactory(LDMessageDatabase_Impl database, int i) {
        this.type = i;
        this.database = database;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, type 4 returns a new LDUserProfileDao_Impl, while type 7 or -1 both return
        // LDFriendRelationDao_Impl.
        switch (this.type) {
            case 0:
                return new LDMessageDao_Impl(database);
            case 1:
                return new LDConversationDao_Impl(database);
            case 2:
                return new LDConversationUnreadStatDao_Impl(database);
            case 3:
                return new LDMessageSyncCheckpointDao_Impl(database);
            case 4:
                return new LDUserProfileDao_Impl(database);
            case 5:
                return new LDNotificationDao_Impl(database);
            case 6:
                return new LDNotificationUnreadStateDao_Impl(database);
            default:
                return new LDFriendRelationDao_Impl(database);
        }
    }
}
