/*
 * Fills the item_media_short views from a MediaItem: count text, cover, icon resource, duration
 * and name. A change is recorded as a bit in mDirtyFlags by setItem or invalidateAll, which then
 * request a rebind. executeBindings consumes the bits under a lock and rewrites all five views
 * when bit 1 or 2 was pending. Because no MediaItem field is observed, edits to the same object
 * show only after setItem or invalidateAll is called again.
 */
package com.media.blued_app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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

public class ItemMediaShortBindingImpl extends ItemMediaShortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 comes from setItem and bit 2 from invalidateAll; bits 4 and 8 exist only within a
     * single executeBindings pass.
     */
    private long mDirtyFlags;
    /**
     * Icon image at mapped index 2, with no public field; it is set from getIcon2.
     */
    @NonNull
    private final ImageView mboundView2;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMediaShortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits together under the lock keeps a setItem made during
            // the pass from being lost, since it sets a fresh bit.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MediaItem mediaItem = this.mItem;
        String countText = null;
        String cover;
        int icon;
        String clickText;
        boolean hasClickText;
        String name;
        String durationText;
        if ((dirtyFlags & 3) != 0) {
            if (mediaItem != null) {
                cover = mediaItem.getCover();
                icon = mediaItem.getIcon2();
                clickText = mediaItem.getClickText();
                name = mediaItem.getName();
                durationText = mediaItem.getDurationText();
            } else {
                cover = null;
                clickText = null;
                name = null;
                durationText = null;
                icon = 0;
            }
            boolean isEmpty = TextUtils.isEmpty(clickText);
            hasClickText = !isEmpty;
            // Bit 4 means the click text is null or empty, and it is what allows the click count
            // below to be formatted; bit 8 is not read.
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isEmpty ? 4L : 8L;
            }
        } else {
            cover = null;
            icon = 0;
            durationText = null;
            clickText = null;
            name = null;
            hasClickText = false;
        }
        // The click count is only needed when there is no click text
        String clickCount = (4 & dirtyFlags) != 0 ? (mediaItem != null ? mediaItem.getClick() + "" : null) : null;
        // Example: empty click text with getClick() returning 3 gives "3". With a null item, both
        // choices are null, so countView is cleared.
        if ((dirtyFlags & 3) != 0) {
            countText = hasClickText ? clickText : clickCount;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.countView, countText);
            BindingKt.loadImage(this.imgCover, cover, false);
            // Runs on every pass, so a null item passes icon 0 to setImageRes.
            BindingKt.setImageRes(this.mboundView2, icon);
            TextViewBindingAdapter.setText(this.txtDuration, durationText);
            TextViewBindingAdapter.setText(this.txtName, name);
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
     * Overwrites the bits with 2, dropping anything else pending, and requests a pass over every
     * view.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets mItem first so that the rebind reads the new value, marks bit 1, notifies listeners of
     * variable 2, then requests the rebind.
     */
    @Override // com.media.blued_app.databinding.ItemMediaShortBinding
    public void setItem(@Nullable MediaItem mediaItem) {
        this.mItem = mediaItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Handles only variable id 2, through setItem, and reports false for any other id.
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
     * Mapped views by index: 0 root, 1 cover, 2 icon, 3 count, 4 duration, 5 name.
     */
    private ItemMediaShortBindingImpl(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, 0, (TextView) boundViews[3], (ShapeableImageView) boundViews[1], (ConstraintLayout) boundViews[0], (TextView) boundViews[4], (TextView) boundViews[5]);
        this.mDirtyFlags = -1L;
        this.countView.setTag(null);
        this.imgCover.setTag(null);
        ImageView imageView = (ImageView) boundViews[2];
        this.mboundView2 = imageView;
        imageView.setTag(null);
        this.root.setTag(null);
        this.txtDuration.setTag(null);
        this.txtName.setTag(null);
        setRootTag(view);
        // Turns the -1 above into 2 and schedules the first pass, so the views are written even if
        // setItem never runs.
        invalidateAll();
    }
}
