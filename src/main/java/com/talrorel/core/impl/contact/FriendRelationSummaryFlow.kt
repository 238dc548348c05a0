/*
 * Maps every list of relation rows from the source flow to a list of profiles, keeping all rows
 * because no visibility filter is applied here.
 */
package com.talrorel.core.impl.contact

import com.talrorel.core.common.contact.model.LDFriendProfile
import com.talrorel.core.impl.storage.message.models.LDFriendRelationRow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FriendRelationSummaryFlow(
    private val source: Flow<List<LDFriendRelationRow>>,
) : Flow<List<LDFriendProfile>> {
    override suspend fun collect(collector: FlowCollector<List<LDFriendProfile>>) {
        source.collect { rows ->
            collector.emit(rows.toFriendRelationSummaries())
        }
    }
}
