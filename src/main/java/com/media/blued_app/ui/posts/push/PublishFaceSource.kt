/*
 * Starts vm.uploadFile for the given list and tags each string the resulting flow emits with the
 * key.
 */
package com.media.blued_app.ui.posts.push

import kotlinx.coroutines.flow.Flow

suspend fun publishFaceSource(vm: UploadViewModel, sourceList: List<String>, key: String): Flow<Pair<String, String>> {
    val flow = vm.uploadFile(sourceList)
    return PublishFaceMapFlow(flow, key)
}
