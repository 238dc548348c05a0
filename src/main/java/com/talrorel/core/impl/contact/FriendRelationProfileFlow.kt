/*
 * Turns each relation row from the source flow into a friend profile as it arrives, one emission
 * out for each in, in the same order.
 */
package com.talrorel.core.impl.contact

import com.talrorel.core.common.contact.model.LDFriendProfile
import com.talrorel.core.impl.storage.message.models.LDFriendRelationRow
import com.talrorel.core.impl.storage.message.models.toFriendProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FriendRelationProfileFlow(
    private val source: Flow<LDFriendRelationRow?>,
) : Flow<LDFriendProfile?> {
    override suspend fun collect(collector: FlowCollector<LDFriendProfile?>) {
        // A null row is emitted as null, not skipped.
        source.collect { row ->
            collector.emit(row?.toFriendProfile())
        }
    }
}
