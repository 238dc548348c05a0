/*
 * Packs many small no-argument callbacks into one class that picks a body by integer index and
 * casts the captured target to the type that branch expects. Most branches read fragment arguments
 * or activity intent extras and substitute a default when a value is absent. Others build adapters
 * or string arrays, send a heartbeat, dismiss tips or stop a refresh. A target of the wrong type
 * for its index throws ClassCastException on invoke, and any unlisted index falls to the last
 * branch, which reads the TiktokActivity "bool" extra with a default of true.
 */
package androidx.datastore.core

import android.os.Build
import android.os.Parcelable

import androidx.recyclerview.widget.ConcatAdapter

import com.talrorel.core.impl.protocol.builder.LDProtoProtocolMessageBuilder
import com.talrorel.core.impl.protocol.connection.LDWsLongConnectionManager
import com.media.blued_app.bean.PostType
import com.media.blued_app.databinding.FragmentFollowShortBinding
import com.media.blued_app.databinding.FragmentTiktokBinding
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.notice.AdTips
import com.media.blued_app.notice.NoticeTips
import com.media.blued_app.ui.common.CollectImageFragment
import com.media.blued_app.ui.common.CommonBlockFragment
import com.media.blued_app.ui.home.HomeUpFragment
import com.media.blued_app.ui.mh.MhFragment
import com.media.blued_app.ui.mh.comics.ComicsTabFragment
import com.media.blued_app.ui.mh.comics.DailyFragment
import com.media.blued_app.ui.mh.comics.TabFragment
import com.media.blued_app.ui.mine.child.MyPostActivity
import com.media.blued_app.ui.posts.SquareTabFragment
import com.media.blued_app.ui.posts.image.ImageMoreActivity
import com.media.blued_app.ui.posts.post.FansMoreActivity
import com.media.blued_app.ui.posts.post.TagsDetailsActivity
import com.media.blued_app.ui.rank.RankListFragment
import com.media.blued_app.ui.shortvideo.AdFragment
import com.media.blued_app.ui.shortvideo.FollowShortFragment
import com.media.blued_app.ui.shortvideo.ShortActivity
import com.media.blued_app.ui.shortvideo.ShortDramaTiktokFragment
import com.media.blued_app.ui.shortvideo.TiktokActivity
import com.media.blued_app.ui.shortvideo.TiktokPlayerFragment
import com.media.blued_app.utils.BuryUtils
import com.smart.adapter.SmartViewPager2Adapter
import com.smart.adapter.info.SmartInfo

import kotlin.jvm.internal.Ref

import net.media.app.R

// One class for many no-argument lambdas; the index selects the body and target is the captured value.
class IndexedFunction0(
  val target: Any?,
  val index: Int
) : () -> Any? {
  /**
   * The return type is Any?, so each caller must cast the result to whatever its index yields, for
   * example Unit, a Boolean, an array or a nullable TopTabItem.
   */
  override fun invoke(): Any? {
    return when (index) {
      10 -> {
        // The send result is written into the caller's BooleanRef and also returned, so the caller
        // can read it either way.
        val sent = LDWsLongConnectionManager.sendBytes(LDProtoProtocolMessageBuilder.buildHeartbeatMessage())
        (target as Ref.BooleanRef).element = sent
        sent
      }

      11 -> {
        (target as AdTips).handOff()
        Unit
      }

      12 -> {
        (target as NoticeTips).handOff()
        // Only the notice path logs "close_notice" after handOff; the ad path above only calls
        // handOff.
        BuryUtils.doLogs("close_notice")
        Unit
      }

      13 -> {
        val args = (target as CollectImageFragment).arguments
        // Missing arguments give false rather than null, so the result is never null.
        if (args != null) args.getBoolean("bool") else false
      }

      14 -> {
        // The new ConcatAdapter starts with the fragment's topCateAdapter as its only child.
        ConcatAdapter((target as CommonBlockFragment).topCateAdapter)
      }

      15 -> {
        val args = (target as HomeUpFragment).arguments
        if (args != null) {
          // At API level 33 and above the helper call is used; below it the untyped getParcelable
          // on key "bean" is used with a safe cast, so a stored value of another type becomes null
          // instead of throwing.
          val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            androidx.activity.e.z(args) as Parcelable?
          } else {
            args.getParcelable<Parcelable>("bean") as? TopTabItem
          }
          parcelable as TopTabItem?
        } else {
          null
        }
      }

      16 -> {
        (target as MhFragment).resources.getStringArray(R.array.erciyuan_tab)
      }

      17 -> {
        val args = (target as ComicsTabFragment).arguments
        // Same lookup as index 15, on the same "bean" key, but for ComicsTabFragment; missing
        // arguments give null.
        if (args != null) {
          val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            androidx.activity.e.z(args) as Parcelable?
          } else {
            args.getParcelable<Parcelable>("bean") as? TopTabItem
          }
          parcelable as TopTabItem?
        } else {
          null
        }
      }

      18 -> {
        val args = (target as DailyFragment).arguments
        // Returns the "list" array list, or null when there are no arguments or no such key.
        if (args != null) args.getParcelableArrayList<Parcelable>("list") else null
      }

      19 -> {
        val args = (target as TabFragment).arguments
        if (args != null) args.getParcelableArrayList<Parcelable>("list") else null
      }

      20 -> {
        val args = (target as MyPostActivity.MyPostFragment).arguments
        if (args != null) args.getString("status") else null
      }

      21 -> {
        val args = (target as SquareTabFragment).arguments
        if (args != null) {
          val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            androidx.activity.e.l(args) as Parcelable?
          } else {
            args.getParcelable<Parcelable>("type") as? PostType
          }
          val type = parcelable as PostType?
          if (type != null) {
            // This returns from invoke itself; when arguments or the type are missing, control
            // falls through to the PostType.Posts default.
            return type
          }
        }
        PostType.Posts
      }

      22 -> {
        val intent = (target as ImageMoreActivity).intent
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
          androidx.activity.e.y(intent) as Parcelable?
        } else {
          intent.getParcelableExtra<Parcelable>("type") as? PostType
        }
        // A missing or mistyped "type" extra gives PostType.Image.
        val type = parcelable as PostType?
        type ?: PostType.Image
      }

      23 -> {
        val filter = (target as FansMoreActivity).intent.getStringExtra("filter")
        // An absent "filter" extra becomes the empty string, while index 24 below passes null
        // through.
        if (filter != null) filter else ""
      }

      24 -> {
        (target as TagsDetailsActivity).intent.getStringExtra("filterTag")
      }

      25 -> {
        val map = HashMap<String, String>()
        val fragment = target as RankListFragment
        // Both keys are always put; missing arguments or a missing value give "" for that key.
        map["time"] = fragment.arguments?.getString("time") ?: ""
        map["type"] = fragment.arguments?.getString("type") ?: ""
        map
      }

      26 -> {
        // Both flags keep their default values.
        (target as FollowShortFragment).binding.refreshLayout.finish()
        Unit
      }

      27 -> {
        (target as ShortActivity).resources.getStringArray(R.array.short_tab)
      }

      28 -> {
        val fragment = target as ShortDramaTiktokFragment
        // The pager scrolls vertically with a preload distance of 5 and an offscreen limit of 3,
        // and item types 0 and 1 map to AdFragment and TiktokPlayerFragment; the value returned is
        // whatever build gives after binding to the fragment's viewPager2.
        val builder = SmartViewPager2Adapter.Builder<Any>(fragment)
        val info: SmartInfo = builder.info
        info.vertical = true
        info.preloadDistance = 5
        info.offscreenPageLimit = 3
        builder.addFragment(0, AdFragment::class.java)
        builder.addFragment(1, TiktokPlayerFragment::class.java)
        val viewPager2 = fragment.binding.viewPager2
        builder.build(viewPager2)
      }

      else -> {
        (target as TiktokActivity).intent.getBooleanExtra("bool", true)
      }
    }
  }
}
