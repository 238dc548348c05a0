/*
 * Binds the header layout R.layout.layout_care_post_header to typed fields: a banner, two text
 * views, a marquee notice, a RecyclerView and a sliding tab strip inside a LinearLayout root. Both
 * inflate overloads lead into bind. bind looks up each child by ID and either returns an instance
 * with every field set or throws naming the missing view. Callers then reach the views through the
 * public fields and use getRoot() wherever the header is attached.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.media.common.widget.MarqueeTextView;
import com.youth.banner.Banner;

import net.app.client.R;

/**
 * Only bind calls the private constructor, and only after every lookup has succeeded, so each
 * public field holds a non-null view.
 */
public final class LayoutCarePostHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView blockName;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final MarqueeTextView noticeView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SlidingTabLayout tab;

  private LayoutCarePostHeaderBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull TextView blockName, @NonNull TextView btnMore, @NonNull MarqueeTextView noticeView,
      @NonNull RecyclerView rv, @NonNull SlidingTabLayout tab) {
    this.rootView = rootView;
    this.banner = banner;
    this.blockName = blockName;
    this.btnMore = btnMore;
    this.noticeView = noticeView;
    this.rv = rv;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarePostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarePostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs for its cast; a non-null parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.layout_care_post_header, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarePostHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    // Lookups run in field order and stop at the first null, so if both blockName and tab are
    // absent the message names only blockName.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.blockName;
      TextView blockName = ViewBindings.findChildViewById(rootView, R.id.blockName);
      if (blockName == null) {
        break missingId;
      }

      id = R.id.btnMore;
      TextView btnMore = ViewBindings.findChildViewById(rootView, R.id.btnMore);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.noticeView;
      MarqueeTextView noticeView = ViewBindings.findChildViewById(rootView, R.id.noticeView);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tab;
      SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, R.id.tab);
      if (tab == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new LayoutCarePostHeaderBinding((LinearLayout) rootView, banner, blockName, btnMore,
          noticeView, rv, tab);
    }
    // getResourceName returns a package:id/name string, so a missing btnMore gives a message
    // ending in id/btnMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
