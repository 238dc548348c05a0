/*
 * Holds the act_sign layout, whose only bound view is its FrameLayout root, exposed both as the
 * root and as container. inflate creates the view unattached, adds it to the parent if asked, and
 * hands it to bind, which does no child lookup.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.media.app.R;

public final class ActSignBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the same object as rootView, so views added to it go straight into the root.
     */
    @NonNull
    public final FrameLayout container;

    private ActSignBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActSignBinding bind(@NonNull View rootView) {
        // With no id lookup to fail first, this explicit check is what reports a null root, using
        // a message that names rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws a ClassCastException here.
        FrameLayout container = (FrameLayout) rootView;

        return new ActSignBinding((FrameLayout) rootView, container);
    }
}
