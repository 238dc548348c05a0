/*
 * Binds the network-error layout and exposes its retry button, error image and error text under a
 * ConstraintLayout root. bind looks up the three children in turn and either returns the binding
 * or throws with the resource name of the first one missing. The inflate overloads inflate
 * layout_network_error and pass the view to bind.
 */
package com.media.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bqmwdlcu.kkmhukqm.R;

public final class LayoutNetworkErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton btnRetry;
    @NonNull
    public final ImageView imgNetworkError;
    @NonNull
    public final TextView txtNetworkError;

    private LayoutNetworkErrorBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnRetry, @NonNull ImageView imgNetworkError, @NonNull TextView txtNetworkError) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.imgNetworkError = imgNetworkError;
        this.txtNetworkError = txtNetworkError;
    }

    @NonNull
    public static LayoutNetworkErrorBinding bind(@NonNull View view) {
        // Lookups run in the order btn_retry, img_network_error, txt_network_error, and i is
        // reassigned before each one. So if the button and image exist but the text does not, the
        // message names txt_network_error.
        int i = R.id.btn_retry;
        AppCompatButton btnRetry = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_retry);
        if (btnRetry != null) {
            i = R.id.img_network_error;
            ImageView imgNetworkError = (ImageView) ViewBindings.findChildViewById(view, R.id.img_network_error);
            if (imgNetworkError != null) {
                i = R.id.txt_network_error;
                TextView txtNetworkError = (TextView) ViewBindings.findChildViewById(view, R.id.txt_network_error);
                if (txtNetworkError != null) {
                    // The root cast comes only after all three children are found, so a missing
                    // child is reported before a wrong root type.
                    return new LayoutNetworkErrorBinding((ConstraintLayout) view, btnRetry, imgNetworkError, txtNetworkError);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // The view returned here is detached, and its layout params do not come from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. The view is added by hand instead, which
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.layout_network_error, parent, false);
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
