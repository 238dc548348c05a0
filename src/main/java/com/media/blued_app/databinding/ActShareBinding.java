/*
 * Holds the fourteen views of the act_share layout under a NestedScrollView root: two buttons, the
 * share images, three style thumbnails, a small logo, a ConstraintLayout container, the titles and
 * three code text views. inflate builds the root unattached, adds it to the parent when asked, and
 * passes it to bind. bind checks the ids one after another in the declared order and throws at the
 * first one that is absent. It calls the private constructor only when all fourteen are present,
 * so no public field is null on a returned holder.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.media.app.R;

public final class ActShareBinding implements ViewBinding {
    /**
     * The scrolling root that getRoot returns; this is the view to add to a window or parent.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatButton btnCopy;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final ImageView imgShareBg;

    @NonNull
    public final ImageView imgShareCode;

    @NonNull
    public final ShapeableImageView imgStyle2;

    @NonNull
    public final ShapeableImageView imgStyle3;

    @NonNull
    public final ShapeableImageView imgStyle4;

    @NonNull
    public final ShapeableImageView ivLogoMini;

    /**
     * Found by id like the leaf views; the child lookup searches below the root, so views nested
     * inside this container are found directly as well.
     */
    @NonNull
    public final ConstraintLayout layoutShare;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView txtCode;

    @NonNull
    public final TextView txtCode1;

    @NonNull
    public final TextView txtCode2;

    /**
     * Parameters follow the same order as the lookups in bind. Neighbours such as btnCopy and
     * btnSave share a type, so swapping two arguments still compiles but puts the views in the
     * wrong fields.
     */
    private ActShareBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton btnCopy,
            @NonNull AppCompatButton btnSave, @NonNull ImageView imgShareBg,
            @NonNull ImageView imgShareCode, @NonNull ShapeableImageView imgStyle2,
            @NonNull ShapeableImageView imgStyle3, @NonNull ShapeableImageView imgStyle4,
            @NonNull ShapeableImageView ivLogoMini, @NonNull ConstraintLayout layoutShare,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView txtCode,
            @NonNull TextView txtCode1, @NonNull TextView txtCode2) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.btnSave = btnSave;
        this.imgShareBg = imgShareBg;
        this.imgShareCode = imgShareCode;
        this.imgStyle2 = imgStyle2;
        this.imgStyle3 = imgStyle3;
        this.imgStyle4 = imgStyle4;
        this.ivLogoMini = ivLogoMini;
        this.layoutShare = layoutShare;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.txtCode = txtCode;
        this.txtCode1 = txtCode1;
        this.txtCode2 = txtCode2;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView on it throws a
     * NullPointerException.
     */
    @NonNull
    public static ActShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActShareBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step stores the id before its lookup, so when the block is left, id names exactly
        // the view that failed; for example, a layout without txt_code2 passes the first thirteen
        // checks, and the message names txt_code2.
        missingId: {
            id = R.id.btn_copy;
            AppCompatButton btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.btn_save;
            AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.img_share_bg;
            ImageView imgShareBg = ViewBindings.findChildViewById(rootView, id);
            if (imgShareBg == null) {
                break missingId;
            }

            id = R.id.img_share_code;
            ImageView imgShareCode = ViewBindings.findChildViewById(rootView, id);
            if (imgShareCode == null) {
                break missingId;
            }

            id = R.id.img_style2;
            ShapeableImageView imgStyle2 = ViewBindings.findChildViewById(rootView, id);
            if (imgStyle2 == null) {
                break missingId;
            }

            id = R.id.img_style3;
            ShapeableImageView imgStyle3 = ViewBindings.findChildViewById(rootView, id);
            if (imgStyle3 == null) {
                break missingId;
            }

            id = R.id.img_style4;
            ShapeableImageView imgStyle4 = ViewBindings.findChildViewById(rootView, id);
            if (imgStyle4 == null) {
                break missingId;
            }

            id = R.id.iv_logo_mini;
            ShapeableImageView ivLogoMini = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoMini == null) {
                break missingId;
            }

            // The container is looked up by its own id like any other child; it is not taken from
            // the root.
            id = R.id.layout_share;
            ConstraintLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.txt_code;
            TextView txtCode = ViewBindings.findChildViewById(rootView, id);
            if (txtCode == null) {
                break missingId;
            }

            id = R.id.txt_code1;
            TextView txtCode1 = ViewBindings.findChildViewById(rootView, id);
            if (txtCode1 == null) {
                break missingId;
            }

            id = R.id.txt_code2;
            TextView txtCode2 = ViewBindings.findChildViewById(rootView, id);
            if (txtCode2 == null) {
                break missingId;
            }

            // Casts the root to NestedScrollView without a check, so a different root class in
            // act_share throws a ClassCastException here, after all lookups have passed.
            return new ActShareBinding((NestedScrollView) rootView, btnCopy, btnSave, imgShareBg,
                    imgShareCode, imgStyle2, imgStyle3, imgStyle4, ivLogoMini, layoutShare, tvSubTitle,
                    tvTitle, txtCode, txtCode1, txtCode2);
        }
        // Turns the failing id into its package:type/name form for the message, which ends in
        // id/txt_code2 in the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
