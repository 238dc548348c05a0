/*
 * Binds the views of the dialog_short_drama_detail layout to typed final fields, so callers can
 * reach them without repeated id lookups. Both inflate methods end in bind, and a caller can also
 * hand an already inflated root to bind directly. bind looks up thirteen child views under the
 * root in a fixed order. It builds an instance only when every one is found; otherwise it throws,
 * naming the first absent id. An instance holds no other state, and its fields never change after
 * construction.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLFrameLayout;

import net.app.resources.R;

public final class DialogShortDramaDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public root field.
   */
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final NestedScrollView layoutDescription;

  @NonNull
  public final LinearLayout layoutEpisode;

  /**
   * Not looked up as a child: bind fills it with the root view itself, so it and rootView always
   * refer to one object.
   */
  @NonNull
  public final BLFrameLayout root;

  @NonNull
  public final RecyclerView rvEpisode;

  @NonNull
  public final RecyclerView rvEpisodeGroup;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView txtCoverBadge;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already been
   * checked non-null by then.
   */
  private DialogShortDramaDetailBinding(@NonNull BLFrameLayout rootView, @NonNull ImageView imgClose,
      @NonNull ShapeableImageView imgCover, @NonNull LinearLayout layoutContent,
      @NonNull NestedScrollView layoutDescription, @NonNull LinearLayout layoutEpisode,
      @NonNull BLFrameLayout root, @NonNull RecyclerView rvEpisode,
      @NonNull RecyclerView rvEpisodeGroup, @NonNull RecyclerView rvTags,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView txtCoverBadge,
      @NonNull TextView txtDescription, @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgCover = imgCover;
    this.layoutContent = layoutContent;
    this.layoutDescription = layoutDescription;
    this.layoutEpisode = layoutEpisode;
    this.root = root;
    this.rvEpisode = rvEpisode;
    this.rvEpisodeGroup = rvEpisodeGroup;
    this.rvTags = rvTags;
    this.tabLayout = tabLayout;
    this.txtCoverBadge = txtCoverBadge;
    this.txtDescription = txtDescription;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Narrows the interface return type from View to BLFrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is left for the
   * caller to place, for example as dialog content.
   */
  @NonNull
  public static DialogShortDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the parent only supplies layout params. Attaching is a
    // separate step below, which keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_short_drama_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this line throws NullPointerException, so a
      // parent must be given whenever attachment is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortDramaDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each id assignment comes before its lookup so that the code after the block can name the
    // view that failed. Moving a lookup without its id line would report the wrong view.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, R.id.img_cover);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_description;
      NestedScrollView layoutDescription = ViewBindings.findChildViewById(rootView, R.id.layout_description);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layout_episode;
      LinearLayout layoutEpisode = ViewBindings.findChildViewById(rootView, R.id.layout_episode);
      if (layoutEpisode == null) {
        break missingId;
      }

      // No lookup is needed here. If the layout root is not a BLFrameLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      BLFrameLayout root = (BLFrameLayout) rootView;

      id = R.id.rv_episode;
      RecyclerView rvEpisode = ViewBindings.findChildViewById(rootView, R.id.rv_episode);
      if (rvEpisode == null) {
        break missingId;
      }

      id = R.id.rv_episode_group;
      RecyclerView rvEpisodeGroup = ViewBindings.findChildViewById(rootView, R.id.rv_episode_group);
      if (rvEpisodeGroup == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, R.id.rv_tags);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_cover_badge;
      TextView txtCoverBadge = ViewBindings.findChildViewById(rootView, R.id.txt_cover_badge);
      if (txtCoverBadge == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, R.id.txt_description);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, R.id.txt_subtitle);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new DialogShortDramaDetailBinding((BLFrameLayout) rootView, imgClose, imgCover,
          layoutContent, layoutDescription, layoutEpisode, root, rvEpisode, rvEpisodeGroup, rvTags,
          tabLayout, txtCoverBadge, txtDescription, txtSubtitle, txtTitle);
    }
    // Reached only through a break. getResourceName yields the full package:type/entry name, so a
    // missing close button gives a message ending in ":id/img_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
