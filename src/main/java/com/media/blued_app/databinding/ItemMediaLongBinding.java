/*
 * Exposes the five views of the item_media_long layout as fields and keeps the MediaItem they
 * display. The static bind and inflate methods pass that layout id to the data binding library,
 * which creates the concrete subclass. That subclass implements setItem. getItem returns the last
 * item set, or null before any.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.MediaItem;

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemMediaLongBinding extends ViewDataBinding {
    /**
     * Receives the click text from the subclass, or the click count when the text is empty.
     */
    @NonNull
    public final TextView countView;
    @NonNull
    public final ShapeableImageView imgCover;
    /**
     * The root of the item layout. The layout's icon image has no field here; the subclass holds
     * it privately.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView txtDuration;
    @NonNull
    public final TextView txtName;
    /**
     * Protected so that the subclass can assign it in setItem without a setter.
     */
    @Bindable
    protected MediaItem mItem;

    public ItemMediaLongBinding(Object bindingComponent, View view, int localFieldCount, TextView countView, ShapeableImageView imgCover, ConstraintLayout root, TextView txtDuration, TextView txtName) {
        super(bindingComponent, view, localFieldCount);
        this.countView = countView;
        this.imgCover = imgCover;
        this.root = root;
        this.txtDuration = txtDuration;
        this.txtName = txtName;
    }

    /**
     * Binds an already inflated item_media_long view using the default component.
     */
    public static ItemMediaLongBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMediaLongBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public MediaItem getItem() {
        return this.mItem;
    }

    public abstract void setItem(@Nullable MediaItem mediaItem);

    @Deprecated
    public static ItemMediaLongBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemMediaLongBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_media_long);
    }

    /**
     * Overload that takes an explicit binding component; the non-deprecated three-argument inflate
     * calls it with the default one.
     */
    @Deprecated
    @NonNull
    public static ItemMediaLongBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemMediaLongBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_media_long, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates detached and with no parent, leaving the caller to attach getRoot().
     */
    @NonNull
    public static ItemMediaLongBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMediaLongBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (ItemMediaLongBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_media_long, null, false, bindingComponent);
    }
}
