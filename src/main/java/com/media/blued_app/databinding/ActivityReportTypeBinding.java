/*
 * Binds the report type layout to a RecyclerView and a hint TextView under a ConstraintLayout
 * root. Inflation always goes through bind. bind finds recycler_view and then tv_hint by id and
 * throws on the first one missing, so a returned binding never holds a null reference.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.media.app.R;

public final class ActivityReportTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvHint;

    private ActivityReportTypeBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull RecyclerView recyclerView, @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is inflated on its own, without layout params
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. addView does the attaching, so the inflated
        // root is always what gets bound; passing attachToParent as true with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.activity_report_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportTypeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.recycler_view;
            // Because recycler_view is checked first, a layout missing both views reports
            // recycler_view.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityReportTypeBinding((ConstraintLayout) rootView, recyclerView, tvHint);
        }
        // Reached only when a lookup broke out of the block; id then names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
