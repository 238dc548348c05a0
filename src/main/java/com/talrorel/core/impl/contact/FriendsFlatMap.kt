/*
 * Gives a collector a user's visible friends as a live list, plus the helpers that turn relation
 * rows into profile lists, one filtered to visible relations and one keeping all.
 */
package com.talrorel.core.impl.contact

import com.talrorel.core.common.contact.model.LDFriendProfile
import com.talrorel.core.impl.storage.message.models.LDFriendRelationRow
import com.talrorel.core.impl.storage.message.models.toFriendProfile
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

// Emits the current rows first, then debounced updates from the table.
@OptIn(FlowPreview::class)
internal suspend fun FlowCollector<List<LDFriendProfile>>.emitFriends(userId: String?) {
    // A null user falls back to a single empty list, after which emitAll returns.
    val sourceFlow = userId?.let {
        // Debounce waits until 200 ms pass with no new row list, so a burst of table changes
        // yields one recomputed list.
        LDStorageProvider.getContactRepository(it).friendRelationDao.observeRows().debounce(200L)
            .map { rows -> rows.toVisibleFriendSummaries() }
            .onStart {
                // The snapshot goes out before the debounced stream starts, and
                // distinctUntilChanged then skips an update equal to the last list sent.
                emit(
                    LDStorageProvider.getContactRepository(it).friendRelationDao.getRows()
                        .toVisibleFriendSummaries(),
                )
            }
            .distinctUntilChanged()
    } ?: flowOf(emptyList())
    emitAll(sourceFlow)
}

// Friends shown in the list: the visible relations.
internal fun List<LDFriendRelationRow>.toVisibleFriendSummaries(): List<LDFriendProfile> =
    filter(::isVisibleFriendRelation).map { it.toFriendProfile() }

// Every stored relation, whatever its state.
internal fun List<LDFriendRelationRow>.toFriendRelationSummaries(): List<LDFriendProfile> =
    map { it.toFriendProfile() }
