/*
 * Concrete binding for the item_fans row that fills the name, signature, fan count, love count,
 * avatar and follow toggle from a FansItem. setItem registers the item in local slot 0 and sets
 * dirty bit 0x1, and requestRebind later runs executeBindings. A whole-object change notification
 * from the registered item also sets 0x1 through onFieldChange. executeBindings takes and clears
 * the shared mDirtyFlags under synchronized(this), so each pass applies exactly the changes
 * recorded before it started.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.binding.BindingKt;
import com.media.blued_app.entity.FansItem;

import net.media.app.R;

public class ItemFansBindingImpl extends ItemFansBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 tracks the item and 0x2 a full invalidate. Starting from -1 keeps hasPendingBindings
     * true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemFansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped: index 0 is the ConstraintLayout, 1 the avatar, 2 the name, 3 the
        // love text, 4 the fans text, 5 the toggle and 6 the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, which is the slot used for the item in setItem.
        super(bindingComponent, root, 1
            , (ToggleButton) bindings[5]
            , (ShapeableImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.btnFocus.setTag(null);
        this.imgAvatar.setTag(null);
        this.root.setTag(null);
        this.tvDes.setTag(null);
        this.tvFans.setTag(null);
        this.tvLove.setTag(null);
        this.txtName.setTag(null);
        // Here root is the constructor parameter, the inflated root view, not the this.root field.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 2 is the variable id of "item"
        if (2 == variableId) {
            setItem((FansItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FansItem Item) {
        // Registering slot 0 with the new item routes its change notifications to onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((FansItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(FansItem Item, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are read and zeroed in one locked step, bits set during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String getItemFans = null;
        java.lang.String getItemSign = null;
        java.lang.String getItemImg = null;
        java.lang.String getTvLoveResourcesGetStringRStringLove_num = null;
        boolean getItemHasFollow = false;
        java.lang.String getItemNickname = null;
        java.lang.String getTvFansResourcesGetStringRStringFans_num = null;
        java.lang.String getItemLove = null;
        com.media.blued_app.entity.FansItem item = mItem;

        // For example, after setItem the flags are 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is nonzero, so
        // all six views are updated. A later item-only change of 0x1 passes as well.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null item the locals keep null and false, which clears the texts and
                // unchecks the toggle. The two getString calls still run with null format
                // arguments.
                if (item != null) {
                    // read item.fans
                    getItemFans = item.getFans();
                    // read item.sign
                    getItemSign = item.getSign();
                    // read item.hasFollow
                    getItemHasFollow = item.getHasFollow();
                    // read item.img
                    getItemImg = item.getImg();
                    // read item.nickname
                    getItemNickname = item.getNickname();
                    // read item.love
                    getItemLove = item.getLove();
                }


                // read tvLove.getResources().getString(R.string.love_num, item.love)
                getTvLoveResourcesGetStringRStringLove_num = tvLove.getResources().getString(R.string.love_num, getItemLove);
                // read tvFans.getResources().getString(R.string.fans_num, item.fans)
                getTvFansResourcesGetStringRStringFans_num = tvFans.getResources().getString(R.string.fans_num, getItemFans);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The toggle is only set when its checked state differs from the item's value, which
            // avoids a needless setChecked call.
            if (this.btnFocus.isChecked() != getItemHasFollow) {
                this.btnFocus.setChecked(getItemHasFollow);
            }
            // The avatar is loaded through the app's loadImage helper, with the item's image value
            // and false as the third argument.
            BindingKt.loadImage(this.imgAvatar, getItemImg, false);
            TextViewBindingAdapter.setText(this.tvDes, getItemSign);
            TextViewBindingAdapter.setText(this.tvFans, getTvFansResourcesGetStringRStringFans_num);
            TextViewBindingAdapter.setText(this.tvLove, getTvLoveResourcesGetStringRStringLove_num);
            TextViewBindingAdapter.setText(this.txtName, getItemNickname);
        }
    }

   /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
