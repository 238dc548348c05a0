/*
 * Holds typed references to the empty-state layout's root, image and tips text. bind looks up each
 * required child by id and builds the binding. The inflate overloads inflate layout_empty and then
 * hand the view to bind.
 */
package com.media.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bqmwdlcu.kkmhukqm.R;

public final class LayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final TextView tvTips;

    private LayoutEmptyBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivImg, @NonNull TextView tvTips) {
        this.rootView = rootLayout;
        this.ivImg = ivImg;
        this.tvTips = tvTips;
    }

    @NonNull
    public static LayoutEmptyBinding bind(@NonNull View rootView) {
        // i tracks the id being looked up, so the exception names the first child not found. For
        // example, if iv_img is found but tv_tips is not, i holds tv_tips's id when the throw is
        // reached.
        int i = R.id.iv_img;
        ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_img);
        if (ivImg != null) {
            i = R.id.tv_tips;
            TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tips);
            if (tvTips != null) {
                // The root view must itself be a ConstraintLayout, or this cast throws
                // ClassCastException.
                return new LayoutEmptyBinding((ConstraintLayout) rootView, ivImg, tvTips);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params without attaching the
        // view. Attaching is done by hand afterwards, so attachToParent true with a null parent
        // throws NullPointerException.
        View view = inflater.inflate(R.layout.layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
