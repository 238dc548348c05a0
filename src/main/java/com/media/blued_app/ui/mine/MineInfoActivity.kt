/*
 * Builds the personal-info screen: initView fills the binding from GlobalData's user, wires
 * debounced clicks on each row to MineInfoClickHandler, and observes the AccountViewModel results.
 * Each click row and each observer gets a MineInfoClickHandler with its own integer code, so one
 * handler class serves every event. Results from activities started through launcher go to
 * MineActivityResultHandler. clearCache deletes the cache directories and Coil's image caches,
 * then reports the size that remains.
 */
package com.media.blued_app.ui.mine

import android.os.Environment
import androidx.activity.result.contract.ActivityResultContracts
import coil.Coil
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.ActMineInfoBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.common.base.core.BaseVmActivity
import com.media.common.base.util.DataCleanManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MineInfoActivity : BaseVmActivity<ActMineInfoBinding, AccountViewModel>() {

    /**
     * Registered as a field initializer, so it exists before the activity reaches STARTED, which
     * registerForActivityResult requires.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MineActivityResultHandler(this))

    /** The screen's view model as its own type. */
    val accountViewModel: AccountViewModel
        get() = getViewModel() as AccountViewModel

    private fun observeData() {
        val layoutManager = this@MineInfoActivity
        // Both observers are bound to this activity's lifecycle, so they stop when it is
        // destroyed.
        accountViewModel.updateResult.observe(layoutManager, MineInfoClickHandler(layoutManager, 6))
        accountViewModel.avatarResult.observe(layoutManager, MineInfoClickHandler(layoutManager, 7))
    }

    override fun initView() {
        observeData()
        setTitle("个人信息")
        val userInfo = GlobalData.getUserInfo2()
        userInfo?.let { user ->
            binding.userInfo = user
            // If userId is null, userId2 is shown instead, and an empty string if both are null.
            binding.txtId.text = user.userId ?: user.userId2 ?: ""
        }

        setDefaultDebounceClick(binding.layoutClear, MineInfoClickHandler(this@MineInfoActivity, 0))

        binding.run {
            setDefaultDebounceClick(layoutRetrieve, MineInfoClickHandler(this@MineInfoActivity, 3))
            setDefaultDebounceClick(layoutName, MineInfoClickHandler(this@MineInfoActivity, 4))
            setDefaultDebounceClick(layoutLoginRegister, MineInfoClickHandler(this@MineInfoActivity, 5))
            setDefaultDebounceClick(imgAvatar, MineInfoClickHandler(this@MineInfoActivity, 1))
        }

    }
    /**
     * Cold flow, so nothing is deleted until collected. Only caches go: databases, shared_prefs
     * and files, which hold the login and the app's data, are kept.
     */
    fun clearCache(): Flow<String> = flow {
        // 1. 删除内部缓存目录
        DataCleanManager.deleteRecursive(cacheDir)
        // 2. 删除外部缓存目录
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            // externalCacheDir can be null, and it is skipped entirely when external storage is
            // not mounted.
            externalCacheDir?.let { DataCleanManager.deleteRecursive(it) }
        }
        // 3. 删除 Coil 图片缓存
        val imageLoader = Coil.imageLoader(this@MineInfoActivity)
        // Either cache may be null if the image loader was built without it.
        imageLoader.diskCache?.clear()
        imageLoader.memoryCache?.clear()

        // Measured after the deletions, so the emitted string is the size left over, not the
        // amount freed.
        val s = DataCleanManager.getCacheSize(this@MineInfoActivity)
        emit(s)
    }

}
