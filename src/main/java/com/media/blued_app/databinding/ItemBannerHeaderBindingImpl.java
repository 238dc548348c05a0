/*
 * Concrete binding that feeds a BannerWrapper into the header views. setItem stores the wrapper,
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings swaps
 * the flags to zero under the lock and, when either bit is set, reads the banner list, the image
 * string and showWorldCupEnter. It then passes the list to BindingKt.setBannerData, shows or hides
 * ivWorldCupEnter, and loads the image into it. With a null wrapper the list and image are null
 * and the entry image is hidden.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.media.app.R;

public class ItemBannerHeaderBindingImpl extends ItemBannerHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // noticeView has no binding expression, so it is found by its id into slot 3 rather than
        // by a tag; this is also why its tag is not cleared below.
        sViewsWithIds.put(R.id.noticeView, 3);
    }

    public ItemBannerHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 banner and 2 entry image located by tag, and 3 the notice view
        // located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBannerHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.media.common.widget.MarqueeTextView) bindings[3]
            );
        this.banner.setTag(null);
        this.bannerRoot.setTag(null);
        this.ivWorldCupEnter.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs, hiding the entry image until a wrapper with
        // showWorldCupEnter true arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags is enough because both bits lead to the same full refresh
                // under mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is item; other ids return false and leave the binding unchanged.
        if (2 == variableId) {
            setItem((com.media.blued_app.bean.BannerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.bean.BannerWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is item, and listeners hear of the change before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setItem that lands mid-pass leaves a new
            // bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.media.blued_app.bean.BannerWrapper item = mItem;
        java.lang.String itemWc_banner = null;
        // The value 0 equals View.VISIBLE, but it is only applied after being overwritten inside
        // the dirty branch below.
        int itemShowWorldCupEnterViewVISIBLEViewGONE = 0;
        boolean itemShowWorldCupEnter = false;
        java.util.List<com.media.blued_app.entity.AdBean> itemBanner = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null wrapper the defaults stay: image null, flag false, list null.
                if (item != null) {
                    // read item.wc_banner
                    itemWc_banner = item.getWc_banner();
                    // read item.showWorldCupEnter
                    itemShowWorldCupEnter = item.getShowWorldCupEnter();
                    // read item.banner
                    itemBanner = item.getBanner();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowWorldCupEnter) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.showWorldCupEnter ? View.VISIBLE : View.GONE
                itemShowWorldCupEnterViewVISIBLEViewGONE = ((itemShowWorldCupEnter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: showWorldCupEnter true gives View.VISIBLE, while false or a null wrapper gives
        // View.GONE; the list and image are applied in either case.
        if ((dirtyFlags & 0x3L) != 0) {

            com.media.blued_app.binding.BindingKt.setBannerData(this.banner, itemBanner);
            this.ivWorldCupEnter.setVisibility(itemShowWorldCupEnterViewVISIBLEViewGONE);
            com.media.blued_app.binding.BindingKt.loadImage(this.ivWorldCupEnter, itemWc_banner, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
