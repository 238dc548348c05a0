/*
 * Concrete binding for the item_fans2 row that fills the name, fan count, follow count, avatar and
 * follow toggle from a FansItem. setItem registers the item at local field 0, so a change
 * notification from it returns through onFieldChange. setItem also marks the binding dirty, and
 * requestRebind later runs executeBindings. mDirtyFlags is the state these paths share, guarded by
 * synchronized(this): bit 0x1 stands for the item and 0x2 for a full invalidate.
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

public class ItemFans2BindingImpl extends ItemFans2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The value -1 sets every bit, so the binding reports pending work even before invalidateAll
     * has run.
     */
    private long mDirtyFlags = -1L;

    public ItemFans2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped: index 0 is the ConstraintLayout, 1 the avatar, 2 the name, 3 the
        // follow-count text, 4 the fans text and 5 the toggle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFans2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the item, which matches the slot 0 that setItem registers.
        super(bindingComponent, root, 1
            , (ToggleButton) bindings[5]
            , (ShapeableImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.btnFocus.setTag(null);
        this.imgAvatar.setTag(null);
        this.root.setTag(null);
        this.tvFans.setTag(null);
        this.tvLove.setTag(null);
        this.txtName.setTag(null);
        // Here root is the constructor parameter, the inflated root view, while this.root above is
        // the ConstraintLayout field.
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
        // Registering slot 0 with the new item makes its change notifications arrive in
        // onFieldChange with localFieldId 0.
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
        // Slot 0 is the only registered field, so any other id returns false.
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
            // Reading and zeroing together means bits set by a concurrent setItem or onChangeItem
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String getItemFans = null;
        java.lang.String getItemImg = null;
        java.lang.String getTvFansResourcesGetStringRStringFans_num = null;
        java.lang.String getItemFollow = null;
        java.lang.String getTvLoveResourcesGetStringRStringFollow_num = null;
        boolean getItemHasFollow = false;
        java.lang.String getItemNickname = null;
        com.media.blued_app.entity.FansItem item = mItem;

        // For example, setItem after construction makes the flags 0x2 | 0x1 = 0x3, which passes
        // this test. A later whole-object change sets 0x1 alone, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the locals stay null and false, yet both getString calls below
                // still run, with null format arguments.
                if (item != null) {
                    // read item.fans
                    getItemFans = item.getFans();
                    // read item.hasFollow
                    getItemHasFollow = item.getHasFollow();
                    // read item.follow
                    getItemFollow = item.getFollow();
                    // read item.img
                    getItemImg = item.getImg();
                    // read item.nickname
                    getItemNickname = item.getNickname();
                }


                // read tvFans.getResources().getString(R.string.fans_num, item.fans)
                getTvFansResourcesGetStringRStringFans_num = tvFans.getResources().getString(R.string.fans_num, getItemFans);
                // read tvLove.getResources().getString(R.string.follow_num, item.follow)
                getTvLoveResourcesGetStringRStringFollow_num = tvLove.getResources().getString(R.string.follow_num, getItemFollow);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Comparing first skips a setChecked call that would not change the toggle.
            if (this.btnFocus.isChecked() != getItemHasFollow) {
                this.btnFocus.setChecked(getItemHasFollow);
            }
            // The avatar goes through the app's loadImage helper with the item's image value and
            // false as the third argument.
            BindingKt.loadImage(this.imgAvatar, getItemImg, false);
            TextViewBindingAdapter.setText(this.tvFans, getTvFansResourcesGetStringRStringFans_num);
            TextViewBindingAdapter.setText(this.tvLove, getTvLoveResourcesGetStringRStringFollow_num);
            TextViewBindingAdapter.setText(this.txtName, getItemNickname);
        }
    }

   /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
