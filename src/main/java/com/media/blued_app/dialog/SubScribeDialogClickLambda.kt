package com.media.blued_app.dialog

// Click handlers of SubScribeDialog: 0 closes it and runs the listener,
// any other value only closes it.
internal class SubScribeDialogClickLambda(
    private val dialog: SubScribeDialog,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // v0 runs before the listener in mode 0. The other mode makes the same v0 call
                // without the listener.
                dialog.v0(false, false, false)
                dialog.listener.invoke()
                return Unit
            }
            else -> {
                dialog.v0(false, false, false)
                return Unit
            }
        }
    }
}
