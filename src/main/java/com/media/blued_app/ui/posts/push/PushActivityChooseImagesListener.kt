/*
 * Rebuilds PushActivity's file list from a picker result, with the picked items first. A
 * SelectFile placeholder follows when the result is null, when single mode got nothing, or when
 * multi mode got fewer than nine.
 */
package com.media.blued_app.ui.posts.push

import com.drake.brv.utils.models
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.media.blued_app.bean.SelectFile

class PushActivityChooseImagesListener(val activity: PushActivity) :OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
        val list= mutableListOf<Any>()
        result?.let { list.addAll(it) }
        with(activity){
            if(result==null){
                list.add(SelectFile())
            }else{
                // A non-empty single-mode pick gets no placeholder, so one image fills the list.
                if(singleMode && result.isEmpty()){
                    list.add(SelectFile())
                }else{
                    // For example, 3 picked gives 4 rows and 9 picked gives 9 rows.
                    if (!singleMode && result.size < 9) {
                        list.add(SelectFile())
                    }
                }
            }
            binding.fileList.models=list
        }
    }

    // a cancelled pick leaves the list as it is
    override fun onCancel() {
    }
}
