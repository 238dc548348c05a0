/*
 * Stores user info in GlobalData and copies its IM VIP flag as "y" or "n" into the stored token,
 * if there is one. It then applies the info to IM setup. isImVip is true if either source says so.
 */
package com.media.blued_app.util

import com.media.blued_app.GlobalData
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.im.ImInitializer

object UserStateSync {
    fun saveUserInfo(userInfo: UserInfo) {
        GlobalData.setUserInfo(userInfo)
        GlobalData.getToken2()?.let { token ->
            token.isImVip = if (userInfo.isImVip) "y" else "n"
            GlobalData.setToken(token)
        }
        ImInitializer.applyFromUserInfo(userInfo)
    }

    fun isImVip(): Boolean =
        GlobalData.getUserInfo2()?.isImVip == true || GlobalData.getToken2()?.isImVip == "y"
}
