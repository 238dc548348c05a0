/*
 * Copies a MediaItem onto the item_media_horizontal views. setItem or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under a
 * lock. If either bit is present, it writes the name, duration, cover, count text and both badge
 * visibilities. No fields are observed, so changes inside the same MediaItem appear only after
 * another setItem or invalidateAll.
 */
package com.media.blued_app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.binding.BindingKt;
import com.media.blued_app.entity.MediaItem;
import com.noober.background.view.BLTextView;

public class ItemMediaHorizontalBindingImpl extends ItemMediaHorizontalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending bits: 1 after setItem, 2 after invalidateAll. executeBindings refreshes every view
     * when either is set (mask 3). Every access happens inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMediaHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the bits in one locked step means a setItem arriving during a pass
        // sets a new bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MediaItem mediaItem = this.mItem;
        String countText = null;
        String clickText;
        String cover;
        String name;
        String durationText;
        int vipVisibility;
        int moneyVisibility;
        boolean hasClickText;
        if ((dirtyFlags & 3) != 0) {
            boolean money;
            boolean vip;
            // A null item blanks every text and the cover and hides both badges.
            if (mediaItem != null) {
                money = mediaItem.isMoney();
                clickText = mediaItem.getClickText();
                cover = mediaItem.getCover();
                name = mediaItem.getName();
                durationText = mediaItem.getDurationText();
                vip = mediaItem.isVip();
            } else {
                money = false;
                cover = null;
                clickText = null;
                name = null;
                durationText = null;
                vip = false;
            }
            // These branch bits record which case was taken; of them, only bit 16 (empty click
            // text) is read later.
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= money ? 8L : 4L;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= vip ? 128L : 64L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE.
            moneyVisibility = money ? 0 : 8;
            boolean isEmpty = TextUtils.isEmpty(clickText);
            vipVisibility = vip ? 0 : 8;
            hasClickText = !isEmpty;
            if ((dirtyFlags & 3) != 0) {
                // TextUtils.isEmpty treats null like "", so bit 16 is also set for a null item;
                // the count then stays null because the item check fails.
                dirtyFlags |= isEmpty ? 16L : 32L;
            }
        } else {
            name = null;
            durationText = null;
            clickText = null;
            cover = null;
            vipVisibility = 0;
            moneyVisibility = 0;
            hasClickText = false;
        }
        // The click count is only needed when there is no click text
        String clickCount = (16 & dirtyFlags) != 0 && mediaItem != null ? mediaItem.getClick() + "" : null;
        // Example: empty click text and a getClick() of 42 give countText "42"; a non-empty click
        // text is shown as it is.
        if ((dirtyFlags & 3) != 0) {
            countText = hasClickText ? clickText : clickCount;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.countView, countText);
            BindingKt.loadImage(this.imgCover, cover, false);
            this.imgIconMoney.setVisibility(moneyVisibility);
            TextViewBindingAdapter.setText(this.txtDuration, durationText);
            TextViewBindingAdapter.setText(this.txtName, name);
            this.txtPostVip.setVisibility(vipVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the pending bits with 2 instead of adding to them, then schedules a full pass over
     * the current item.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Nothing is observed (the local field count is 0), so there is never a field change to
     * handle.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The item is stored before bit 1 is set so that the scheduled pass reads it;
     * notifyPropertyChanged(2) informs listeners registered on this binding.
     */
    @Override // com.media.blued_app.databinding.ItemMediaHorizontalBinding
    public void setItem(@Nullable MediaItem mediaItem) {
        this.mItem = mediaItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only variable id 2 is handled, through setItem; any other id returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 != variableId) {
            return false;
        }
        setItem((MediaItem) variable);
        return true;
    }

    /**
     * Mapped views by index: 0 root, 1 cover, 2 money icon, 3 VIP label, 4 count, 5 duration, 6
     * name.
     */
    private ItemMediaHorizontalBindingImpl(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, 0, (TextView) boundViews[4], (ShapeableImageView) boundViews[1], (BLTextView) boundViews[2], (ConstraintLayout) boundViews[0], (TextView) boundViews[5], (TextView) boundViews[6], (BLTextView) boundViews[3]);
        this.mDirtyFlags = -1L;
        this.countView.setTag(null);
        this.imgCover.setTag(null);
        this.imgIconMoney.setTag(null);
        this.root.setTag(null);
        this.txtDuration.setTag(null);
        this.txtName.setTag(null);
        this.txtPostVip.setTag(null);
        setRootTag(view);
        // The -1 set above is overwritten to 2 here. The first pass runs even without setItem and
        // leaves the views blank for a null item.
        invalidateAll();
    }
}
