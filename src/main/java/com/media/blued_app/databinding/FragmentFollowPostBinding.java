/*
 * Binds the fragment_follow_post layout, whose CoordinatorLayout root contains a banner, two
 * TextViews, a FrameLayout, a MarqueeTextView and a RecyclerView. inflate builds the tree and
 * defers to bind. bind looks up the six children in field order and returns a holder only if none
 * is missing. Otherwise it throws a NullPointerException naming the first absent id. getRoot and
 * the public final fields are the holder's whole interface.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.common.widget.MarqueeTextView;
import com.youth.banner.Banner;

import net.media.app.R;

public final class FragmentFollowPostBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView blockName;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final MarqueeTextView noticeView;

  @NonNull
  public final RecyclerView rv;

  private FragmentFollowPostBinding(@NonNull CoordinatorLayout rootView, @NonNull Banner banner,
      @NonNull TextView blockName, @NonNull TextView btnMore, @NonNull FrameLayout fl,
      @NonNull MarqueeTextView noticeView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.banner = banner;
    this.blockName = blockName;
    this.btnMore = btnMore;
    this.fl = fl;
    this.noticeView = noticeView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. The optional addView afterwards
    // attaches that same view, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_follow_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowPostBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Six lookups share one id variable. If banner and blockName exist but btnMore does not, the
    // block exits with id equal to R.id.btnMore, and fl, noticeView and rv are never searched.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.blockName;
      TextView blockName = ViewBindings.findChildViewById(rootView, id);
      if (blockName == null) {
        break missingId;
      }

      id = R.id.btnMore;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.noticeView;
      // The lookup is generic and unchecked, so a view with this id but a class other than
      // MarqueeTextView fails at this assignment with ClassCastException, not with the
      // missing-view error.
      MarqueeTextView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root cast comes last, after every child lookup has succeeded.
      return new FragmentFollowPostBinding((CoordinatorLayout) rootView, banner, blockName, btnMore,
          fl, noticeView, rv);
    }
    // Builds the message from the failed id's full resource name and throws NullPointerException,
    // so callers see one exception type for any absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
