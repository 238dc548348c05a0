/*
 * Binds the activity_short layout to its ConstraintLayout root and eleven public references, built
 * by inflate or by bind on an existing root. ten of these references are found by id under the
 * root in a fixed order. The eleventh, parent, is the root itself. The first lookup that fails
 * stops binding with a NullPointerException naming that id, so a returned binding holds every
 * reference non-null.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.media.blued_app.widget.StatusBar;

import net.media.app.R;

public final class ActivityShortBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StatusBar bar;

    @NonNull
    public final SlidingTabLayout homeTab;

    @NonNull
    public final SlidingTabLayout homeTab1;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivSearch1;

    /**
     * Refers to the same object as rootView, because bind assigns the cast root here instead of
     * searching for it.
     */
    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final ConstraintLayout searchBar;

    @NonNull
    public final ConstraintLayout searchBar2;

    @NonNull
    public final AppCompatImageView titleLeftIcon;

    @NonNull
    public final AppCompatImageView titleLeftIcon2;

    /**
     * A ViewPager rather than the ViewPager2 used by the search and tag layouts, so adapters
     * written for one will not fit the other.
     */
    @NonNull
    public final ViewPager vp;

    private ActivityShortBinding(@NonNull ConstraintLayout rootView, @NonNull StatusBar bar,
                                 @NonNull SlidingTabLayout homeTab, @NonNull SlidingTabLayout homeTab1,
                                 @NonNull ImageView ivSearch, @NonNull ImageView ivSearch1,
                                 @NonNull ConstraintLayout parent, @NonNull ConstraintLayout searchBar,
                                 @NonNull ConstraintLayout searchBar2, @NonNull AppCompatImageView titleLeftIcon,
                                 @NonNull AppCompatImageView titleLeftIcon2, @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.bar = bar;
        this.homeTab = homeTab;
        this.homeTab1 = homeTab1;
        this.ivSearch = ivSearch;
        this.ivSearch1 = ivSearch1;
        this.parent = parent;
        this.searchBar = searchBar;
        this.searchBar2 = searchBar2;
        this.titleLeftIcon = titleLeftIcon;
        this.titleLeftIcon2 = titleLeftIcon2;
        this.vp = vp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShortBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root is inflated standalone, without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShortBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so addView below attaches the root and the inflated root is
        // still what bind receives. If attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.activity_short, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShortBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The ten lookups run from bar through vp in this order, and only the first missing id
            // is reported; for example, if home_tab1 and vp are both missing, the message names
            // home_tab1.
            id = R.id.bar;
            StatusBar bar = (StatusBar) ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.home_tab;
            SlidingTabLayout homeTab = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeTab == null) {
                break missingId;
            }

            id = R.id.home_tab1;
            SlidingTabLayout homeTab1 = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeTab1 == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ivSearch1;
            ImageView ivSearch1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSearch1 == null) {
                break missingId;
            }

            // Not looked up, because ViewBindings.findChildViewById searches only below rootView
            // and would never match the root's own id. A root that is not a ConstraintLayout
            // throws ClassCastException here, before search_bar is checked.
            ConstraintLayout parent = (ConstraintLayout) rootView;

            id = R.id.search_bar;
            ConstraintLayout searchBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.search_bar2;
            ConstraintLayout searchBar2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchBar2 == null) {
                break missingId;
            }

            id = R.id.titleLeftIcon;
            AppCompatImageView titleLeftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (titleLeftIcon == null) {
                break missingId;
            }

            id = R.id.titleLeftIcon2;
            AppCompatImageView titleLeftIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (titleLeftIcon2 == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager vp = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as parent.
            return new ActivityShortBinding((ConstraintLayout) rootView, bar, homeTab, homeTab1, ivSearch,
                    ivSearch1, parent, searchBar, searchBar2, titleLeftIcon, titleLeftIcon2, vp);
        }
        // Reached only through a break; getResourceName turns the failed id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
