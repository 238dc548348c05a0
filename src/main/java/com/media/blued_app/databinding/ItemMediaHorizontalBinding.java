/*
 * Exposes the seven views of the item_media_horizontal layout as fields and keeps the MediaItem
 * they display. The static bind and inflate methods pass that layout id to the data binding
 * library, which builds the concrete subclass. That subclass implements setItem. getItem returns
 * the last value set, or null before any.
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
import com.noober.background.view.BLTextView;

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemMediaHorizontalBinding extends ViewDataBinding {
    /**
     * Shows either the item's click text or its click count; the subclass chooses which.
     */
    @NonNull
    public final TextView countView;
    @NonNull
    public final ShapeableImageView imgCover;
    /**
     * imgIconMoney and txtPostVip are shown or hidden by the subclass according to the item's
     * money and VIP flags.
     */
    @NonNull
    public final BLTextView imgIconMoney;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView txtDuration;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final BLTextView txtPostVip;
    /**
     * The subclass assigns this directly in setItem, and it may be null.
     */
    @Bindable
    protected MediaItem mItem;

    public ItemMediaHorizontalBinding(Object bindingComponent, View view, int localFieldCount, TextView countView, ShapeableImageView imgCover, BLTextView imgIconMoney, ConstraintLayout root, TextView txtDuration, TextView txtName, BLTextView txtPostVip) {
        super(bindingComponent, view, localFieldCount);
        this.countView = countView;
        this.imgCover = imgCover;
        this.imgIconMoney = imgIconMoney;
        this.root = root;
        this.txtDuration = txtDuration;
        this.txtName = txtName;
        this.txtPostVip = txtPostVip;
    }

    /**
     * Binds a view already inflated from item_media_horizontal, using the default binding
     * component, and casts the result to this type.
     */
    public static ItemMediaHorizontalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMediaHorizontalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public MediaItem getItem() {
        return this.mItem;
    }

    public abstract void setItem(@Nullable MediaItem mediaItem);

    /**
     * Overload that takes an explicit binding component; the non-deprecated bind forwards here
     * with the default one.
     */
    @Deprecated
    public static ItemMediaHorizontalBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemMediaHorizontalBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_media_horizontal);
    }

    @Deprecated
    @NonNull
    public static ItemMediaHorizontalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemMediaHorizontalBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_media_horizontal, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds getRoot() to a parent
     * itself.
     */
    @NonNull
    public static ItemMediaHorizontalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMediaHorizontalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (ItemMediaHorizontalBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_media_horizontal, null, false, bindingComponent);
    }
}
