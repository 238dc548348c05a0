/*
 * Turns a media picker result into the AI video fragment's file list, replacing its models
 * outright. Picked items come first, followed by a SelectFile placeholder row whenever fewer than
 * nine items came back.
 */
package com.media.blued_app.ui.posts.push

import com.drake.brv.utils.models
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.media.blued_app.bean.SelectFile

class AIVideoChooseImagesListener(val fragment: AIVideoFragment) :OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
        val list= mutableListOf<Any>()
        result?.let { list.addAll(it) }
        if(result==null){
            list.add(SelectFile())
        }else{
            if(result.isEmpty()){
                list.add(SelectFile())
            }else{
                // With 8 picked the list has 9 rows including the placeholder, but with 9 picked
                // there is no placeholder.
                if (result.size < 9) {
                    list.add(SelectFile())
                }
            }
        }
        fragment.binding.fileList.models=list
    }

    // a cancelled pick leaves the list as it is
    override fun onCancel() {
    }
}
