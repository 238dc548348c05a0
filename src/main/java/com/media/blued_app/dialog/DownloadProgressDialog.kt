/*
 * Downloads an APK with the Aria library in a dialog that can't be cancelled, shows progress and
 * speed, then hands the finished file to the system installer. onViewCreated registers a package
 * broadcast receiver and the Aria listener proxy. It then creates a new task for url or reuses the
 * task Aria already has. The proxy's callbacks write back into progressBar, speedText,
 * resumeButton and filePath. filePath is shared state: it is set from a completed entity or on
 * completion, and read by the receiver and by installLauncher's callback. The dialog dismisses and
 * finishes its host activity when the matching package is installed, or after installApk runs.
 */
package com.media.blued_app.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.HttpOption
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.media.blued_app.GlobalData
import com.media.blued_app.utils.IdentityTsUrlConverter
import net.bqmwdlcu.kkmhukqm.R
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class DownloadProgressDialog(
    val url: String,
    val fileName: String,
) : DialogFragment(R.layout.dialog_download_progress) {
    /**
     * The views are set in onViewCreated and updated from the listener proxy, so they are null
     * before the view exists.
     */
    var progressBar: ProgressBar? = null
    var speedText: TextView? = null
    var resumeButton: Button? = null
    /**
     * Path of the finished APK; it stays empty until a completed entity or onTaskComplete sets it,
     * and both the receiver and installLauncher's callback read it.
     */
    var filePath: String = ""
    /**
     * Aria task id, -1 until onViewCreated sets it from create() or the existing entity; the
     * resume button reloads the task by this id.
     */
    var taskId: Long = -1

    // 应用安装结果监听器
    val appInstallReceiver: AppInstallReceiver by lazy { AppInstallReceiver() }

    // 应用安装监听广播接收器
    inner class AppInstallReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != Intent.ACTION_PACKAGE_ADDED && intent?.action != Intent.ACTION_PACKAGE_REPLACED) return
            // 安装了新的应用或者已经安装了的此应用有更新，检查已安装的新应用和下载的 APK 是否为同一应用。
            val appInfo = AppUtils.getApkInfo(filePath)
            val packageName = appInfo?.packageName ?: ""
            val installedPackageName = intent?.dataString
            // The match is by suffix, because the broadcast data string has the form
            // "package:<name>": "package:com.x.y" ends with "com.x.y". An APK that can't be parsed
            // gives an empty name and returns here.
            if (packageName.isEmpty() || installedPackageName.isNullOrEmpty() || !installedPackageName.endsWith(packageName)) return
            // 新的应用已安装，直接关闭弹窗、退出
            dismiss()
            requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Custom_Dialog)
        // With this off, back presses and outside taps don't close the dialog; only installApk and
        // the receiver dismiss it.
        setCancelable(false)
    }

    override fun onStart() {
        super.onStart()
        // The width is 80% of the screen, so 1080 px gives 864 px, and the height wraps content.
        // This is done in onStart because the dialog window exists by then.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Undoes both registrations made in onViewCreated: the package receiver and the Aria listener
     * proxy.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 停止接收系统应用安装结果
        context?.unregisterReceiver(appInstallReceiver)
        // 移除注解处理器生成的 DownloadListenerProxy
        Aria.download(this).unRegister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressBar = view.findViewById(R.id.progress)
        speedText = view.findViewById(R.id.txt_speed)
        resumeButton = view.findViewById<Button>(R.id.btn_resume)?.apply {
            // Resumes the same task; the proxy hides this button on onTaskResume and shows it
            // again on failure.
            setOnClickListener { Aria.download(this@DownloadProgressDialog).load(taskId).resume() }
        }

        // 开始接收系统应用安装结果
        view.context.registerReceiver(appInstallReceiver, IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply {
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            // Package broadcasts carry a package: URI, and a filter without this scheme would not
            // match them.
            addDataScheme("package")
        })
        // 注册注解处理器生成的 DownloadListenerProxy
        Aria.download(this).register()

        // 启动下载
        val entity = Aria.download(this).getFirstDownloadEntity(url)
        if (entity == null) {
            val downloadTempDir = File(view.context.externalCacheDir, "download")
            if (!downloadTempDir.exists()) {
                downloadTempDir.mkdirs()
            }
            // The APK goes to externalCacheDir/download/<fileName>.apk, so fileName "app" gives
            // .../download/app.apk.
            val downloadFilePath = File(downloadTempDir, "$fileName.apk").absolutePath
            // Any url containing ".m3u8" anywhere, including its query, takes the M3U8 path.
            val isM3U8 = url.contains(".m3u8")
            val helper = Aria.download(this)
                .load(url)
                .setFilePath(downloadFilePath)
                .ignoreFilePathOccupy()
                .option(HttpOption().apply {
                    addHeader("referer", GlobalData.systemInfo?.cdnHeader)
                })
                .ignoreCheckPermissions()
            if (isM3U8) {
                helper.m3u8VodOption(M3U8VodOption().apply {
                    // 不使用默认实现，开启并设置自定义实现
                    setUseDefConvert(false)
                    generateIndexFile()
                    setVodTsUrlConvert(IdentityTsUrlConverter())
                })
            }
            // create() returns the id that the resume button and a later resume use.
            taskId = helper.create()
        } else {
            taskId = entity.id
            // A completed entity whose file still exists goes straight to install. If its file was
            // deleted, it falls through to resume like an unfinished task.
            if (entity.isComplete) {
                filePath = entity.filePath
                if (File(filePath).exists()) {
                    requestInstallPermissionAndInstall(filePath)
                    return
                }
            }
            Aria.download(this).load(taskId).resume()
        }
    }

    /**
     * It is created as a field initializer so it is registered before the fragment is created, as
     * the Activity Result API requires. The callback does not check the result code, and it
     * installs from filePath rather than from an argument.
     */
    val installLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { // 从安装授权跳转回来之后
        installApk(filePath)
    }

    fun requestInstallPermissionAndInstall(apkFilePath: String) {
        // From Android 8 the app needs the per-app unknown-sources grant. Without it, the user is
        // sent to that settings page for this package, and installing continues in
        // installLauncher's callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !requireContext().packageManager.canRequestPackageInstalls()) {
            val packageUri = "package:${requireContext().packageName}".toUri()
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri)
            installLauncher.launch(intent)
            return
        }
        installApk(apkFilePath)
    }

    /**
     * The intent is built inside run, so that any failed check can leave with return@run and keep
     * intent null. The dialog is dismissed and the activity finished in both cases.
     */
    fun installApk(apkFilePath: String) {
        var intent: Intent? = null
        run {
            val apkFile = FileUtils.getFileByPath(apkFilePath) ?: return@run
            if (!apkFile.exists()) {
                val realApkFilePath = apkFile.absolutePath
                val realApkFile = FileUtils.getFileByPath(realApkFilePath) ?: return@run
                if (!realApkFile.exists()) {
                    // Below Android 10 a missing file ends the attempt. From Android 10 the path
                    // is parsed as a URI and opened through the content resolver. A null
                    // descriptor or a FileNotFoundException ends the attempt, while any other
                    // IOException still goes on to build the intent.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q /*Android 10*/) return@run
                    try {
                        val apkUri = realApkFilePath.toUri()
                        // 对获取到的描述符进行判空，确保文件在当前 Android 版本中可访问
                        val fd = Utils.getApp().contentResolver.openAssetFileDescriptor(apkUri, "r") ?: return@run
                        // 主动关闭获取到的描述符，避免文件描述符泄漏
                        fd.close()
                    } catch (e: FileNotFoundException) {
                        return@run
                    } catch (e: IOException) {
                    }
                }
            }
            // 通过内容提供器获取 APK 的 Uri
            val authority = Utils.getApp().packageName + ".utilcode.fileprovider"
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            val apkUri = FileProvider.getUriForFile(Utils.getApp(), authority, apkFile)
            if (apkUri != null) {
                intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(apkUri, "application/vnd.android.package-archive")
                    // 授予临时的读权限
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    // 不是在 Activity 里启动 Activity，一定要添加新任务栈标志
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        }
        // 安装新的应用
        intent?.apply { Utils.getApp().startActivity(this) }
        dismiss()
        requireActivity().finish()
    }
}
