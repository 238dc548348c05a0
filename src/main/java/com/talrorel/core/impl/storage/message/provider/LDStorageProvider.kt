/*
 * Keeps one Room database and one storage bundle per user id in process-wide concurrent maps, each
 * built on first request and reused after that. The repository getters normalize the id, fetch or
 * build that user's bundle, then read one of its lazy members. The current user id is held apart,
 * and getCurrentDatabase passes it to getDatabase exactly as stored.
 */
package com.talrorel.core.impl.storage.message.provider

import androidx.room.Room
import com.blankj.utilcode.util.Utils
import com.talrorel.core.impl.contact.LDContactRepository
import com.talrorel.core.impl.contact.LDUserProfileRepository
import com.talrorel.core.impl.storage.chat.LDChatRepository
import com.talrorel.core.impl.storage.conversation.LDConversationRepository
import com.talrorel.core.impl.storage.message.db.database.LDMessageDatabase
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

internal object LDStorageProvider {
    /**
     * Starts as "default" until the session sets the signed-in user.
     */
    private val currentUserId = AtomicReference("default")
    /**
     * Database keys are ids exactly as given to getDatabase, while bundle keys are normalized ids.
     */
    private val databases = ConcurrentHashMap<String, LDMessageDatabase>()
    private val storageBundles = ConcurrentHashMap<String, LDMessageStorageBundle>()

    fun getCurrentUserId(): String = currentUserId.get()

    fun setCurrentUserId(userId: String) {
        currentUserId.set(userId)
    }

    fun getCurrentDatabase(): LDMessageDatabase {
        return getDatabase(currentUserId.get())
    }

    fun getDatabase(userId: String): LDMessageDatabase {
        // The outer getOrPut is the lock-free fast path. Its lambda can run in two threads at
        // once, so the inner getOrPut under the lock lets only one Room instance be built per id.
        return databases.getOrPut(userId) {
            synchronized(this) {
                databases.getOrPut(userId) {
                    Room.databaseBuilder(
                        Utils.getApp().applicationContext,
                        LDMessageDatabase::class.java,
                        buildDatabaseFileName(userId)
                    ).build()
                }
            }
        }
    }

    /**
     * getDatabase runs while this lock is held and takes the same reentrant monitor. Null, empty
     * and blank ids all share the "default" bundle, and " u1 " maps to "u1".
     */
    fun getStorageBundle(userId: String?): LDMessageStorageBundle {
        val key = normalizeUserId(userId)
        return storageBundles.getOrPut(key) {
            synchronized(this) {
                storageBundles.getOrPut(key) {
                    LDMessageStorageBundle(
                        database = getDatabase(key),
                        userId = key
                    )
                }
            }
        }
    }

    fun getChatRepository(userId: String?): LDChatRepository {
        // Reading value builds the repository on the first call for that user and returns the same
        // instance afterwards.
        return getStorageBundle(userId).chatRepository.value
    }

    fun getContactRepository(userId: String?): LDContactRepository {
        return getStorageBundle(userId).contactRepository.value
    }

    fun getConversationRepository(userId: String?): LDConversationRepository {
        return getStorageBundle(userId).conversationRepository.value
    }

    fun getUserProfileRepository(userId: String?): LDUserProfileRepository {
        return getStorageBundle(userId).userProfileRepository.value
    }

    fun normalizeUserId(userId: String?): String {
        return userId.orEmpty().trim().ifBlank { "default" }
    }

    // One database file per user, named after the first 16 hex digits of the id's SHA-256.
    private fun buildDatabaseFileName(userId: String): String {
        // Masking with 0xFF keeps negative bytes to two digits, so the 32-byte hash gives 64 hex
        // characters before take(16).
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(userId.toByteArray(Charsets.UTF_8))
            .joinToString(separator = "") { "%02x".format(it.toInt() and 0xFF) }
            .take(16)
        return "ld_im_$digest.db"
    }
}
