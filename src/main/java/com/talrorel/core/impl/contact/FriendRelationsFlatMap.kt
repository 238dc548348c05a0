/*
 * Feeds a collector the profiles of every stored friend relation for a user, through the summary
 * flow over the table's row updates, while a null user gets one empty list.
 */
package com.talrorel.core.impl.contact

import com.talrorel.core.common.contact.model.LDFriendProfile
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart

// Emits the current rows first, then debounced updates from the table.
@OptIn(FlowPreview::class)
internal suspend fun FlowCollector<List<LDFriendProfile>>.emitFriendRelations(userId: String?) {
    // The repository is looked up once for the live stream and once for the snapshot, and
    // distinctUntilChanged later drops any list equal to the one just sent.
    val sourceFlow = userId?.let {
        FriendRelationSummaryFlow(
            LDStorageProvider.getContactRepository(it).friendRelationDao.observeRows().debounce(200L),
        )
            .onStart {
                // Runs before the debounced stream is collected, so the snapshot is not held back
                // by the 200 ms wait.
                emit(
                    LDStorageProvider.getContactRepository(it).friendRelationDao.getRows()
                        .toFriendRelationSummaries(),
                )
            }
            .distinctUntilChanged()
    } ?: flowOf(emptyList())
    emitAll(sourceFlow)
}
