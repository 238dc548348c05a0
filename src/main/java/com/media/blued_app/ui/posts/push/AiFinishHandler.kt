package com.media.blued_app.ui.posts.push

import android.view.View
import com.media.blued_app.entity.AIConfig

// Mode 0 closes the face activity; otherwise the loaded config is pushed to the view model.
class AiFinishHandler(val target:Any,val mode: Int): Function1<Any?, Unit> {

    /**
     * Mode 0 expects the clicked View, and other modes expect an AIConfig. Any other argument type
     * throws ClassCastException.
     */
    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                with(data as View) {
                    (target as AIFaceActivity).finish()
                }
            }

            else -> {

                with(data as AIConfig) {
                    with(target as UploadViewModel){
                        // Here errorMessage carries the loaded config, not a text message.
                        aiConfig.postValue(data)
                    }
                }
            }
        }
    }

}
