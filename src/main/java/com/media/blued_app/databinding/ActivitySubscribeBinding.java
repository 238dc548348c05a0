/*
 * Binds the subscribe layout to its ConstraintLayout root and a single FrameLayout child, fl. Both
 * inflate overloads end in bind, which throws a NullPointerException naming fl when that child is
 * absent and otherwise returns a binding holding both views.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.media.app.R;

public final class ActivitySubscribeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fl;

    private ActivitySubscribeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fl) {
        this.rootView = rootView;
        this.fl = fl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is inflated without container layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and, when requested, added with addView; attachToParent
        // set to true with a null parent throws there.
        View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubscribeBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that the code after the labeled block can name the view
        // that was missing.
        int id;
        missingId: {
            id = R.id.fl;
            FrameLayout fl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fl == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivitySubscribeBinding((ConstraintLayout) rootView, fl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
