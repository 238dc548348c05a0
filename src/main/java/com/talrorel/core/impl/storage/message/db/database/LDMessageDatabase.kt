/*
 * Declares the Room database behind the message store, which registers eight entity tables and
 * exposes eight DAO accessors. Room generates the concrete subclass and the DAO bodies. Callers
 * build one instance through a Room builder and reach every table only through those accessors.
 */
package com.talrorel.core.impl.storage.message.db.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.talrorel.core.impl.storage.message.db.dao.LDConversationDao
import com.talrorel.core.impl.storage.message.db.dao.LDConversationUnreadStatDao
import com.talrorel.core.impl.storage.message.db.dao.LDFriendRelationDao
import com.talrorel.core.impl.storage.message.db.dao.LDMessageDao
import com.talrorel.core.impl.storage.message.db.dao.LDMessageSyncCheckpointDao
import com.talrorel.core.impl.storage.message.db.dao.LDNotificationDao
import com.talrorel.core.impl.storage.message.db.dao.LDNotificationUnreadStateDao
import com.talrorel.core.impl.storage.message.db.dao.LDUserProfileDao
import com.talrorel.core.impl.storage.message.db.entity.LDConversationRecord
import com.talrorel.core.impl.storage.message.db.entity.LDConversationUnreadStatEntity
import com.talrorel.core.impl.storage.message.db.entity.LDFriendRelationEntity
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity
import com.talrorel.core.impl.storage.message.db.entity.LDMessageSyncCheckpointEntity
import com.talrorel.core.impl.storage.message.db.entity.LDNotificationEntity
import com.talrorel.core.impl.storage.message.db.entity.LDNotificationUnreadStateEntity
import com.talrorel.core.impl.storage.message.db.entity.LDUserProfileEntity

/**
 * 消息主库。
 */
@Database(
    entities = [
        LDMessageEntity::class,
        LDConversationRecord::class,
        LDFriendRelationEntity::class,
        LDUserProfileEntity::class,
        LDNotificationEntity::class,
        LDNotificationUnreadStateEntity::class,
        LDConversationUnreadStatEntity::class,
        LDMessageSyncCheckpointEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * The schema version is 1 and no schema file is exported. Any change to the entity list or to an
 * entity's columns must raise the version and supply a migration or a destructive fallback.
 * Otherwise Room refuses to open an existing database whose stored identity hash no longer
 * matches.
 */
internal abstract class LDMessageDatabase : RoomDatabase() {
    /**
     * Each accessor takes no arguments and is bound to this database instance. As a result, every
     * DAO shares its connections, and work wrapped in runInTransaction on this instance spans all
     * of them.
     */
    abstract fun messageDao(): LDMessageDao
    abstract fun conversationDao(): LDConversationDao
    abstract fun friendRelationDao(): LDFriendRelationDao
    abstract fun userProfileDao(): LDUserProfileDao
    abstract fun notificationDao(): LDNotificationDao
    abstract fun notificationUnreadStateDao(): LDNotificationUnreadStateDao
    abstract fun conversationUnreadStatDao(): LDConversationUnreadStatDao
    abstract fun syncCheckpointDao(): LDMessageSyncCheckpointDao
}
