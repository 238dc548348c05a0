package com.media.blued_app.ui.common

import android.app.Activity
import android.app.Application
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.media.blued_app.AdRouter
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.entity.PostItem
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.WebActivity
import com.media.blued_app.ui.play.VideoDetailTest.Companion.play
import com.media.blued_app.ui.posts.PostScreensPhoneTest.Companion.shot
import com.media.blued_app.ui.posts.post.HomePostItemFragment
import com.media.blued_app.ui.posts.post.TagsDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A tag's page: one list a sort of the system's video sorts, each holding only the tag's videos. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TagDetailsTest {

    @Before
    fun setUp() {
        StandInApi.pointAppAtIt()
        StandInApi.storeWelcomeState()
    }

    @Test
    fun aTagsPageListsOnlyItsVideosUnderEachSort() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As a tag's "more" on the home tab opens it.
        TagDetailsActivity.start(host, """{"tag":"travel"}""", "travel", SearchType.Video, "1")
        val activity = Robolectric.buildActivity(TagDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        fun ids(order: String) = activity.supportFragmentManager.fragments.filterIsInstance<VideoListFragment>()
            .firstOrNull { it.params["order"] == order }?.binding?.list?.models.orEmpty().map { (it as MediaItem).id }

        play(10_000) { ids("new").isNotEmpty() }
        assertTrue(ids("new").containsAll(listOf("m1", "m2")))
        assertFalse(ids("new").contains("m3"))
        // The hot sort, the next tab, puts the most watched first.
        activity.binding.vp.currentItem = 1
        play(10_000) { ids("hot").isNotEmpty() }
        assertEquals(listOf("m2", "m1"), ids("hot").filter { it == "m1" || it == "m2" })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    fun aPagesTagLinkOpensThePostTagsPageWithItsPosts() {
        val page = StandInApi.api.baseUrl().replace("/app/", "/media/") + "pages/event.html"
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdRouter.openUrl(host, "inner://$page")
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // A link in the page to the post tag "food".
        assertTrue(shadowOf(web.binding.webView).webViewClient.shouldOverrideUrlLoading(web.binding.webView, "${web.scheme}tag?tag=food"))
        val activity = Robolectric.buildActivity(TagsDetailsActivity::class.java, shadowOf(web).nextStartedActivity).setup().get()

        play(10_000) { activity.binding.txtTitle.text.toString() == "food" }
        assertEquals("1", activity.binding.txtCount.text.toString())
        // Its first order tab lists the tag's posts only.
        fun titles() = activity.supportFragmentManager.fragments.filterIsInstance<HomePostItemFragment>().firstOrNull()
            ?.binding?.list?.bindingAdapter?.models.orEmpty().map { (it as PostItem).title }
        play(10_000) { titles().isNotEmpty() }
        assertEquals(listOf("Market haul"), titles())
        // On a phone's screen the tag's name stands at the top, over its posts, with no blank band above it.
        StandInApi.idleFrames { activity.binding.txtTitle.isLaidOut }
        shot(activity.window.decorView, "tag-page")
        val y = IntArray(2).also(activity.binding.txtTitle::getLocationInWindow)[1]
        assertTrue("the tag's name stands at y $y", y < activity.window.decorView.height / 4)
    }
}
