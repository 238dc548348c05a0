package androidx.room

import com.media.blued_app.entity.ImBaseInfo
import com.media.blued_app.im.ImInitializer

// [selector] picks which of the merged callback invocations this function performs.
class SwitchingFunction1(
    val selector: Int,
    val callback: () -> Any?
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        return when (selector) {
            // Selector 1 passes the callback together with the argument cast to ImBaseInfo.
            1 -> ImInitializer.switchAccountSessionWith(callback, argument as ImBaseInfo)
            else -> callback()
        }
    }
}
