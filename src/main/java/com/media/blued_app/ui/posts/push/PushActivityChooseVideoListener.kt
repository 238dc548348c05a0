/*
 * Fills PushActivity's video list from the picker result, replacing its models.
 */
package com.media.blued_app.ui.posts.push

import com.drake.brv.utils.models
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.media.blued_app.bean.SelectFile

class PushActivityChooseVideoListener(val activity: PushActivity) :OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
        val list= mutableListOf<Any>()
        result?.let { list.addAll(it) }

        // Null and empty both count as nothing picked. Only then is a placeholder added, so any
        // picked video leaves no add row.
        if(result==null|| result.isEmpty()){
            list.add(SelectFile())
        }
        activity.binding.videoList.models=list
    }

    // a cancelled pick leaves the list as it is
    override fun onCancel() {
    }
}
