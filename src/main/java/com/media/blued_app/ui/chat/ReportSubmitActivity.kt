/*
 * Lets the user report another user with text and up to six images, then sends the report. Intent
 * extras supply the target and report type, and initView builds a three-column grid from
 * selectedImages, followed by an add tile that opens the gallery picker. Tapping submit checks the
 * input, sets submitting, uploads each image on the IO dispatcher and then posts the report with
 * the resulting URLs. selectedImages and submitting are shared state, and updateImageList or
 * refreshSubmitButton must run after each change so the grid and button match them.
 */
package com.media.blued_app.ui.chat

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.amazonaws.regions.a_2
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.media.blued_app.bean.SelectFile
import com.media.blued_app.databinding.ActivityReportSubmitBinding
import com.media.blued_app.engine.CoilEngine
import com.media.blued_app.net.RequestRepository
import com.media.blued_app.net.UploadRepository
import com.media.blued_app.net.body.ParamBody
import com.media.blued_app.ui.cache.CacheAdapterLambda
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.core.BaseActivity
import com.media.common.base.net.ApiException
import com.media.common.base.util.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bqmwdlcu.kkmhukqm.R
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ReportSubmitActivity : BaseActivity<ActivityReportSubmitBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Missing extras become empty strings, so the request body always carries a string for each
     * id.
     */
    private val toUserId: String by lazy { intent.getStringExtra("KEY_TO_USER_ID").orEmpty() }
    val type: String by lazy { intent.getStringExtra("KEY_TYPE_NAME").orEmpty() }
    private val typeId: String by lazy { intent.getStringExtra("KEY_TYPE_ID").orEmpty() }
    private val targetTitle: String by lazy { intent.getStringExtra("KEY_PEER_NAME").orEmpty() }

    /**
     * Local paths in pick order; a path's index here equals its grid position, because
     * updateImageList places every image before the single add tile.
     */
    val selectedImages = arrayListOf<String>()
    /**
     * Blocks repeated submits and drives the button look; it is reset only on failure paths, since
     * success finishes the activity.
     */
    var submitting = false


    @OptIn(ExperimentalStdlibApi::class)
    override fun initView() {
        // An empty type name falls back to the generic report title.
        val pageTitle = if (type.isNotEmpty()) type else getString(R.string.report_title)
        setTitleText(pageTitle)

        binding.etContent.hint = getString(R.string.chat_report_content_hint)
        
        // With the six-image cap the grid holds at most two rows of three.
        binding.recyclerImages.grid(3).setup {
            addType<String>(R.layout.item_report_image)
            addType<SelectFile>(R.layout.item_report_add_image)
            // An image row shows the picked image in its cover.
            onBind(CacheAdapterLambda(6))
            onClick(R.id.iv_parent, R.id.iv_remove) {
                // Because images come first in the model list, modelPosition indexes
                // selectedImages directly; the size check below skips a position that no longer
                // exists.
                val index = modelPosition
                when (itemViewType) {
                    R.layout.item_report_add_image -> chooseImages()
                    R.layout.item_report_image -> {
                        if (selectedImages.size > index) {
                            selectedImages.removeAt(index)
                            updateImageList()
                        }
                    }
                }
            }
        }

        binding.tvTypeName.text = targetTitle.takeIf { it.isNotEmpty() } ?: getString(R.string.chat_report_user_hint)

        binding.etContent.addTextChangedListener(ReportSubmitTextWatcher(this))

        binding.btnSubmit.setOnClickListener {
            // The flag, not isClickable, is what stops a second request while one is running.
            if (submitting) return@setOnClickListener
            val content = binding.etContent.text?.toString()?.trim().orEmpty()
            // At least trimmed text or one image is required; for example, "   " with no images
            // only shows a toast.
            if (content.isEmpty() && selectedImages.isEmpty()) {
                ToastUtil.toast(getString(R.string.report_content_hint))
                return@setOnClickListener
            }
            submitting = true
            refreshSubmitButton()

            // Running in lifecycleScope ties the upload and request to the activity's lifetime.
            lifecycleScope.launch(block = submitReportBlock(content))
        }
        updateImageList()
        refreshSubmitButton()
    }

    /** Uploads the chosen images one by one, then sends the report with their URLs. */
    @OptIn(ExperimentalStdlibApi::class)
    fun submitReportBlock(content: String): suspend CoroutineScope.() -> Unit = report@{
        // An empty list means there was nothing to upload, while null below means an upload
        // failed.
        val imageUrls = if (selectedImages.isEmpty()) {
            emptyList()
        } else {
            withContext(Dispatchers.IO) {
                try {
                    val uploadedImages = arrayListOf<String>()
                    for (image in selectedImages) {
                        // Only the first emission of each upload flow is used, and the images
                        // upload one after another.
                        val result = UploadRepository.uploadFile(image).first()
                        val url = result.data?.file
                        // A result needs both a true status and a non-blank URL; otherwise the
                        // throw aborts the loop. With three images and the second failing, the
                        // first URL is discarded and no report is sent.
                        if (result.status && !url.isNullOrBlank()) {
                            uploadedImages.add(url)
                        } else {
                            throw ApiException(-1, result.error ?: getString(R.string.report_upload_fail))
                        }
                    }
                    uploadedImages.toList()
                } catch (e: Throwable) {
                    // This block runs on IO, so the toast is moved to Main.
                    withContext(Dispatchers.Main) { ToastUtil.toast(e.message ?: getString(R.string.report_upload_fail)) }
                    null
                }
            }
        }

        // Clearing the flag re-enables the button so the user can retry.
        if (imageUrls == null) {
            submitting = false
            refreshSubmitButton()
            return@report
        }
        runCatching {
            // The images field is the URLs joined by commas, for example "u1,u2", or "" when none
            // were chosen.
            RequestRepository.request(
                "user/report",
                ParamBody(
                    hashMapOf<String, Any>(
                        "to_user_id" to toUserId,
                        "type_id" to typeId,
                        "content" to content,
                        "images" to imageUrls.joinToString(",")
                    )
                )
            ).map {
                // Each response body goes through AesResponseBodyConverter typed as Any; the value
                // is unused, and any exception from the request or conversion lands in onFailure.
                AesResponseBodyConverter<Any>(
                    a_2.g(Any::class.java, Configs.getGson()),
                    typeOf<Any>().javaType
                ).convert(it) as Any
            }.first()
        }.onSuccess {
            ToastUtil.toast(getString(R.string.report_submit_success))
            finish()
        }.onFailure {
            submitting = false
            refreshSubmitButton()
            ToastUtil.toast(it.message ?: getString(R.string.private_message_report_fail))
        }
    }

    private fun chooseImages() {
        // The picker is limited to the free slots; for example, with four images already chosen,
        // only two more can be picked.
        val remainCount = 6 - selectedImages.size
        if (remainCount <= 0) {
            ToastUtil.toast(getString(R.string.report_max_images,  6))
            return
        }
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(remainCount)
            .setImageEngine(CoilEngine())
            .forResult(chooseImagesCallback(remainCount))
    }

    /** Adds the picked images' paths, at most [remainCount] of them, to the grid. */
    fun chooseImagesCallback(remainCount: Int): OnResultCallbackListener<LocalMedia> =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                // Path choice: cutPath if the item is cut and not compressed, else compressPath if
                // compressed, else realPath, else path; blank results are dropped.
                val selected = result?.mapNotNull {
                    val original = it.cutPath?.trim().orEmpty()
                    val edited = it.compressPath?.trim().orEmpty()
                    val compressed = it.realPath?.trim().orEmpty()
                    val typedPath = when {
                        it.isCut && original.isNotEmpty() && !it.isCompressed -> original
                        it.isCompressed && edited.isNotEmpty() -> edited
                        compressed.isNotEmpty() -> compressed
                        else -> it.path?.trim().orEmpty()
                    }
                    typedPath.ifEmpty { null }
                }.orEmpty()
                if (selected.isEmpty()) {
                    return
                }

                // take caps the list again, even if the picker returns more than the free slots.
                selectedImages.addAll(selected.take(remainCount))
                updateImageList()
            }
            override fun onCancel() {}
        }

    fun updateImageList() {
        var items = arrayListOf<Any>()
        items.addAll(selectedImages)
        // The add tile appears only while fewer than six images are chosen.
        if (selectedImages.size < 6) {
            items.add(SelectFile())
        }
        // Assigning models replaces the adapter's whole list.
        binding.recyclerImages.models = items
        refreshSubmitButton()
    }

    fun refreshSubmitButton() {
        // While a request is running, the button shows the inactive background and the submitting
        // label.
        if (submitting) {
            binding.btnSubmit.apply {
                setBackgroundResource(R.drawable.bg_chat_send_btn)
                text = getString(R.string.report_submitting)
                isClickable = false
            }
            return
        }
        // This uses the same rule as the submit check, so the active background appears exactly
        // when submitting would pass validation.
        val hasContent = !binding.etContent.text?.toString()?.trim().isNullOrEmpty()
        val hasImages = selectedImages.isNotEmpty()
        binding.btnSubmit.apply {
            isClickable = true
            text = getString(R.string.report_submit)
            setBackgroundResource(
                if (hasContent || hasImages) R.drawable.bg_chat_send_btn_on
                else R.drawable.bg_chat_send_btn
            )
        }
    }
}
