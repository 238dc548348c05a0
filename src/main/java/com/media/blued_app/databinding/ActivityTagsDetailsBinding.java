/*
 * Binds the tags details layout, whose root is a FrameLayout, to an app bar, a toolbar, text
 * fields, a tab strip, a ViewPager2 and a nested binding for an included empty-state layout. Every
 * path ends in bind. bind looks up nine children by id in a fixed order and throws on the first
 * one missing. The included layout is found like the other children, then handed to
 * LayoutEmptyBinding.bind, so its own views are bound in the middle of this chain.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.media.common.base.databinding.LayoutEmptyBinding;

import net.media.app.R;

public final class ActivityTagsDetailsBinding implements ViewBinding {
    /**
     * Exposed through getRoot typed as FrameLayout; bind casts the given root to this type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView imgBack;

    /**
     * A binding object rather than a View; the included layout's views are reached through its
     * fields, and its root is the view found under layout_empty.
     */
    @NonNull
    public final LayoutEmptyBinding layoutEmpty;

    @NonNull
    public final SlidingTabLayout tab;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtCount;

    @NonNull
    public final TextView txtDesc;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityTagsDetailsBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
                                       @NonNull ImageView imgBack, @NonNull LayoutEmptyBinding layoutEmpty,
                                       @NonNull SlidingTabLayout tab, @NonNull Toolbar toolbar,
                                       @NonNull TextView txtCount, @NonNull TextView txtDesc,
                                       @NonNull TextView txtTitle, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.imgBack = imgBack;
        this.layoutEmpty = layoutEmpty;
        this.tab = tab;
        this.toolbar = toolbar;
        this.txtCount = txtCount;
        this.txtDesc = txtDesc;
        this.txtTitle = txtTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTagsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is inflated without container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTagsDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflated root is what bind receives. addView
        // attaches it only on request and throws if parent is null.
        View root = inflater.inflate(R.layout.activity_tags_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTagsDetailsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The lookups run from appBar to viewPager in this order, and the first missing one is
            // reported; for example, if toolbar and txt_desc are both missing, the message names
            // toolbar.
            id = R.id.appBar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            // Kept as an untyped View because only the nested binding is stored; this null check
            // covers the include itself, not the views inside it.
            View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            // This call runs before tab and the later views are looked up, so if it throws, those
            // lookups never run and the exception comes from the included binding rather than from
            // this method's own message.
            LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

            id = R.id.tab;
            SlidingTabLayout tab = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_count;
            TextView txtCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCount == null) {
                break missingId;
            }

            id = R.id.txt_desc;
            TextView txtDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDesc == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException unless the layout's root is a FrameLayout.
            return new ActivityTagsDetailsBinding((FrameLayout) rootView, appBar, imgBack, binding_layoutEmpty,
                    tab, toolbar, txtCount, txtDesc, txtTitle, viewPager);
        }
        // Reached only through a break; id still holds the id of the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
