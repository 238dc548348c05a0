/*
 * Maps an integer selector to one runtime dependency and builds it on each invoke, with no caching
 * in this class. Selectors 3 to 9 and 24 to 27 all return createRestartableScope, and 11 to 20
 * construct a new HTTP API implementation per call. The remaining cases obtain preference stores
 * by fixed name or return decodeBase64 of a fixed encoded string. The value is typed Any?, so
 * callers must cast to the type their selector yields.
 */
package androidx.room

import com.blankj.utilcode.util.Utils
import com.talrorel.core.impl.bootstrap.LDSdkScopeManager
import com.talrorel.core.impl.network.LDChatHttpApiImpl
import com.talrorel.core.impl.network.LDFriendHttpApiImpl
import com.talrorel.core.impl.network.LDNotificationHttpApiImpl
import com.talrorel.core.impl.network.LDOnlineHttpApiImpl
import com.talrorel.core.impl.network.LDPersonHttpApiImpl
import com.talrorel.core.impl.network.LDSettingsHttpApiImpl
import com.talrorel.core.impl.network.LDShareHttpApiImpl
import com.talrorel.core.impl.network.SyncHttpApiImpl
import com.talrorel.core.impl.network.SystemHttpApiImpl
import com.talrorel.core.impl.network.UserHttpApiImpl
import com.talrorel.core.impl.network.prepare.LDDynamicNetworkConfigManager
import com.talrorel.core.impl.network.support.LDNetworkHeaderSigner
import com.talrorel.core.impl.storage.LDPreferenceStoreFactory
import com.talrorel.core.impl.storage.LDSharedPreferenceStoreFactory

// Lazily creates one of several runtime dependencies; [selector] picks which one.
class SdkDependencyProvider(
    val selector: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            3 -> LDSdkScopeManager.createRestartableScope()
            4 -> LDSdkScopeManager.createRestartableScope()
            5 -> LDSdkScopeManager.createRestartableScope()
            6 -> LDSdkScopeManager.createRestartableScope()
            7 -> LDSdkScopeManager.createRestartableScope()
            8 -> LDSdkScopeManager.createRestartableScope()
            9 -> LDSdkScopeManager.createRestartableScope()
            // Store names are fixed per selector, so 10 and 28 both use
            // LDPreferenceStoreFactory.create with the application from Utils.getApp() but open
            // differently named stores.
            10 -> LDPreferenceStoreFactory.create(Utils.getApp(), "ld_core_media_domain_store")
            11 -> LDSettingsHttpApiImpl()
            12 -> LDOnlineHttpApiImpl()
            13 -> LDPersonHttpApiImpl()
            14 -> LDFriendHttpApiImpl()
            15 -> UserHttpApiImpl()
            16 -> LDNotificationHttpApiImpl()
            17 -> LDChatHttpApiImpl()
            18 -> SyncHttpApiImpl()
            19 -> LDShareHttpApiImpl()
            20 -> SystemHttpApiImpl()
            21 -> LDDynamicNetworkConfigManager.getPreferenceStore()
            // Selectors 22 and 23 pass fixed encoded strings, and the result is whatever
            // decodeBase64 returns for them.
            22 -> LDNetworkHeaderSigner.decodeBase64("c2hET1VBcnJEaHBlQU13OUZHWTc5Wm15M01MV3dOV3k=")
            23 -> LDNetworkHeaderSigner.decodeBase64("NGQ1YmM1MDM0NmMyMmRkZTEyYmUyYzNiMWI4OWFkYTY=")
            // This is the same call as selectors 3 to 9, and this class keeps no earlier result
            // between invokes.
            24 -> LDSdkScopeManager.createRestartableScope()
            25 -> LDSdkScopeManager.createRestartableScope()
            26 -> LDSdkScopeManager.createRestartableScope()
            27 -> LDSdkScopeManager.createRestartableScope()
            // Any selector above 28, or below 3, falls through to the settings store.
            28 -> LDPreferenceStoreFactory.create(Utils.getApp(), "ld_core_session_store")
            else -> LDSharedPreferenceStoreFactory.getInstance(Utils.getApp(), "ld_sdk_settings_store")
        }
    }
}
