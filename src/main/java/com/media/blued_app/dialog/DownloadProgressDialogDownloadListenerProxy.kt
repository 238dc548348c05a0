/*
 * Receives Aria task callbacks for a DownloadProgressDialog after setListener binds the instance.
 * Each callback compares task.key with obj.url, so events from other downloads leave the dialog
 * untouched. Running updates progress and speed, while resume and failure toggle the resume
 * button. Completion sets 100%, stores the file path and asks the dialog to install it.
 */
package com.media.blued_app.dialog

import android.view.View
import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

class `DownloadProgressDialog$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private lateinit var obj: DownloadProgressDialog

    override fun setListener(any: Any?) {
        obj = any as DownloadProgressDialog
    }

    override fun onTaskResume(task: DownloadTask) {
        if (task.key == obj.url) obj.resumeButton?.visibility = View.GONE
    }

    override fun onTaskRunning(task: DownloadTask) {
        if (task.key != obj.url) return
        obj.progressBar?.progress = task.percent
        obj.speedText?.text = task.convertSpeed
    }

    override fun onTaskFail(task: DownloadTask?, exception: Exception?) {
        // Aria reports a task that its checks refused (an empty address) as null.
        if (task?.key == obj.url) obj.resumeButton?.visibility = View.VISIBLE
        exception?.printStackTrace()
    }

    override fun onTaskComplete(task: DownloadTask) {
        if (task.key != obj.url) return
        obj.progressBar?.progress = 100
        obj.speedText?.text = ""
        obj.filePath = task.downloadEntity.filePath
        obj.requestInstallPermissionAndInstall(obj.filePath)
    }

}
