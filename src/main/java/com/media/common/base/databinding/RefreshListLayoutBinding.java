/*
 * Binds the refreshable list layout. Its ConstraintLayout root holds a choice BLButton, a
 * RecyclerView, a BRV PageRefreshLayout, an ImageTextView and a BLConstraintLayout toggle. bind
 * resolves the five required children by id, stops at the first one absent and throws with its
 * resource name. The inflate overloads inflate refresh_list_layout and pass the view to bind.
 */
package com.media.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.media.common.widget.ImageTextView;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLConstraintLayout;

import net.bqmwdlcu.kkmhukqm.R;

public final class RefreshListLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BLButton btnChoiceModel;
    /**
     * layoutRoot is the same object as rootView; both come from the single root cast in bind.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final PageRefreshLayout pager;
    @NonNull
    public final ImageTextView textAll;
    @NonNull
    public final BLConstraintLayout viewToggleModel;

    private RefreshListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull BLButton btnChoiceModel, @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView list, @NonNull PageRefreshLayout pager, @NonNull ImageTextView textAll, @NonNull BLConstraintLayout viewToggleModel) {
        this.rootView = rootView;
        this.btnChoiceModel = btnChoiceModel;
        this.layoutRoot = layoutRoot;
        this.list = list;
        this.pager = pager;
        this.textAll = textAll;
        this.viewToggleModel = viewToggleModel;
    }

    @NonNull
    public static RefreshListLayoutBinding bind(@NonNull View view) {
        // i holds the id of the lookup in progress. For example, if btn_choice_model, list and
        // pager are found but text_all is not, i is text_all's id when the throw runs, and
        // view_toggle_model is never searched.
        int i = R.id.btn_choice_model;
        BLButton btnChoiceModel = (BLButton) ViewBindings.findChildViewById(view, R.id.btn_choice_model);
        if (btnChoiceModel != null) {
            // The root is cast only after btn_choice_model is found. A missing button is therefore
            // reported before a wrong root type would raise ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            i = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
            if (list != null) {
                i = R.id.pager;
                PageRefreshLayout pager = (PageRefreshLayout) ViewBindings.findChildViewById(view, R.id.pager);
                if (pager != null) {
                    i = R.id.text_all;
                    ImageTextView textAll = (ImageTextView) ViewBindings.findChildViewById(view, R.id.text_all);
                    if (textAll != null) {
                        i = R.id.view_toggle_model;
                        BLConstraintLayout viewToggleModel = (BLConstraintLayout) ViewBindings.findChildViewById(view, R.id.view_toggle_model);
                        if (viewToggleModel != null) {
                            // root is passed twice, filling both rootView and layoutRoot.
                            return new RefreshListLayoutBinding(root, btnChoiceModel, root, list, pager, textAll, viewToggleModel);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the view layout params from the parent. Attaching is a
        // separate addView call, which needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.refresh_list_layout, parent, false);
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
