/*
 * Binds the search home layout, whose root is a LinearLayout, to a SlidingTabLayout, a title icon
 * and a ViewPager2. Callers either inflate the layout or pass an existing root to bind, and both
 * paths reach the same lookups. Those run home_tab, then titleLeftIcon, then vp, and throw naming
 * the first id that is absent. A returned binding holds all three children non-null.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;

import net.media.app.R;

public final class ActivitySearchHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SlidingTabLayout homeTab;

    @NonNull
    public final AppCompatImageView titleLeftIcon;

    @NonNull
    public final ViewPager2 vp;

    private ActivitySearchHomeBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout homeTab,
                                      @NonNull AppCompatImageView titleLeftIcon, @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.homeTab = homeTab;
        this.titleLeftIcon = titleLeftIcon;
        this.vp = vp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is standalone and carries no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that parent can still supply layout params. Attaching is left to
        // addView, which throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.activity_search_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchHomeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The order decides which id the exception reports; for example, if titleLeftIcon and
            // vp are both missing, the message names titleLeftIcon.
            id = R.id.home_tab;
            SlidingTabLayout homeTab = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeTab == null) {
                break missingId;
            }

            id = R.id.titleLeftIcon;
            AppCompatImageView titleLeftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (titleLeftIcon == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // Requires a LinearLayout root; a root of any other type throws ClassCastException.
            return new ActivitySearchHomeBinding((LinearLayout) rootView, homeTab, titleLeftIcon, vp);
        }
        // Reached only through a break; id still holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
