/*
 * Binds the dialog_verify layout. inflate builds the view tree and hands its root to bind, which
 * finds five required views by id, casts each to its declared type and keeps them in final fields
 * with the ConstraintLayout root. If any view is absent, bind stops at the first one and throws a
 * NullPointerException carrying that view's resource name, so no binding ever holds a null field.
 * Callers use the public fields for the views and getRoot for the tree.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.media.app.R;

public final class DialogVerifyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnChange;

    @NonNull
    public final AppCompatEditText ed;

    @NonNull
    public final ShapeableImageView iv;

    @NonNull
    public final ImageView ivDismiss;

    @NonNull
    public final AppCompatButton sumbit;

    /**
     * Only bind calls this, after all five lookups have succeeded.
     */
    private DialogVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnChange,
                                @NonNull AppCompatEditText ed, @NonNull ShapeableImageView iv,
                                @NonNull ImageView ivDismiss, @NonNull AppCompatButton sumbit) {
        this.rootView = rootView;
        this.btnChange = btnChange;
        this.ed = ed;
        this.iv = iv;
        this.ivDismiss = ivDismiss;
        this.sumbit = sumbit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, so the returned root has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates without attaching so that the returned view is always the layout root that bind
        // expects; a given parent only supplies layout params. Passing attachToParent as true with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerifyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing
        int id;
        // Checks run in the fixed order btnChange, ed, iv, iv_dismiss, sumbit. id is reassigned
        // before each lookup, so a break leaves the first missing id in it, for example
        // R.id.iv_dismiss when only that view is absent.
        missingId: {
            id = R.id.btnChange;
            AppCompatButton btnChange = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnChange == null) {
                break missingId;
            }

            id = R.id.ed;
            AppCompatEditText ed = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (ed == null) {
                break missingId;
            }

            id = R.id.iv;
            // The result is cast to the declared class, so a view with this id of another type
            // throws ClassCastException instead of reaching the null check.
            ShapeableImageView iv = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_dismiss;
            ImageView ivDismiss = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDismiss == null) {
                break missingId;
            }

            id = R.id.sumbit;
            AppCompatButton sumbit = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (sumbit == null) {
                break missingId;
            }

            // Casting the root requires a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new DialogVerifyBinding((ConstraintLayout) rootView, btnChange, ed, iv, ivDismiss, sumbit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id always names a view that findChildViewById did not
        // return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
