package com.media.blued_app.ui.mine

import com.media.blued_app.entity.VipItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// Counts the card time down once per second and clears the time placeholder when it runs out.
suspend fun VipActivity.runUserInfoCountdown(
    remainingSeconds: Ref.LongRef,
    currentItem: VipItem,
    cardTips: String
) {
    // Zero or negative time clears the placeholder at once, with no delay.
    if (remainingSeconds.element <= 0L) {
        binding.txtDesc.text = cardTips.replace("{time}", "").trim()
        return
    }
    delay(1000)
    while (true) {
        // Starting from 3, the text shows 2, 1 and 0 a second apart, then the placeholder is
        // cleared.
        remainingSeconds.element -= 1
        currentItem.cardTime = remainingSeconds.element.toInt()
        setCountdownText(remainingSeconds.element, cardTips)
        if (remainingSeconds.element <= 0L) {
            binding.txtDesc.text = cardTips.replace("{time}", "").trim()
            return
        }
        delay(1000)
    }
}
