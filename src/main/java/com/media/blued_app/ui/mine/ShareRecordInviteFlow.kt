/*
 * Wraps a flow of response bodies so that collecting it yields decoded ShareBean lists, with each
 * upstream value passing through ShareRecordInviteCollector.
 */
package com.media.blued_app.ui.mine

import com.media.fftv.night.data.invite.ShareBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShareRecordInviteFlow<out T>(val flow: Flow<T>) : Flow<List<ShareBean>> {
    override suspend fun collect(collector: FlowCollector<List<ShareBean>>) {
        return flow.collect(ShareRecordInviteCollector<T>(collector))
    }
}
