package com.media.common.base.util

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataCleanManagerTest {

    @Test
    fun reportsAndRemovesTheCacheSize() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        File(context.cacheDir, "a.bin").writeBytes(ByteArray(1024))
        File(context.cacheDir, "img").apply { mkdirs() }.resolve("b.bin").writeBytes(ByteArray(512))
        assertEquals("1.50KB", DataCleanManager.getCacheSize(context))

        DataCleanManager.deleteRecursive(context.cacheDir)
        assertFalse(File(context.cacheDir, "img").exists())
        assertEquals("0.00B", DataCleanManager.getCacheSize(context))
    }
}
