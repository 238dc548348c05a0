/*
 * Binds the fragment_filter layout: a CoordinatorLayout root holding an AppBarLayout, a
 * CollapsingToolbarLayout, a Toolbar, a TextView, a RecyclerView and a FrameLayout. inflate builds
 * the tree and passes it to bind. bind resolves all six children and constructs the holder only
 * when every one exists. The fields are final, so a holder always refers to the tree it was bound
 * to, and binding another tree needs a new instance.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.media.app.R;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablMine;

  @NonNull
  public final CollapsingToolbarLayout bar;

  @NonNull
  public final FrameLayout fragContent;

  @NonNull
  public final TextView hideTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  private FragmentFilterBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout ablMine,
      @NonNull CollapsingToolbarLayout bar, @NonNull FrameLayout fragContent,
      @NonNull TextView hideTitle, @NonNull RecyclerView rv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ablMine = ablMine;
    this.bar = bar;
    this.fragContent = fragContent;
    this.hideTitle = hideTitle;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the layout root, not the parent, is what bind
    // receives. Attaching is done afterwards, only when attachToParent is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Two ids use underscores, frag_content and hide_title. A failure for either reports that
    // resource name, not the field name fragContent or hideTitle.
    missingId: {
      id = R.id.ablMine;
      AppBarLayout ablMine = ViewBindings.findChildViewById(rootView, id);
      if (ablMine == null) {
        break missingId;
      }

      id = R.id.bar;
      CollapsingToolbarLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.frag_content;
      FrameLayout fragContent = ViewBindings.findChildViewById(rootView, id);
      if (fragContent == null) {
        break missingId;
      }

      id = R.id.hide_title;
      TextView hideTitle = ViewBindings.findChildViewById(rootView, id);
      if (hideTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all six lookups pass, so a missing child
      // is reported before a wrong root type.
      return new FragmentFilterBinding((CoordinatorLayout) rootView, ablMine, bar, fragContent,
          hideTitle, rv, toolbar);
    }
    // id still holds the value set just before the failed lookup. For example, if bar is absent,
    // the message names the bar entry and no later child is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
