/*
 * Binds the loading overlay layout, a ConstraintLayout root that holds a LoadingView and a message
 * TextView. bind resolves both children by id and throws with the resource name of the first one
 * missing. The inflate overloads inflate layout_loading and pass the view to bind.
 */
package com.media.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.common.base.widget.LoadingView;

import net.bqmwdlcu.kkmhukqm.R;

public final class LayoutLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout loadingFrame;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final TextView txtMessage;

    private LayoutLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout loadingFrame, @NonNull LoadingView loadingView, @NonNull TextView txtMessage) {
        this.rootView = rootView;
        this.loadingFrame = loadingFrame;
        this.loadingView = loadingView;
        this.txtMessage = txtMessage;
    }

    @NonNull
    public static LayoutLoadingBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // even when both children exist.
        ConstraintLayout root = (ConstraintLayout) view;
        // i is reassigned before each lookup, so the error message names the child that was not
        // found, loading_view or txt_message.
        int i = R.id.loading_view;
        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, R.id.loading_view);
        if (loadingView != null) {
            i = R.id.txt_message;
            TextView txtMessage = (TextView) ViewBindings.findChildViewById(view, R.id.txt_message);
            if (txtMessage != null) {
                // rootView and loadingFrame get the same object, so callers have a named handle on
                // the root frame.
                return new LayoutLoadingBinding(root, root, loadingView, txtMessage);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params. The view is added in a separate step, so
        // attachToParent true with a null parent throws NullPointerException.
        View view = inflater.inflate(R.layout.layout_loading, parent, false);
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
