package com.media.blued_app.ui.posts.push

import android.content.Context
import android.content.Intent
import com.drake.brv.BindingAdapter
import com.media.blued_app.databinding.ActivityAiclothingBinding
import com.media.blued_app.dialog.UploadDialog
import com.media.common.base.core.BaseVmActivity

/**
 * AI image screen: in draw mode ("isDraw") it orders a number of drawings (post/doHuihua), else
 * it edits the picked images (post/doQuyi). Price and image limit come from post/aiConfigs.
 */
class AIClothingActivity : BaseVmActivity<ActivityAiclothingBinding, UploadViewModel>() {
    val uploadDialog: UploadDialog by lazy { UploadDialog() }

    /** "y" publishes publicly, "n" privately; set by the group's PublicCheckListener. */
    var pendingText = "y"

    /** Coins per image (or per drawing in draw mode), from the loaded config. */
    var pricePerImage = 0

    /** How many images the picker allows, from the loaded config. */
    var maxImages = 9

    /** Images picked now; outside draw mode the price shown is pricePerImage times this. */
    var selectedCount = 0

    private val drawMode by lazy { IntentExtraSupplier(this, 0).invoke() as Boolean }

    fun isDrawMode(): Boolean = drawMode

    override fun initView() {
        // Kind 3 sets up the views, 0 applies the loaded config, 1 tracks the upload and 2 the
        // publish result.
        AIClothingCallback(this, 3).invoke(binding)
        viewModel.aiConfig.observe(this, AIClothingCallback(this, 0))
        viewModel.uploadState.observe(this, AIClothingCallback(this, 1))
        viewModel.publishState.observe(this, AIClothingCallback(this, 2))
        viewModel.fetch()
    }

    class MediaAdapter : BindingAdapter()

    companion object {
        fun start(context: Context, isDraw: Boolean) {
            context.startActivity(Intent(context, AIClothingActivity::class.java).putExtra("isDraw", isDraw))
        }
    }
}
