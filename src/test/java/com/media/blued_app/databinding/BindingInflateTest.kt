package com.media.blued_app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.media.blued_app.entity.MediaList
import com.media.blued_app.entity.PostItem
import com.media.blued_app.entity.TagItem
import com.media.blued_app.entity.UserInfo
import net.bqmwdlcu.kkmhukqm.R
import net.media.app.BR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import com.media.blued_app.ui.AppStartRunner
import java.io.File
import java.lang.reflect.Modifier

/** Inflates the binding classes that were written or mended and binds their variables. */
// the app as it starts: BluedApp after the manifest's providers (a layout's views read the app's stored state)
@RunWith(AppStartRunner::class)
class BindingInflateTest {
    // an activity, as the screens inflate these layouts (the status bar view reads its activity)
    private val inflater = LayoutInflater.from(
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    )

    private fun <T> bound(impl: (DataBindingComponent?, View) -> T, layout: Int): T =
        impl(null, inflater.inflate(layout, null, false))

    private fun tag(name: String?) = TagItem(
        null, name, null, null, null, null, null, null, null, null, null, null, false, null
    )

    /**
     * Every binding class the build holds inflates its layout and binds a null item: view bindings
     * through inflate, data bindings by mapping the inflated layout into their Impl.
     */
    @Test
    fun everyBindingInTheBuildInflatesItsLayout() {
        val layouts = R.layout::class.java.fields.associate { field ->
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
            name + "Binding" to field.getInt(null)
        }
        val mappersInBuild =
            runCatching { Class.forName("androidx.databinding.DataBinderMapperImpl") }.isSuccess
        val failures = ArrayList<String>()
        var checked = 0
        for (dir in listOf("com/media/blued_app/databinding", "com/media/common/base/databinding")) {
            val folders = ItemAlarmBinding::class.java.classLoader!!.getResources(dir).toList()
            val files = folders.flatMap { File(it.toURI()).list().orEmpty().toList() }
            for (file in files.filter { it.endsWith("Binding.class") || it.endsWith("BindingImpl.class") }) {
                val type = Class.forName(dir.replace('/', '.') + "." + file.removeSuffix(".class"))
                try {
                    if (ViewDataBinding::class.java.isAssignableFrom(type)) {
                        if (Modifier.isAbstract(type.modifiers)) continue
                        val layout = layouts.getValue(type.simpleName.removeSuffix("Impl"))
                        val binding = type.getConstructor(DataBindingComponent::class.java, View::class.java)
                            .newInstance(null, inflater.inflate(layout, null, false)) as ViewDataBinding
                        binding.setVariable(BR.item, null)
                        binding.executePendingBindings()
                    } else if (ViewBinding::class.java.isAssignableFrom(type)) {
                        type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                    } else {
                        continue
                    }
                    checked++
                } catch (e: Throwable) {
                    val cause = generateSequence(e) { it.cause }.last()
                    // Layouts that include others bind them through DataBindingUtil, which needs the
                    // mappers; those join the build with the last binding class.
                    if (!mappersInBuild && "DataBinderMapperImpl" in cause.toString()) continue
                    failures += "${type.simpleName}: $cause"
                }
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        assertTrue(checked > 100)
    }

    @Test
    fun viewBindingNamesTheMissingView() {
        try {
            ItemSiteBinding.bind(FrameLayout(inflater.context))
            fail()
        } catch (e: NullPointerException) {
            assertTrue(e.message!!.endsWith("id/btn"))
        }
    }

    @Test
    fun dataBindingsBindTheirItem() {
        val subscribe = bound(::ItemSubscribeBindingImpl, R.layout.item_subscribe)
        assertTrue(subscribe.setVariable(BR.item, "daily"))
        assertFalse(subscribe.setVariable(BR.textFormatType, 1))
        subscribe.executePendingBindings()
        assertEquals("daily", subscribe.root.text.toString())

        val dramaTag = bound(::ItemShortDramaTagBindingImpl, R.layout.item_short_drama_tag)
        assertTrue(dramaTag.setVariable(BR.item, tag("romance")))
        dramaTag.executePendingBindings()
        assertEquals("romance", dramaTag.root.text.toString())
    }

    @Test
    fun homeTagRowsShowTheListName() {
        val list = MediaList(null, "drama", null, null, "video_2", null, null, 20, 1, null)
        val rows = listOf(
            bound(::ItemVideo2BindingImpl, R.layout.item_video2),
            bound(::ItemVideo3BindingImpl, R.layout.item_video3),
            bound(::ItemVideo4BindingImpl, R.layout.item_video4),
            bound(::ItemVideo5BindingImpl, R.layout.item_video5)
        )
        for (row in rows) {
            assertTrue(row.setVariable(BR.item, list))
            row.executePendingBindings()
        }
        assertEquals("drama", (rows[0] as ItemVideo2Binding).txtTitle.text.toString())
        assertEquals("drama", (rows[3] as ItemVideo5Binding).txtTitle.text.toString())
    }

    @Test
    fun userRowsShowTheUser() {
        val user = UserInfo(nickname = "mia", endTime = "2030-01-01", isChecked = true)
        val video8 = bound(::ItemVideo8BindingImpl, R.layout.item_video8)
        assertTrue(video8.setVariable(BR.item, user))
        video8.executePendingBindings()
        val name = video8.root.getChildAt(1) as TextView
        assertEquals("mia", name.text.toString())
        assertTrue(name.isSelected)

        val subscribed = bound(::ItemSubscribeListBindingImpl, R.layout.item_subscribe_list)
        assertTrue(subscribed.setVariable(BR.item, user))
        subscribed.executePendingBindings()
        assertEquals("2030-01-01", subscribed.tvTime.text.toString())
    }

    @Test
    fun postDetailShowsItsTitle() {
        val post = bound(::ItemPostDetailBindingImpl, R.layout.item_post_detail)
        post.setItem(Gson().fromJson("""{"title":"Harbour"}""", PostItem::class.java))
        post.executePendingBindings()
        assertEquals("Harbour", post.txtTitle.text.toString())
    }

    @Test
    fun tagTextIsPrefixed() {
        val binding = bound(::ItemTagBindingImpl, R.layout.item_tag)
        binding.setItem(tag("city"))
        binding.executePendingBindings()
        assertEquals("#city", binding.txt.text.toString())
    }
}
