package com.media.blued_app.ext

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DefaultDebounceClickTest {

    @Test
    fun dropsARepeatClickWithinTheWindow() {
        val view = View(ApplicationProvider.getApplicationContext<Context>())
        var clicks = 0
        view.setDefaultDebounceClick { clicks++ }

        view.performClick()
        view.performClick()

        assertEquals(1, clicks)
    }
}
