/*
 * Wraps the dialog_upgrade layout. inflate turns the layout into views, and bind looks up the five
 * required child views by id and keeps them in final fields next to the ConstraintLayout root.
 * Both inflate overloads end in bind, so a binding exists only once every required view has been
 * found. Otherwise bind throws a NullPointerException that names the first missing id. Callers
 * reach the views through the public fields and use getRoot to place the whole tree in a dialog.
 */
package com.media.blued_app.databinding;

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

import com.noober.background.view.BLTextView;

import net.media.app.R;

public final class DialogUpgradeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLTextView btn;

    @NonNull
    public final BLTextView btnCancel;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView txtTips;

    /**
     * Private, so instances come only from bind, after every view has passed its null check.
     */
    private DialogUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btn,
                                 @NonNull BLTextView btnCancel, @NonNull TextView btnSave, @NonNull ImageView iv,
                                 @NonNull TextView txtTips) {
        this.rootView = rootView;
        this.btn = btn;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.iv = iv;
        this.txtTips = txtTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent while inflating with attach set to false lets the parent supply layout
        // params. Attaching is done separately so that bind always receives the inflated root
        // itself. If attachToParent is true, parent must be non-null, because addView is called on
        // it.
        View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpgradeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing
        int id;
        // Each lookup sets id before its check, so when a break leaves the block, id still holds
        // the view that was not found. For example, if btn and btnCancel exist but btn_save does
        // not, id ends as R.id.btn_save.
        missingId: {
            id = R.id.btn;
            BLTextView btn = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            BLTextView btnCancel = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_save;
            TextView btnSave = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.txt_tips;
            TextView txtTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTips == null) {
                break missingId;
            }

            // The cast requires the passed view to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new DialogUpgradeBinding((ConstraintLayout) rootView, btn, btnCancel, btnSave, iv, txtTips);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
