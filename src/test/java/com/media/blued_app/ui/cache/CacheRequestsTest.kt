package com.media.blued_app.ui.cache

import android.app.Application
import com.amazonaws.regions.a_2
import com.media.blued_app.ui.StandInApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The download list's requests: movie/download gives each download's playlist link, movie/delDownload drops it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheRequestsTest {

    @Before
    fun setUp() {
        StandInApi.pointAppAtIt()
    }

    private fun downloads(params: HashMap<String, Any>) = runBlocking { RequestFlow(a_2.t(params, "movie/download")).first() }

    @Test
    fun requestedDownloadIsListedWithItsLinkUntilDeleted() {
        val listed = downloads(hashMapOf("id" to "m1", "page" to 1))
        assertEquals(listOf("m1"), listed.map { it.id })
        assertEquals("/media/m1/index.m3u8", listed.single().url)

        // The parameters ListActionHandler sends when a row's delete is tapped.
        runBlocking { DeleteRequestFlow(a_2.t(hashMapOf("ids" to arrayOf("m1").joinToString()), "movie/delDownload")).first() }

        assertEquals(emptyList<String>(), downloads(hashMapOf("page" to 1)).map { it.id })
    }
}
