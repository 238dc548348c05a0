package com.media.blued_app.ext

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapExtTest {

    @Test
    fun parsesAQueryStringAndTheJsonToJson2Writes() {
        val query = "ad_code=video_mix_vertical&sort=time".parseMap()
        assertEquals(mapOf("ad_code" to "video_mix_vertical", "sort" to "time"), query)

        assertEquals(query, query.toJson2().parseMap())
    }
}
