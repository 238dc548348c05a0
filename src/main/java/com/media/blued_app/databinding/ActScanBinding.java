/*
 * Holds the views of the act_scan layout: a FrameLayout root with a back icon, a torch icon, a
 * CameraX PreviewView, a title text and a viewfinder overlay. inflate creates the root without
 * attaching it, adds it to the parent when asked, and passes it to bind. bind looks up each child
 * in a fixed order and stops at the first one it cannot find, turning that id into a resource name
 * for the thrown error. When all five are found, it builds the holder with the root cast to
 * FrameLayout.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.view.viewfinderview.ViewfinderView;

import net.media.app.R;

public final class ActScanBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivTorch;

    /**
     * Camera preview surface; this class only holds a reference to it and does not start any
     * camera.
     */
    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewfinderView viewfinderView;

    private ActScanBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivBack,
            @NonNull ImageView ivTorch, @NonNull PreviewView previewView, @NonNull TextView tvTitle,
            @NonNull ViewfinderView viewfinderView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivTorch = ivTorch;
        this.previewView = previewView;
        this.tvTitle = tvTitle;
        this.viewfinderView = viewfinderView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; the view is added with addView, so it
     * becomes the parent's last child.
     */
    @NonNull
    public static ActScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActScanBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // For example, if ivTorch is absent, id equals R.id.ivTorch when the block is left, so the
        // message names that view even though iv_back was found, and the later views are never
        // looked up.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivTorch;
            ImageView ivTorch = ViewBindings.findChildViewById(rootView, id);
            if (ivTorch == null) {
                break missingId;
            }

            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewfinderView;
            ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
            if (viewfinderView == null) {
                break missingId;
            }

            // The root cast throws a ClassCastException if the root of act_scan is not a
            // FrameLayout.
            return new ActScanBinding((FrameLayout) rootView, ivBack, ivTorch, previewView, tvTitle,
                    viewfinderView);
        }
        // Reached only through a break, so a NullPointerException is thrown instead of returning a
        // holder with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
