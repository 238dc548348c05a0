/*
 * Packs many small callbacks into one Function1 class. The constructor fixes a kind and a captured
 * target, and each call casts the target and the argument to the types that kind expects, then
 * runs that branch. Kinds 5 and 22 and the final branch wire a pager to its tab strip. Kinds 6
 * through 14 feed a result holder, runtime listeners, a progress channel, an image compressor, a
 * JSON lookup and a filter, and the later kinds drive screen actions. A kind paired with the wrong
 * target or argument type fails with ClassCastException at the cast, and most branches return
 * Unit, while 13, 14, 16 and 17 return values.
 */
package androidx.datastore.core

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.talrorel.core.common.error.LDFailure
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.event.LDDomainEvent
import com.talrorel.core.common.event.LDSdkEvent
import com.talrorel.core.common.message.send.LDMessageSendEvent
import com.talrorel.core.common.sdk.runtime.LDConnectionState
import com.talrorel.core.common.sdk.runtime.LDRuntimeListener
import com.talrorel.core.common.session.LDSessionState
import com.talrorel.core.impl.chat.LDChatDispatchService
import com.talrorel.core.impl.media.LDImageCompressOptions
import com.talrorel.core.impl.media.LDMediaProcessState
import com.talrorel.core.impl.transfer.LDTransferTaskSnapshot
import com.talrorel.core.impl.transfer.LDTransferTaskType
import com.media.blued_app.adapter.HomeItemAdapter
import com.media.blued_app.bean.TopCate
import com.media.blued_app.core.TabsBaseFragment
import com.media.blued_app.core.TabsBaseFragmentPageListener
import com.media.blued_app.databinding.ActivityComicsDetailBinding
import com.media.blued_app.databinding.ActivityComicsReadBinding
import com.media.blued_app.databinding.ActivityFansBinding
import com.media.blued_app.databinding.ActivityNovelPlayBinding
import com.media.blued_app.databinding.ActivityTagDetailsBinding
import com.media.blued_app.databinding.FragmentPosts2Binding
import com.media.blued_app.databinding.FragmentTabsBaseBinding
import com.media.blued_app.databinding.ItemBlockBinding
import com.media.blued_app.entity.BlockList
import com.media.blued_app.entity.ResultBean
import com.media.blued_app.entity.SystemInfo
import com.media.blued_app.ext.copyToClipboard
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.im.ImInitializer
import com.media.blued_app.ui.common.CommonBlockFragment
import com.media.blued_app.ui.common.TagDetailsActivity
import com.media.blued_app.ui.common.VideoBlockFragment
import com.media.blued_app.ui.home.HomeUpFragment
import com.media.blued_app.ui.home.HomeUpLambda
import com.media.blued_app.ui.mh.MhFragment
import com.media.blued_app.ui.mh.MhFragmentPageListener
import com.media.blued_app.ui.mh.comics.ComicsActionHandler
import com.media.blued_app.ui.mh.comics.ComicsDetailActivity
import com.media.blued_app.ui.mh.comics.ComicsReadActivity
import com.media.blued_app.ui.mh.comics.ComicsTabFragment
import com.media.blued_app.ui.mh.novel.NovelPlayActivity
import com.media.blued_app.ui.mine.child.CertificationActivity
import com.media.blued_app.ui.mine.child.FansActivity
import com.media.blued_app.ui.posts.post.FansListFragment
import com.media.blued_app.ui.shortvideo.ShortActivity
import com.media.common.base.adapter.PagerAdapter
import com.media.common.base.adapter.ViewPagerAdapter
import com.media.common.base.core.BaseView
import com.media.common.base.viewmodel.BaseViewModel
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.FormatConstraint
import id.zelory.compressor.constraint.QualityConstraint
import id.zelory.compressor.constraint.ResolutionConstraint
import id.zelory.compressor.constraint.SizeConstraint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import net.media.app.R
import org.json.JSONObject

// Runs one of several single-argument callbacks, chosen by kind, against the captured target.
class LambdaDispatcher(
  val target: Any?,
  val kind: Int
) : Function1<Any?, Any?> {
  /**
   * The kind is matched on every call. Any kind without its own branch, including 0 to 4 and
   * anything above 27, falls to the fans-screen setup at the end.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      5 -> {
        val bindingVar = p1 as FragmentTabsBaseBinding
        val outerRef = target as TabsBaseFragment
        val titles = outerRef.getTabTitles()
        // Nothing is set up when the tab titles are null or empty, so the pager is left without an
        // adapter.
        if (titles != null && !titles.isEmpty()) {
          // Keeping as many pages offscreen as there are tabs keeps every tab fragment alive, so 4
          // titles keep all 4 pages loaded.
          bindingVar.pager.setOffscreenPageLimit(titles.size)
          bindingVar.pager.setSaveEnabled(false)
          val dVar = bindingVar.pager
          val uVar = outerRef.childFragmentManager
          val sVar = ArrayList(outerRef.getTabFragments())
          dVar.setAdapter(ViewPagerAdapter(uVar, sVar))
          dVar.addOnPageChangeListener(TabsBaseFragmentPageListener(bindingVar))
          // Both tab strips follow the same pager, and both are then moved to the fragment's
          // tabIndex so they show the same selection.
          bindingVar.homeTab.setViewPager(
            bindingVar.pager,
            outerRef.getTabTitles().toTypedArray()
          )
          bindingVar.homeTab2.setViewPager(
            bindingVar.pager,
            outerRef.getTabTitles().toTypedArray()
          )
          bindingVar.homeTab2.currentTab = outerRef.tabIndex
          bindingVar.homeTab.currentTab = outerRef.tabIndex
        }
        return Unit
      }
      6 -> {
        val event = p1 as LDMessageSendEvent
        when {
          // The outcome is written into the shared ObjectRef rather than returned. A cancelled
          // send is recorded as a failure with MESSAGE_SEND_CANCELLED, and any other event type
          // leaves the ref unchanged.
          event is LDMessageSendEvent.Success -> {
            (target as Ref.ObjectRef<Any?>).element = LDChatDispatchService.DispatchOutcome.Completed
          }
          event is LDMessageSendEvent.Failed -> {
            (target as Ref.ObjectRef<Any?>).element = LDChatDispatchService.DispatchOutcome.Failed(
              event.failure
            )
          }
          event is LDMessageSendEvent.Cancelled -> {
            (target as Ref.ObjectRef<Any?>).element = LDChatDispatchService.DispatchOutcome.Failed(
              LDFailure.sdk(LDSdkError.MESSAGE_SEND_CANCELLED)
            )
          }
        }
        return Unit
      }
      7 -> {
        // Kinds 7 to 10 deliver the captured event or state to the single listener passed in on
        // each call.
        val supportListener = p1 as LDRuntimeListener
        supportListener.onDomainEvent(target as LDDomainEvent)
        return Unit
      }
      8 -> {
        val sessionListener = p1 as LDRuntimeListener
        sessionListener.onSessionStateChanged(target as LDSessionState)
        return Unit
      }
      9 -> {
        val eventListener = p1 as LDRuntimeListener
        eventListener.onSdkEvent(target as LDSdkEvent)
        return Unit
      }
      10 -> {
        val connectionListener = p1 as LDRuntimeListener
        connectionListener.onConnectionStateChanged(target as LDConnectionState)
        return Unit
      }
      11 -> {
        val progress = p1 as Float
        val scope = target as ProducerScope<LDMediaProcessState>
        // Progress is capped at 100 before it is offered. Because trySend does not suspend, an
        // update the channel cannot take is dropped.
        scope.trySend(
          element = LDMediaProcessState.Compressing(progress.coerceAtMost(100.0f))
        )
        return Unit
      }
      12 -> {
        val builder = p1 as Compression
        val optionsHolder = target as LDImageCompressOptions
        builder.constraint(ResolutionConstraint(optionsHolder.maxWidth, optionsHolder.maxHeight))
        // Quality is clamped into 1..100, so 0 becomes 1 and 150 becomes 100, while the size,
        // resolution and format options are passed through unchanged.
        builder.constraint(QualityConstraint(optionsHolder.quality.coerceIn(1, 100)))
        builder.constraint(
          SizeConstraint(optionsHolder.maxBytes)
        )
        val fmt = optionsHolder.outputFormat
        builder.constraint(
          FormatConstraint(fmt)
        )
        return Unit
      }
      13 -> {
        val key = p1 as String
        // optString yields an empty string for a missing key. After trimming, blank results become
        // null, so "  x " gives "x" and "   " gives null.
        return (target as JSONObject).optString(key).trim().toString().takeIf { it.length > 0 }
      }
      14 -> {
        val snapshot = p1 as LDTransferTaskSnapshot
        // A null filter accepts every snapshot; otherwise only snapshots whose taskType equals the
        // filter pass.
        val filter = target as LDTransferTaskType?
        return if (filter != null) snapshot.taskType == filter else true
      }
      15 -> {
        val viewHolder = p1 as BindingAdapter.BindingViewHolder
        val binding = viewHolder.viewBinding
        val vb: ItemBlockBinding
        if (binding == null) {
          // The holder has no binding yet, so bind the item view through the generated static bind(View).
          val realBinding = ItemBlockBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, viewHolder.itemView)
            ?: throw NullPointerException("null cannot be cast to non-null type com.media.blued_app.databinding.ItemBlockBinding")
          vb = realBinding as ItemBlockBinding
          // Storing the binding on the holder means later binds of the same holder skip the
          // reflective lookup.
          viewHolder.viewBinding = vb
        } else {
          vb = binding as ItemBlockBinding
        }
        vb.header.root.setVisibility(View.GONE)
        vb.rv.setPadding(0, 0, 0, 0)
        val list = (viewHolder.getModel<TopCate>()).items
        val isEmpty = list.isEmpty()
        val adapter = target as HomeItemAdapter
        // The grid column count is the item count when that count is nonzero and at most
        // layoutType, otherwise layoutType. With layoutType 3, two items give 2 columns, five give
        // 3 and none give 3.
        val count = if (!isEmpty && list.size <= adapter.layoutType) list.size else adapter.layoutType
        vb.rv.grid(count)
        // Each nested list gets a fresh setup with BindingHandler(3) and receives the TopCate
        // items as its models.
        vb.rv.setup(BindingHandler(3)).models = (viewHolder.getModel<TopCate>()).items
        return Unit
      }
      16 -> {
        // The ImInitializer result is returned as this callback's result, with the argument passed
        // on as a one-argument function.
        return ImInitializer.completeAccountSwitchWithView(
          target as BaseView,
          p1 as (Any?) -> Unit
        )
      }
      17 -> {
        return ImInitializer.completeAccountSwitchWithViewModel(
          target as BaseViewModel,
          p1 as (Any?) -> Unit
        )
      }
      18 -> {
        val blockList = p1 as BlockList
        val blockFragment = target as CommonBlockFragment
        blockFragment.renderBlockList(blockList)
        return Unit
      }
      19 -> {
        val activity = target as TagDetailsActivity
        val binding = activity.binding
        binding.ivSwitch.toggle()
        return Unit
      }
      20 -> {
        val videoFragment = target as VideoBlockFragment
        val fragmentContext = videoFragment.requireContext()
        // ShortActivity is started from the fragment's context, and requireContext throws if the
        // fragment is not attached.
        fragmentContext.startActivity(Intent(fragmentContext, ShortActivity::class.java))
        return Unit
      }
      21 -> {
        val itemList = p1 as BlockList
        val upFragment = target as HomeUpFragment
        // The item list is applied through a HomeUpLambda that runs at once on the fragment's
        // current binding.
        HomeUpLambda(itemList, upFragment).invoke(upFragment.requireBinding())
        return Unit
      }
      22 -> {
        val mhBinding = p1 as FragmentPosts2Binding
        val mhFragment = target as MhFragment
        // Search clicks are debounced and routed back through DispatchLambda with kind 29, this
        // binding and this fragment.
        setDefaultDebounceClick(
          mhBinding.ivSearch,
          DispatchLambda(29, mhBinding, mhFragment)
        )
        val vp = mhBinding.vp
        val titles = mhFragment.titles
        // One offscreen page per title keeps every tab alive, and the strip starts on the first
        // tab.
        vp.setOffscreenPageLimit(titles.size)
        val fm = mhFragment.childFragmentManager
        val ml = mhFragment.fragments
        vp.setAdapter(ViewPagerAdapter(fm, ml))
        vp.addOnPageChangeListener(MhFragmentPageListener(mhBinding))
        mhBinding.homeTab.setViewPager(
          mhBinding.vp,
          titles
        )
        mhBinding.homeTab.currentTab = 0
        return Unit
      }
      23 -> {
        // The collect button's checked state mirrors the returned status.
        val bean = p1 as ResultBean
        (target as ActivityComicsDetailBinding).btnCollect.setChecked(bean.status)
        return Unit
      }
      // Kinds 24 and 26 open the drawer from the start edge, which is the left side in
      // left-to-right layouts.
      24 -> {
        (target as ActivityComicsReadBinding).drawerLayout.openDrawer(GravityCompat.START)
        return Unit
      }
      25 -> {
        val item = p1 as BlockList
        val tabFragment = target as ComicsTabFragment
        // Mirrors kind 21: ComicsActionHandler kind 2 runs at once on the tab fragment's current
        // binding.
        ComicsActionHandler(2, item, tabFragment).invoke(tabFragment.requireBinding())
        return Unit
      }
      26 -> {
        (target as ActivityNovelPlayBinding).drawerLayout.openDrawer(GravityCompat.START)
        return Unit
      }
      27 -> {
        val emailText = (target as SystemInfo).email
        // Nothing is copied when the system info has no email.
        if (emailText != null) {
          emailText.copyToClipboard()
        }
        return Unit
      }
      else -> {
        val fansBinding = p1 as ActivityFansBinding
        // Both list fragments share one item layout and differ only by the path they are given,
        // follow first and fans second, matching the order of the tab names below.
        val fragments = listOf(
          FansListFragment.newInstance(R.layout.item_fans2, "", "user/follow"),
          FansListFragment.newInstance(R.layout.item_fans2, "", "user/fans")
        )
        val names = listOf("\u5173\u6ce8", "\u7c89\u4e1d")
        // The offscreen limit equals the number of tab names, so both lists stay loaded, and tab 0
        // is selected at start.
        fansBinding.vp.setOffscreenPageLimit(names.size)
        val viewPager2 = fansBinding.vp
        val activity = target as FansActivity
        viewPager2.setAdapter(PagerAdapter(fragments, activity))
        fansBinding.homeTab.setViewPager(fansBinding.vp, names.toTypedArray())
        fansBinding.homeTab.currentTab = 0
        return Unit
      }
    }
  }
}
