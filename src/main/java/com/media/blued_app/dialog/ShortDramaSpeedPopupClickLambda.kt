package com.media.blued_app.dialog

// Reports the chosen speed and closes the popup.
internal class ShortDramaSpeedPopupClickLambda(
    private val popup: ShortDramaSpeedPopup,
    private val speed: Float,
    private val label: String,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The callback gets both the speed and its label, and runs before the popup is dismissed.
        popup.onSpeedSelected?.invoke(speed, label)
        popup.dismiss()
        return Unit
    }
}
