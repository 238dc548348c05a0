/*
 * Binds the title bar layout and gives typed access to its left icon, right text and title text
 * under a ConstraintLayout root. bind finds the three children by id in order and throws with the
 * resource name of the first one missing. The inflate overloads inflate title_bar_layout and pass
 * the view to bind. TitleBarInflateListener binds the view inflated from the stub and uses
 * titleLeftIcon and tvTitle.
 */
package com.media.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bqmwdlcu.kkmhukqm.R;

public final class TitleBarLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * titleLayout and rootView refer to the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final AppCompatImageView titleLeftIcon;
    @NonNull
    public final TextView titleRight;
    @NonNull
    public final TextView tvTitle;

    private TitleBarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout titleLayout, @NonNull AppCompatImageView titleLeftIcon, @NonNull TextView titleRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.titleLeftIcon = titleLeftIcon;
        this.titleRight = titleRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static TitleBarLayoutBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when all children are present.
        ConstraintLayout root = (ConstraintLayout) view;
        // If titleLeftIcon and titleRight exist but tv_title does not, i ends as tv_title's id and
        // the message names it.
        int i = R.id.titleLeftIcon;
        AppCompatImageView titleLeftIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.titleLeftIcon);
        if (titleLeftIcon != null) {
            i = R.id.titleRight;
            TextView titleRight = (TextView) ViewBindings.findChildViewById(view, R.id.titleRight);
            if (titleRight != null) {
                i = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                if (tvTitle != null) {
                    return new TitleBarLayoutBinding(root, root, titleLeftIcon, titleRight, tvTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and is added by hand only when attachToParent is true,
        // which then needs a non-null parent.
        View view = inflater.inflate(R.layout.title_bar_layout, parent, false);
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
