/*
 * Acts as a callback that replaces the model's selectedFiles with the received tags and resumes
 * the suspended caller with the same list.
 */
package com.media.blued_app.ui.posts.push

import com.media.blued_app.entity.TagItem
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** 将分类结果写入 ViewModel 并恢复等待的协程 */
class RemoteCategoryCallback(
    private val viewModel: UploadViewModel,
    private val continuation: CancellableContinuation<List<TagItem>>
) : Function1<List<TagItem>, Unit> {
    override fun invoke(tags: List<TagItem>) {
        viewModel.selectedFiles.clear()
        viewModel.selectedFiles.addAll(tags)
        // Resume comes after the list update, so the waiting coroutine already sees the new
        // selection.
        continuation.resume(tags)
    }
}
