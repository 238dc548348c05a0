/*
 * Binds the tag details layout to four typed children, a tab strip and a ViewPager2 among them,
 * under a ConstraintLayout root. The inflate overloads and a direct call to bind all reach the
 * same id lookups. Those run iv_switch, ll, tab, vp in that order and stop at the first absent
 * view with a NullPointerException naming it. A returned binding holds every reference non-null.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.media.common.widget.ImageTextView;

import net.media.app.R;

public final class ActivityTagDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageTextView ivSwitch;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final SlidingTabLayout tab;

    @NonNull
    public final ViewPager2 vp;

    private ActivityTagDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageTextView ivSwitch,
                                      @NonNull LinearLayout ll, @NonNull SlidingTabLayout tab,
                                      @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.ivSwitch = ivSwitch;
        this.ll = ll;
        this.tab = tab;
        this.vp = vp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTagDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is standalone, without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTagDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that parent can still supply layout params, with addView doing
        // any attaching; attachToParent set to true with a null parent throws there.
        View root = inflater.inflate(R.layout.activity_tag_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTagDetailsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The order decides the reported id; for example, if both ll and vp are missing, the
            // message names ll because ll is checked first.
            id = R.id.iv_switch;
            ImageTextView ivSwitch = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.tab;
            SlidingTabLayout tab = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
            return new ActivityTagDetailsBinding((ConstraintLayout) rootView, ivSwitch, ll, tab, vp);
        }
        // Reached only through a break; id holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
