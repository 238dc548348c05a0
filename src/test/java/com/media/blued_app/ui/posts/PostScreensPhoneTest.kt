package com.media.blued_app.ui.posts

import com.media.blued_app.ui.StandInApi.tab
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.google.gson.JsonObject
import com.media.blued_app.bean.PostType
import com.media.blued_app.dialog.PushPostDialog
import com.media.blued_app.entity.PostItem
import com.media.blued_app.ui.MainActivity
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.tap
import com.media.blued_app.ui.StandInApi.texts
import com.media.blued_app.ui.mine.AppStoreActivity
import com.media.blued_app.ui.posts.post.OthersPostItemNewFragment
import com.media.blued_app.ui.posts.post.PostDetailsActivity
import com.media.blued_app.ui.posts.post.PostTagListActivity
import com.media.blued_app.ui.posts.post.TagsDetailsActivity
import com.media.blued_app.ui.search.SearchHomeActivity
import net.media.app.R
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
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The posts screens on a phone's screen, by touch: the square's buttons, the posts header, the tag list, the app centre. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, qualifiers = "w360dp-h640dp")
class PostScreensPhoneTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = StandInApi.pointAppAtIt()
        StandInApi.storeWelcomeState()
    }

    @Test
    fun theSquaresPublishAndSearchButtonsShowTheirWordsAndOpen() {
        val main = openPosts()
        val square = fragments(main).filterIsInstance<SquareFragment>().single()
        val posts = fragments(main).filterIsInstance<SquareTabFragment>().single { it.postType == PostType.Posts }
        shot(main.window.decorView, "posts-square")
        assertEquals("Post", wordOver(posts.binding.btnPush))
        tap(posts.binding.btnPush)
        assertTrue(ShadowDialog.getLatestDialog() is PushPostDialog)
        ShadowDialog.getLatestDialog().dismiss()

        assertEquals("Search", wordOver(square.binding.ivSearch))
        tap(square.binding.ivSearch)
        assertEquals(SearchHomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePostsHeadersTagsAndOrderTabsShowAndATapActs() {
        // A post with the most clicks: last of the newest, first of the hot ones.
        StandInApi.api.state.array("posts").add(JsonObject().apply {
            addProperty("id", "hot-1"); addProperty("user_id", "102"); addProperty("title", "Hot post")
            addProperty("content", "Clicked."); addProperty("pay_type", "free"); addProperty("status", 1); addProperty("click_raw", 999)
        })
        val main = openPosts()
        val list = feed(main)!!.binding.list
        var header: View? = null
        idleFrames { header = list.findViewHolderForAdapterPosition(0)?.itemView; header?.let { "travel" in texts(it) } == true }
        shot(main.window.decorView, "posts-header")
        val grid = header!!.findViewById<RecyclerView>(R.id.rv)
        // The three tags the header shows, each with its name.
        assertEquals(3, grid.childCount)
        val travel = (0 until grid.childCount).map { grid.getChildAt(it) }.single { "travel" in texts(it) }
        assertFalse(texts(travel).toString(), texts(travel).any { "null" in it })
        tap(reveal(list, travel))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(TagsDetailsActivity::class.java.name, opened.component!!.className)

        val tabs = header!!.findViewById<View>(R.id.tab)
        val hot = reveal(list, tab(tabs, "hot"))
        shot(main.window.decorView, "posts-header-tabs")
        tap(hot)
        idleFrames { list.bindingAdapter.models.orEmpty().filterIsInstance<PostItem>().firstOrNull()?.title == "Hot post" }
    }

    @Test
    fun aPostThatNamesNoPositionShowsItsAuthorAndContentOnItsPage() {
        // The seed's p1, which names no position, opened as its row in the posts list opens it.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PostDetailsActivity.start(host, "p1", PostType.Posts)
        val details = Robolectric.buildActivity(PostDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        var post: View? = null
        idleFrames { post = details.binding.root.findViewById(R.id.txt_title); post?.isShown == true && post!!.isLaidOut }
        shot(details.window.decorView, "post-details")
        val content = details.binding.root.findViewById<TextView>(R.id.txt_content)
        assertTrue(content.isShown && details.binding.root.findViewById<View>(R.id.fl).isShown)
        assertEquals("Fresh greens today.", content.text.toString())
    }

    @Test
    fun theTagListsRowsReadTheirCountsAndOpenTheirTag() {
        val tags = Robolectric.buildActivity(PostTagListActivity::class.java).setup().get()
        val list = tags.binding.list
        var row: View? = null
        idleFrames { row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "travel" in texts(it) }; row != null }
        shot(tags.window.decorView, "post-tag-list")
        // The seed's travel tag: its followers and its posts (p2 and p3 carry it).
        val posts = StandInApi.api.state.array("posts").count { post ->
            post.asJsonObject["categories"]?.asJsonArray?.any { it.asJsonObject["name"].asString == "travel" } == true
        }
        assertTrue(texts(row!!).toString(), texts(row!!).containsAll(listOf("1.2k followers", "$posts posts", "Open")))
        tap(row!!.findViewById(R.id.btn_focus))
        assertEquals(TagsDetailsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAppCentresDownloadButtonsHaveAWordAndOpenTheirApp() {
        val store = Robolectric.buildActivity(AppStoreActivity::class.java).setup().get()
        val fragment = store.supportFragmentManager.fragments.filterIsInstance<AppFragment>().single()
        var button: TextView? = null
        idleFrames {
            button = buttonsIn(fragment.binding.rv2).firstOrNull()
            button != null
        }
        shot(store.window.decorView, "app-centre")
        reveal(fragment.binding.root, button!!)
        assertEquals("Download", button!!.text.toString())
        tap(button!!)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
    }

    private fun buttonsIn(view: View): List<TextView> = when {
        view.id == R.id.btn && view is TextView && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { buttonsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The word shown over a picture button: the text view laid over its whole area. */
    private fun wordOver(button: View): String {
        val parent = button.parent as ViewGroup
        return (0 until parent.childCount).map { parent.getChildAt(it) }.filterIsInstance<TextView>().single {
            it.isShown && Rect(it.left, it.top, it.right, it.bottom) == Rect(button.left, button.top, button.right, button.bottom)
        }.text.toString()
    }

    /** Scrolls the list (or scroll view), as a finger does, until the view stands whole in it. */
    private fun reveal(list: View, view: View): View {
        val inList = IntArray(2).also { list.getLocationInWindow(it) }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val below = at[1] + view.height - (inList[1] + list.height)
        if (below > 0) list.scrollBy(0, below)
        idleFrames { true }
        return view
    }

    /** The main screen on the posts tab, its feed loaded. */
    private fun openPosts(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("extra_open_posts_community", true)).setup().get()
        idleFrames { feed(main)?.binding?.list?.bindingAdapter?.models.orEmpty().any { it is PostItem } }
        return main
    }

    private fun feed(main: MainActivity): OthersPostItemNewFragment? =
        fragments(main).filterIsInstance<OthersPostItemNewFragment>().firstOrNull { it.isResumed && it.postType == PostType.Posts }

    private fun fragments(main: MainActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list + list.filter { it.isAdded }.flatMap { all(it.childFragmentManager.fragments) }
        return all(main.supportFragmentManager.fragments)
    }

    companion object {
        /** Saves a PNG of the view under target/screens/. */
        fun shot(view: View, name: String) {
            val out = File("target/screens").apply { mkdirs() }
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
