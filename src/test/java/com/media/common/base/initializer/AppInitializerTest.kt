package com.media.common.base.initializer

import androidx.startup.InitializationProvider
import com.drake.statelayout.StateConfig
import net.media.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * androidx.startup's provider, started as the system starts it with the app, runs AppInitializer
 * from the manifest's meta-data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppInitializerTest {

    @Test
    fun startupSetsTheStateLayouts() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.media.blued_app.androidx-startup")

        assertEquals(R.layout.layout_empty, StateConfig.emptyLayout)
        assertEquals(R.layout.layout_network_error, StateConfig.errorLayout)
        assertEquals(R.layout.layout_loading, StateConfig.loadingLayout)
    }
}
