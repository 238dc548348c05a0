/*
 * Runs one of two actions on the main activity, picked by type. Type 0 takes an SDK config
 * response and reads the stored config string. When the new string is non-empty, it saves it under
 * sdkConfigData in the PictureSpUtils preferences and compares it with the earlier copy. Any other
 * type sets up the main screen. The pager gets the activity's adapter, keeps every tab page alive
 * and ignores swipes. It starts on the first tab before the tab listener is attached.
 */
package com.media.blued_app.ui

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.lifecycleScope

import com.media.blued_app.databinding.ActMainBinding
import com.media.blued_app.entity.SdkBean
import com.media.blued_app.utils.MySpUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.media.app.R

class MainLifecycleAction(private val activity: MainActivity, private val type: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when(type) {
            0 -> {
                val d = p1 as SdkBean
                val mSdkConfigData = d.data
                if (MySpUtils.preferences == null) {
                    MySpUtils.preferences = activity.getSharedPreferences("PictureSpUtils", Context.MODE_PRIVATE)
                }
                // The old value is read before the new one is written, so the comparison below
                // sees the earlier config and not the one just saved.
                val localData = MySpUtils.preferences!!.getString("sdkConfigData", null)
                // 只有在数据有效时才保存和初始化
                if (!TextUtils.isEmpty(mSdkConfigData)) {
                    if (MySpUtils.preferences == null) {
                        MySpUtils.preferences = activity.getSharedPreferences("PictureSpUtils", Context.MODE_PRIVATE)
                    }
                    MySpUtils.preferences!!.edit().putString("sdkConfigData", mSdkConfigData).apply()
                    // 避免重复初始化
                    if (TextUtils.isEmpty(localData) || mSdkConfigData != localData) {
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                        }
                    }
                }
            }
            else -> {
                val binding = p1 as ActMainBinding
                // The offscreen limit equals the fragment count, so with six fragments all six
                // pages stay created.
                binding.vp.offscreenPageLimit  = activity.tabFragments.size
                binding.vp.adapter = activity.lazyHelper
                binding.vp.isUserInputEnabled = false
                // The first button is checked before the listener is attached, so this initial
                // selection neither logs nor reports a navigation event.
                binding.radioGroup.check(R.id.radio_media)
                binding.vp.setCurrentItem(0, false)
                binding.radioGroup.setOnCheckedChangeListener(BottomTabCheckListener(binding,activity))
            }
        }
        return Unit
    }
}
