/*
 * Binds the dialog_vip_hint layout, whose root is a BLLinearLayout. inflate produces the views and
 * passes the root to bind, which finds four required children by id and stores them in final
 * fields. bind either returns a fully populated binding or throws a NullPointerException naming
 * the first id it could not find. getRoot returns that root so a caller can set it as dialog
 * content.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import io.github.armcha.autolink.AutoLinkTextView;

import net.media.app.R;

public final class DialogVipHintBinding implements ViewBinding {
    @NonNull
    private final BLLinearLayout rootView;

    @NonNull
    public final BLTextView btnNegative;

    @NonNull
    public final BLTextView btnPositive;

    @NonNull
    public final AutoLinkTextView txtMsg;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so bind is the single path that creates instances, and only after its null checks.
     */
    private DialogVipHintBinding(@NonNull BLLinearLayout rootView, @NonNull BLTextView btnNegative,
                                 @NonNull BLTextView btnPositive, @NonNull AutoLinkTextView txtMsg,
                                 @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.txtMsg = txtMsg;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVipHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The inflated root is added by hand rather than by the inflater, so bind always gets the
        // layout's own root. Passing attachToParent as true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_vip_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipHintBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing
        int id;
        // The checks run in the order btn_negative, btn_positive, txt_msg, txt_title. Because id
        // is set before each lookup, a missing txt_msg with both buttons present leaves id at
        // R.id.txt_msg when the block is left.
        missingId: {
            id = R.id.btn_negative;
            BLTextView btnNegative = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btn_positive;
            BLTextView btnPositive = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.txt_msg;
            // txt_msg must be an AutoLinkTextView in the layout; a view of another class with this
            // id fails the cast.
            AutoLinkTextView txtMsg = (AutoLinkTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root cast requires a BLLinearLayout; any other root type throws
            // ClassCastException.
            return new DialogVipHintBinding((BLLinearLayout) rootView, btnNegative, btnPositive, txtMsg, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
