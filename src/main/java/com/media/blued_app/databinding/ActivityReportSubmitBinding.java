/*
 * Holds typed references to the views of the report submit layout, created either by inflating
 * that layout or by binding a root that is already inflated. Both inflate overloads end in bind.
 * bind looks up six child views by id in a fixed order and stops at the first one it cannot find.
 * The private constructor assigns the root and every child reference once, so callers can only get
 * an instance through inflate or bind, with all references non-null.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.media.app.R;

public final class ActivityReportSubmitBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
     * rather than as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final RecyclerView recyclerImages;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final TextView tvContentCount;

    @NonNull
    public final TextView tvTypeName;

    private ActivityReportSubmitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSubmit,
                                        @NonNull EditText etContent, @NonNull RecyclerView recyclerImages,
                                        @NonNull NestedScrollView scrollContent, @NonNull TextView tvContentCount,
                                        @NonNull TextView tvTypeName) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.recyclerImages = recyclerImages;
        this.scrollContent = scrollContent;
        this.tvContentCount = tvContentCount;
        this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportSubmitBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent still supplies layout params
        // while the root stays the returned view, and addView below does the attaching. If
        // attachToParent is true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_report_submit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportSubmitBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The lookups run in this order, so when several views are missing the message names
            // the first one here; for example, if both btn_submit and tv_type_name are absent, it
            // reports btn_submit.
            id = R.id.btn_submit;
            TextView btnSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.recycler_images;
            RecyclerView recyclerImages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerImages == null) {
                break missingId;
            }

            id = R.id.scroll_content;
            NestedScrollView scrollContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.tv_content_count;
            TextView tvContentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContentCount == null) {
                break missingId;
            }

            id = R.id.tv_type_name;
            TextView tvTypeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after all six lookups have passed.
            return new ActivityReportSubmitBinding((ConstraintLayout) rootView, btnSubmit, etContent,
                    recyclerImages, scrollContent, tvContentCount, tvTypeName);
        }
        // Reached only through a break, with id still holding the id that was not found;
        // getResourceName turns that id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
