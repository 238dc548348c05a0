package com.media.blued_app.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.ChapterItem
import net.media.app.R

class ChapterAdapter(
    parentId: String,
    manager: FragmentManager? = null,
    enableLockLock: Boolean = true,
    singleMode: Boolean = false,
    resetCurrentIndex: (Int) -> Unit
) : BindingAdapter() {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    init {
        addType<ChapterItem>(R.layout.item_chapter)
        onBind(ChapterBinder(singleMode = singleMode, enableLockLock = enableLockLock))
        R.id.root.onFastClick {
            // A click on an item with no bound model is ignored.
            val model = getModelOrNull<ChapterItem>() ?: return@onFastClick Unit
            val api = currentRecyclerView.findActivity() as? ChapterListApi
            // This cast throws if the adapter is used outside MovieInfoCardActivity.
            val context = context as MovieInfoCardActivity
            // The locked state is taken from the item's tvLocked visibility. It is false when that
            // view is absent.
            context.tryPlayOrUseCoin(resetCurrentIndex,model,parentId,api,findViewOrNull<View>(R.id.tvLocked)?.isVisible ?: false)
        }
    }

}
