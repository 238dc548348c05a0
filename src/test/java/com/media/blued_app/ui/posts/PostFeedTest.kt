package com.media.blued_app.ui.posts

import com.media.blued_app.ui.StandInApi.tab
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.a_2
import com.drake.brv.utils.bindingAdapter
import com.google.gson.JsonObject
import com.media.blued_app.GlobalData
import com.media.blued_app.bean.PostType
import com.media.blued_app.dialog.CoinUnlockDialog
import com.media.blued_app.dialog.PushPostDialog
import com.media.blued_app.entity.ImageBlock
import com.media.blued_app.entity.PostItem
import com.media.blued_app.entity.Token
import com.media.blued_app.net.post
import com.media.blued_app.ui.MainActivity
import com.media.blued_app.ui.StandInApi
import com.media.blued_app.ui.StandInApi.idleFrames
import com.media.blued_app.ui.StandInApi.idleUntil
import com.media.blued_app.ui.StandInApi.texts
import com.media.blued_app.ui.mine.UpActivity
import com.media.blued_app.ui.mine.WalletActivity
import com.media.blued_app.ui.mine.child.FansActivity
import com.media.blued_app.ui.posts.image.ImageBlockFragment
import com.media.blued_app.ui.posts.post.FansListFragment
import com.media.blued_app.ui.posts.post.FansMoreActivity
import com.media.blued_app.ui.posts.post.FollowPostItemNewFragment
import com.media.blued_app.ui.posts.post.HomePostItemFragment
import com.media.blued_app.ui.posts.post.OthersPostItemNewFragment
import com.media.blued_app.ui.posts.post.PostTagListActivity
import com.media.blued_app.ui.posts.post.PostDetailsActivity
import com.media.common.base.initializer.AppInitializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog

/**
 * The community posts: the feed paged, a post opened, liked and commented; a paid post unlocked with
 * coins; its author's page, followed and then listed among the follows; the follow tab's UP list, an owner
 * followed there; a posts page's header "more" to the tag list; the square's image page; the posts
 * square's publish button and follow tab, and the files page; each square page lists its own kind, and
 * the posts' times are dates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class PostFeedTest {

    private lateinit var app: Application
    private val DATE_TIME = Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}""")
    private lateinit var mainActivity: MainActivity

    @Before
    fun setUp() {
        app = StandInApi.pointAppAtIt()
        // What the app's start-up provider runs: the lists' empty, error and loading states among others.
        AppInitializer().create(app)
        StandInApi.storeWelcomeState()
    }

    @Test
    fun theFeedPagesAndAPostIsOpenedLikedAndCommented() {
        // More posts than one page holds.
        repeat(21) {
            StandInApi.api.state.array("posts").add(JsonObject().apply {
                addProperty("id", "feed-$it"); addProperty("user_id", "102"); addProperty("title", "Feed post $it")
                addProperty("content", "Paging."); addProperty("pay_type", "free"); addProperty("status", 1)
            })
        }
        val feed = openFeed()
        val list = feed.binding.list
        assertEquals(20, posts(list).size)
        // Scrolling to the list's end (past its header) loads the next page.
        list.smoothScrollToPosition(20)
        idleFrames { posts(list).size > 20 }

        // The seed's free post opens from its row.
        val row = rowWith(list, "Market haul")
        row.findViewById<View>(R.id.root).performClick()
        val details = openDetails(shadowOf(app).nextStartedActivity)
        idleFrames { texts(details.binding.root).contains("Looks fresh.") }

        val header = details.binding.root.findViewById<View>(R.id.view_praise)
        header.performClick()
        idleFrames { StandInApi.api.state.has(me(), "posts:love", "p1") }

        details.binding.editContent.setText("Great greens")
        details.binding.viewSend.performClick()
        idleFrames { texts(details.commentFragment!!.binding.list).contains("Great greens") }
        assertTrue(StandInApi.api.state.array("comments").any {
            it.asJsonObject["object_id"].asString == "p1" && it.asJsonObject["content"].asString == "Great greens"
        })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aPaidPostIsRefusedWithoutCoinsThenUnlockedWithCoins() {
        val user = StandInApi.api.state.user(me())
        StandInApi.api.state.addBalance(user, -StandInApi.api.state.balance(user))
        // p2 costs 2 coins and has no comments: the post shows, with its unlock button.
        rowWith(openFeed().binding.list, "Ridge at sunrise").findViewById<View>(R.id.root).performClick()
        var details = openDetails(shadowOf(app).nextStartedActivity)
        val unlock = details.binding.root.findViewById<TextView>(R.id.btn)
        assertEquals("支付2金币解锁观看完整帖子", unlock.text.toString())
        // On a phone the post's author row and text stand above it: the user scrolls down to it.
        val list = details.commentFragment!!.binding.list
        fun bottom(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1] + view.height
        idleFrames { (unlock.isShown && bottom(unlock) <= bottom(list)) || false.also { StandInApi.swipeUp(list) } }

        StandInApi.tap(unlock)
        // Too few coins: no purchase, and the wallet opens instead.
        idleFrames { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(WalletActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(StandInApi.api.state.has(me(), "posts:bought", "p2"))

        StandInApi.api.state.addBalance(user, 5)
        // The button takes one tap a second (of the wall clock).
        Thread.sleep(1000)
        StandInApi.tap(unlock)
        val comments = details.commentFragment!!
        idleFrames { comments.childFragmentManager.findFragmentByTag("coin_unlock")?.view != null }
        val dialog = comments.childFragmentManager.findFragmentByTag("coin_unlock") as CoinUnlockDialog
        StandInApi.tap(dialog.requireView().findViewById(R.id.btn_coin_unlock_confirm))
        // Unlocked: the post opens again, now with its files.
        idleFrames { shadowOf(app).peekNextStartedActivity() != null }
        details = openDetails(shadowOf(app).nextStartedActivity)
        assertTrue(details.commentFragment!!.postBean!!.canView)
        assertEquals(3, StandInApi.api.state.balance(user))
    }

    @Test
    fun anUpOwnerIsFollowedAndListedAmongFollows() {
        signUp("fan")
        // The author of p2 (Studio North) opens from the avatar on its row.
        rowWith(openFeed().binding.list, "Ridge at sunrise").findViewById<View>(R.id.iv_avatar).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(UpActivity::class.java.name, intent.component!!.className)
        val up = Robolectric.buildActivity(UpActivity::class.java, intent).setup().get()
        idleFrames { up.userInfo != null }
        up.binding.btnFocus.performClick()
        idleFrames { StandInApi.api.state.has(me(), "users:follow", "101") }
        idleFrames { up.binding.btnFocus.isChecked }

        // The follows tab of the fans page.
        val fans = Robolectric.buildActivity(FansActivity::class.java).setup().get()
        idleFrames { texts(fans.binding.root).contains("Studio North") }
    }

    @Test
    fun theFollowedFeedsMoreListsUpOwnersAndOneIsFollowedThere() {
        signUp("more")
        // The posts square's "follow" tab, in a plain host as the square's pager holds it.
        val tab = FollowPostItemNewFragment()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        var more: View? = null
        idleFrames { more = tab.binding.list.findViewById<View>(R.id.btnMore); more?.isShown == true }
        more!!.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FansMoreActivity::class.java.name, intent.component!!.className)
        val fans = Robolectric.buildActivity(FansMoreActivity::class.java, intent).setup().get()

        val list = (fans.supportFragmentManager.fragments.single() as FansListFragment).binding.list
        var row: View? = null
        idleFrames { row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Blue Kitchen" in texts(it) }; row != null }
        // Each owner's likes, as the row shows them.
        assertTrue(texts(row!!).toString(), texts(row!!).contains("Likes 0"))
        val follow = row!!.findViewById<ToggleButton>(R.id.btn_focus)
        follow.performClick()
        idleFrames { StandInApi.api.state.has(me(), "users:follow", "102") }
        idleFrames { follow.isChecked }
    }

    @Test
    fun thePostsHeadersMoreOpensTheTagList() {
        // A posts page of the square (its first order tab), in a plain host as the square's pager holds it.
        val page = OthersPostItemNewFragment().apply {
            arguments = androidx.core.os.bundleOf("filter" to "{\"order\":\"new\"}", "type" to PostType.Posts)
        }
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        var more: View? = null
        idleFrames { more = page.binding.list.findViewById<View>(R.id.btnMore); more?.isShown == true && more!!.width > 0 }
        more!!.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PostTagListActivity::class.java.name, intent.component!!.className)
        val tags = Robolectric.buildActivity(PostTagListActivity::class.java, intent).setup().get()
        idleFrames { texts(tags.binding.list).containsAll(listOf("travel", "food")) }
    }

    @Test
    fun thePostsSquareShowsThePublishButtonAndTheFollowFeed() {
        signUp("square")
        StandInApi.api.state.add(me(), "users:follow", "101")
        val feed = openFeed()
        val square = fragments(mainActivity.supportFragmentManager.fragments).filterIsInstance<SquareTabFragment>()
            .single { it.postType == PostType.Posts }
        // The publish button offers an image or a video post.
        val push = square.binding.btnPush
        assertTrue(push.isShown && push.height > 0)
        push.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is PushPostDialog)
        ShadowDialog.getLatestDialog().dismiss()

        // The "follow" tab, first of the page: the owners this account follows head its feed, and their posts
        // (only theirs) are listed below, where they show.
        tab(square.binding.homeTab, "关注").performClick()
        val follow = fragments(square.childFragmentManager.fragments).filterIsInstance<FollowPostItemNewFragment>().single()
        idleFrames { square.binding.vp.currentItem == 0 && "Studio North" in texts(follow.binding.list) }
        val list = follow.binding.list
        idleFrames { posts(list).isNotEmpty() }
        val row = rowWith(list, "Ridge at sunrise")
        assertTrue(row.isShown && row.height > 0 && row.top < list.height)
        assertEquals(listOf("Ridge at sunrise"), posts(list).map { it.title })

        // An owner followed from a post in the next tab: the follow feed reloads with their post.
        tab(square.binding.homeTab, "最新").performClick()
        StandInApi.tap(rowWith(feed.binding.list, "Market haul").findViewById(R.id.btn_focus))
        idleFrames { StandInApi.api.state.has(me(), "users:follow", "102") }
        tab(square.binding.homeTab, "关注").performClick()
        idleFrames { posts(list).map { it.title }.toSet() == setOf("Ridge at sunrise", "Market haul") }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theSquaresFilesImagesAndGamesPagesListTheirOwnKind() {
        openFeed()
        val square = fragments(mainActivity.supportFragmentManager.fragments).filterIsInstance<SquareFragment>().single()
        fun page(name: String, type: PostType): SquareTabFragment {
            StandInApi.tap(tab(square.binding.homeTab, name))
            return fragments(square.childFragmentManager.fragments).filterIsInstance<SquareTabFragment>().single { it.postType == type }
        }
        // The files page, on its first tab (the tag "travel"): the file posts only.
        val files = page("种子", PostType.Bt)
        var list: RecyclerView? = null
        idleFrames {
            list = fragments(files.childFragmentManager.fragments).filterIsInstance<OthersPostItemNewFragment>().firstOrNull()?.binding?.list
            list?.let { it.height > 0 && posts(it).isNotEmpty() } == true
        }
        assertEquals(listOf("Trail map pack"), posts(list!!).map { it.title })

        // The images and games pages: their blocks by tag hold the image and the game posts.
        for ((name, type, title) in listOf(Triple("色图", PostType.Image, "Dusk colours"), Triple("游戏", PostType.Game, "Tile Garden"))) {
            val squarePage = page(name, type)
            fun titles() = fragments(squarePage.childFragmentManager.fragments).filterIsInstance<ImageBlockFragment>().filter { it.view != null }
                .flatMap { it.binding.list.bindingAdapter.models.orEmpty() }.filterIsInstance<ImageBlock>()
                .flatMap { it.items.orEmpty() }.map { it.title }.distinct()
            idleFrames { titles().isNotEmpty() }
            assertEquals(listOf(title), titles())
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aPostsTimeIsShownAsADateAndTimeInTheFeedAndItsDetails() {
        val list = openFeed().binding.list
        val row = rowWith(list, "Market haul")
        assertTrue(texts(row).toString(), texts(row).any { DATE_TIME.matches(it) })
        // Swiped up to the list's top, the post opens from its title.
        list.scrollBy(0, row.top)
        StandInApi.tap(row.findViewById(R.id.txt_title))
        val details = openDetails(shadowOf(app).nextStartedActivity)
        idleFrames { texts(details.binding.root).any { DATE_TIME.matches(it) } }
        assertFalse(texts(details.binding.root).any { "1700000000" in it })
    }

    /** The posts tab's feed, as the web page's "posts community" link opens it on the main screen. */
    private fun openFeed(): OthersPostItemNewFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("extra_open_posts_community", true)).setup().get()
        mainActivity = main
        idleFrames { feed(main)?.let { posts(it.binding.list).isNotEmpty() } == true }
        return feed(main)!!
    }

    /** The posts a list holds, less its header. */
    private fun posts(list: RecyclerView) = list.bindingAdapter.models.orEmpty().filterIsInstance<PostItem>()

    /** Opens the post's screen from the intent the app started, and waits for its comments. */
    private fun openDetails(intent: Intent): PostDetailsActivity {
        assertEquals(PostDetailsActivity::class.java.name, intent.component!!.className)
        val details = Robolectric.buildActivity(PostDetailsActivity::class.java, intent).setup().get()
        idleFrames { details.commentFragment?.binding?.list?.bindingAdapter?.headers?.isNotEmpty() == true }
        return details
    }

    /** Waits as idleUntil does, letting the clock run so that layout and animation frames come. */

    private fun me(): String = GlobalData.getToken2()!!.userId!!

    /** A new account of its own, so that no other test's follows count. */
    private fun signUp(prefix: String) = GlobalData.setToken(runBlocking {
        a_2.t(hashMapOf("account_name" to "$prefix-${System.nanoTime()}", "account_password" to "pw", "type" to "register"),
            "user/findByAccount").post<Token>().first()
    })

    /** The posts list shown in the posts tab's first page, on its first order tab (after "follow"). */
    private fun feed(main: FragmentActivity): OthersPostItemNewFragment? =
        fragments(main.supportFragmentManager.fragments).filterIsInstance<OthersPostItemNewFragment>()
            .firstOrNull { it.isResumed && it.postType == PostType.Posts }

    private fun fragments(list: List<Fragment>): List<Fragment> =
        list + list.filter { it.isAdded }.flatMap { fragments(it.childFragmentManager.fragments) }

    /** The list row that shows this text. */
    private fun rowWith(list: RecyclerView, title: String): View {
        list.scrollToPosition(list.bindingAdapter.models!!.indexOfFirst { (it as? PostItem)?.title == title })
        var row: View? = null
        idleFrames {
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(title) }
            row != null
        }
        return row!!
    }
}
