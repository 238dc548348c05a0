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
                // dismiss runs before the listener in mode 0. The other mode makes the same dismiss call
                // without the listener.
                dialog.dismiss()
                dialog.listener.invoke()
                return Unit
            }
            else -> {
                dialog.dismiss()
                return Unit
            }
        }
    }
}
