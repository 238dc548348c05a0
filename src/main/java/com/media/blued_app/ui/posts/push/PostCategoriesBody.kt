/*
 * Emits the category tag list for an upload. The list comes either from the view model or from a
 * remote request that the caller suspends on until it finishes.
 */
package com.media.blued_app.ui.posts.push

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.TagItem
import com.media.common.base.ext.lifecycleLoadingDialogViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun FlowCollector<List<TagItem>>.postCategoriesBody(vm: UploadViewModel, isUpVideo: Boolean) {
    // Cached categories are emitted directly without a request
    if (vm.selectedFiles.isNotEmpty()) {
        this.emit(vm.selectedFiles)
        return
    }
    // The continuation goes to RemoteCategoryCallback, which receives the tag list once the
    // request started through lifecycleLoadingDialogViewModel delivers it.
    val response = suspendCancellableCoroutine<List<TagItem>> {
        // Video uploads ask the movie/tags endpoint and other uploads ask post/categories.
        val api = if (isUpVideo) {
            "movie/tags"
        } else {
            "post/categories"
        }
        val response = a_2.t(hashMapOf(), api)
        val callback = RemoteCategoryCallback(vm, it)
        @Suppress("UNCHECKED_CAST")
        RemoteCategoryFlow(response).lifecycleLoadingDialogViewModel(vm) { tags -> callback(tags as List<TagItem>) }
    }
    // Reached only when vm.selectedFiles was empty.
    this.emit(response)
}
