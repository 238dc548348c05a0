package com.media.blued_app.dialog

// Click handlers of ShortDramaVipDialog: 0 and 1 close the dialog,
// any other value runs the callback first.
internal class ShortDramaVipDialogClickLambda(
    private val dialog: ShortDramaVipDialog,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Modes 0 and 1 act the same.
        when (mode) {
            0 -> {
                dialog.dismiss()
                return Unit
            }
            1 -> {
                dialog.dismiss()
                return Unit
            }
            else -> {
                // When callback is null only dismiss runs. Otherwise the callback runs first.
                dialog.callback?.invoke()
                dialog.dismiss()
                return Unit
            }
        }
    }
}
