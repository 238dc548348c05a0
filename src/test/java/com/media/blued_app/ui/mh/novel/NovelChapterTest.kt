package com.media.blued_app.ui.mh.novel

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

/** The novel readers' chapter load (job 16): the detail's chapter list, then a chapter's text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NovelChapterTest {

    @Before
    fun setUp() {
        StandInApi.pointAppAtIt()
    }

    @Test
    fun detailListsTheChaptersAndTheFreeChapterGivesItsText() {
        val detail = runBlocking { VideoDetailFlow(a_2.t(hashMapOf("id" to "n1"), "novel/detail")).first() }
        val chapters = detail.chapter!!
        assertEquals(listOf("n1-1", "n1-2"), chapters.map { it.id })
        // n1 lets its first chapter free; the second costs coins.
        assertEquals(listOf(true, false), chapters.map { it.canView })

        val chapter = runBlocking { ChapterDetailFlow(a_2.t(hashMapOf("id" to "n1-1"), "novel/chapterDetail")).first() }
        assertEquals("The market opened before dawn.", chapter.detail!!.content)
    }
}
