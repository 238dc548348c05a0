/*
 * Holds app-wide settings and session data, most of it stored in MMKV through property delegates
 * so values survive restarts. System info is kept in an in-memory cache backed by a JSON string in
 * MMKV. Token and user info are stored as Parcelables by TokenDelegate and UserInfoDelegate and
 * are decoded from storage on every read. The property forms near the end call the same get and
 * set functions, so both ways of access share one store.
 */
package com.media.blued_app

import com.media.blued_app.bean.TiktokBody
import com.media.blued_app.entity.SystemInfo
import com.media.blued_app.entity.Token
import com.media.blued_app.entity.UserInfo
import com.media.common.base.Configs
import com.media.common.base.util.boolean
import com.media.common.base.util.mmkv
import com.media.common.base.util.string

object GlobalData {
    var cachedSites: String? = null
    private var cachedSystemInfo: SystemInfo? = null
    private val fistViewAccountDelegate = mmkv().boolean("fistViewAccount", true)
    fun isFirstViewAccount():Boolean{
        val value = fistViewAccountDelegate.getValue(this, ::fistViewAccountDelegate)
        return value
    }
    fun setFirstViewAccount(value:Boolean){
        fistViewAccountDelegate.setValue(this,::fistViewAccountDelegate,value)
    }
    private val defaultSitesDelegate = mmkv().string(
        "default_sites", "https://sites.example"
    )

    fun getDefaultSites():String{
        val value = defaultSitesDelegate.getValue(this, ::defaultSitesDelegate)
        return value
    }
    fun setDefaultSites(value:String){
        return defaultSitesDelegate.setValue(this,::defaultSitesDelegate,value)
    }

    val contactEmail: String = "contact@mail.example"
    val hideDark = mmkv().boolean("hideDark", false)
    private val tokenDelegate = TokenDelegate(mmkv())
    private val userInfoDelegate = UserInfoDelegate(mmkv())

    val firstGuideDelegate = mmkv().boolean("firstGuide", true)
    var isFirstGuide: Boolean  by firstGuideDelegate

    val defaultTiktokBody = TiktokBody(0)

    fun getSystemInfo(): SystemInfo? {
        // The cache is filled only from a non-empty stored string that parses. A missing, empty or
        // unparsable value leaves it null, so the next call reads storage again. Parse errors are
        // printed and swallowed, and the caller gets null.
        if (cachedSystemInfo == null) {
            mmkv().decodeString("system_info_json", null)?.takeIf { !it.isNullOrEmpty() }
                ?.run {
                    try {
                        cachedSystemInfo = Configs.getGson().fromJson(this, SystemInfo::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }
        return cachedSystemInfo
    }

    /**
     * The memory cache is updated first. A non-null value is written as JSON, and only a null
     * argument removes the stored key. A failed serialization is printed and leaves the old JSON
     * in storage while the cache already holds the new value.
     */
    fun setSystemInfo(it: SystemInfo?) {
        cachedSystemInfo = it
        it?.takeIf { true }
            ?.run {
                try {
                    Configs.getGson().toJson(this).run {
                        mmkv().encode("system_info_json", this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } ?: mmkv().removeValueForKey("system_info_json")

    }

    /**
     * Unlike system info there is no in-memory cache here, so each call decodes the Parcelable
     * from MMKV again.
     */
    fun getToken2(): Token?{
        val t= tokenDelegate.getValue(this, ::tokenDelegate)
        return t
    }

    fun getUserInfo2(): UserInfo?{
        val t= userInfoDelegate.getValue(this, ::userInfoDelegate)
        return t
    }
    /** Property forms of the accessors above, for callers that read and write them as fields. */
    var systemInfo: SystemInfo?
        @JvmName("systemInfoValue") get() = getSystemInfo()
        /**
         * The JvmName annotations keep these accessors from clashing on the JVM with getSystemInfo
         * and setSystemInfo, which have the same signatures.
         */
        @JvmName("systemInfoAssign") set(value) = setSystemInfo(value)

    var userInfo: UserInfo?
        get() = getUserInfo2()
        /**
         * Only the setter needs a new JVM name: the getter compiles to getUserInfo, which no
         * function here uses, but setUserInfo is already taken.
         */
        @JvmName("userInfoAssign") set(value) = setUserInfo(value)

    var token: Token?
        get() = getToken2()
        @JvmName("tokenAssign") set(value) = setToken(value)

    fun setToken(ui:Token?){
        tokenDelegate.setValue(this,::tokenDelegate,ui)
    }
    fun setUserInfo(ui:UserInfo?){
        return userInfoDelegate.setValue(this,::userInfoDelegate,ui)
    }
}
