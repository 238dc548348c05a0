package com.media.blued_app.dialog

// Click handlers of ShortDramaTrialEndDialog: 0 and 1 close the dialog,
// any other value runs onConfirm first.
internal class ShortDramaTrialEndDialogClickLambda(
    private val dialog: ShortDramaTrialEndDialog,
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
                // When onConfirm is null only dismiss runs. Otherwise onConfirm runs first.
                dialog.onConfirm?.invoke()
                dialog.dismiss()
                return Unit
            }
        }
    }
}
