/*
 * Binds the fragment_comics_detail layout. inflate builds the tree and defers to bind, which
 * resolves two ImageTextView buttons, a ShapeableImageView, a RatioLayout and two recycler views
 * under a NestedScrollView root. The holder gives direct, typed access to those children, so
 * callers need no repeated findViewById calls. Instances come only from bind, which builds one
 * only when all six children exist. Every field is final, so a holder never changes after
 * construction.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.common.widget.ImageTextView;
import com.media.common.widget.RatioLayout;

import net.media.app.R;

public final class FragmentComicsDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageTextView btnChapter;

  @NonNull
  public final ImageTextView btnRefresh;

  @NonNull
  public final ShapeableImageView ivAd;

  @NonNull
  public final RatioLayout rlAd;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final RecyclerView rvComics;

  private FragmentComicsDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageTextView btnChapter, @NonNull ImageTextView btnRefresh,
      @NonNull ShapeableImageView ivAd, @NonNull RatioLayout rlAd, @NonNull RecyclerView rvChapter,
      @NonNull RecyclerView rvComics) {
    this.rootView = rootView;
    this.btnChapter = btnChapter;
    this.btnRefresh = btnRefresh;
    this.ivAd = ivAd;
    this.rlAd = rlAd;
    this.rvChapter = rvChapter;
    this.rvComics = rvComics;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComicsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller gets a detached root and attaches it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComicsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, and adding it afterwards gives
    // bind that same tree. Calling with attachToParent true and a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_comics_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComicsDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups run in the order of the fields. When several children are absent, only the first
    // is reported: a layout missing both btnRefresh and rvComics reports btnRefresh.
    missingId: {
      id = R.id.btnChapter;
      // findChildViewById searches the root's descendants and returns null instead of throwing,
      // which lets each step test for absence. A view with this id but another class fails at this
      // assignment with ClassCastException.
      ImageTextView btnChapter = ViewBindings.findChildViewById(rootView, id);
      if (btnChapter == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageTextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.ivAd;
      ShapeableImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.rlAd;
      RatioLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rvChapter;
      RecyclerView rvChapter = ViewBindings.findChildViewById(rootView, id);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.rvComics;
      RecyclerView rvComics = ViewBindings.findChildViewById(rootView, id);
      if (rvComics == null) {
        break missingId;
      }

      // Only the root's own type is checked at this point, through the cast to NestedScrollView.
      return new FragmentComicsDetailBinding((NestedScrollView) rootView, btnChapter, btnRefresh,
          ivAd, rlAd, rvChapter, rvComics);
    }
    // Reached only through a break, so id is always the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
