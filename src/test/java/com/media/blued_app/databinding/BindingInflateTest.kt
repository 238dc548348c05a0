package com.media.blued_app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.test.core.app.ApplicationProvider
import com.media.blued_app.entity.MediaList
import com.media.blued_app.entity.TagItem
import com.media.blued_app.entity.UserInfo
import com.media.common.base.databinding.ViewRootBinding
import net.bqmwdlcu.kkmhukqm.R
import net.media.app.BR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Inflates the binding classes that were written or mended and binds their variables. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    )

    private fun tag(name: String?) = TagItem(
        null, name, null, null, null, null, null, null, null, null, null, null, false, null
    )

    @Test
    fun viewBindingsFindTheirViews() {
        val payment = ItemPaymentBinding.inflate(inflater)
        assertSame(payment.root, payment.tvName.parent)
        assertEquals(R.id.iv_select, payment.ivSelect.id)

        assertEquals(R.id.btn, ItemSiteBinding.inflate(inflater).btn.id)
        assertEquals(R.id.tv, ItemSpeedTvBinding.inflate(inflater).tv.id)

        val parent = FrameLayout(inflater.context)
        val rootBinding = ViewRootBinding.inflate(inflater, parent, true)
        assertSame(parent, rootBinding.root.parent)
        assertSame(rootBinding.root, rootBinding.layoutBody.parent)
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
        val subscribe = ItemSubscribeBindingImpl(
            null as DataBindingComponent?, inflater.inflate(R.layout.item_subscribe, null, false)
        )
        assertTrue(subscribe.setVariable(BR.item, "daily"))
        assertFalse(subscribe.setVariable(BR.textFormatType, 1))
        subscribe.executePendingBindings()
        assertEquals("daily", subscribe.root.text.toString())

        val dramaTag = ItemShortDramaTagBindingImpl(
            null as DataBindingComponent?, inflater.inflate(R.layout.item_short_drama_tag, null, false)
        )
        assertTrue(dramaTag.setVariable(BR.item, tag("romance")))
        dramaTag.executePendingBindings()
        assertEquals("romance", dramaTag.root.text.toString())
    }

    @Test
    fun homeTagRowsShowTheListName() {
        val list = MediaList(null, "drama", null, null, "video_2", null, null, 20, 1, null)
        val rows = listOf(
            ItemVideo2BindingImpl(null as DataBindingComponent?, inflater.inflate(R.layout.item_video2, null, false)),
            ItemVideo3BindingImpl(null as DataBindingComponent?, inflater.inflate(R.layout.item_video3, null, false)),
            ItemVideo4BindingImpl(null as DataBindingComponent?, inflater.inflate(R.layout.item_video4, null, false)),
            ItemVideo5BindingImpl(null as DataBindingComponent?, inflater.inflate(R.layout.item_video5, null, false))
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
        val video8 = ItemVideo8BindingImpl(
            null as DataBindingComponent?, inflater.inflate(R.layout.item_video8, null, false)
        )
        assertTrue(video8.setVariable(BR.item, user))
        video8.executePendingBindings()
        val name = video8.root.getChildAt(1) as TextView
        assertEquals("mia", name.text.toString())
        assertTrue(name.isSelected)

        val subscribed = ItemSubscribeListBindingImpl(
            null as DataBindingComponent?, inflater.inflate(R.layout.item_subscribe_list, null, false)
        )
        assertTrue(subscribed.setVariable(BR.item, user))
        subscribed.executePendingBindings()
        assertEquals("2030-01-01", subscribed.tvTime.text.toString())
    }

    @Test
    fun tagTextIsPrefixed() {
        val binding = ItemTagBindingImpl(
            null as DataBindingComponent?, inflater.inflate(R.layout.item_tag, null, false)
        )
        binding.setItem(tag("city"))
        binding.executePendingBindings()
        assertEquals("#city", binding.txt.text.toString())
    }
}
