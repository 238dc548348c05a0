/*
 * A scene type plus a scene id; DEFAULT is the FRIEND scene with id "0".
 */
package com.talrorel.core.impl.online

internal data class LDOnlineScope(
    val sceneType: LDOnlineSceneType,
    val sceneId: String
) {
    companion object {
        val DEFAULT = LDOnlineScope(
            sceneType = LDOnlineSceneType.FRIEND,
            sceneId = "0"
        )
    }
}
