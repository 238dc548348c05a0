/*
 * Binds one VideoLine to the horizontal row: a type icon, a name, a BLView marker for new entries,
 * and a selectable ConstraintLayout root. setItem and invalidateAll only record dirty bits and
 * request a rebind. executeBindings snapshots and clears the bits under the lock, reads the item's
 * fields once, and writes them to the views. A null item gives icon 0, a hidden marker, an
 * unselected root and null text.
 */
package com.media.blued_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAnthologyHorizontalBindingImpl extends ItemAnthologyHorizontalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The marker view held in slot 3. It is the only bound view with no field in the base class.
     */
    @NonNull
    private final com.noober.background.view.BLView mboundView3;

    /**
     * 0x1 is an item change and 0x2 is a full refresh. The initial -1 keeps hasPendingBindings
     * true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemAnthologyHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout yields four slots: root at 0, text at 1, icon at 2 and marker at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAnthologyHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );

        // Clears the tags mapBindings used to locate each bound view.
        this.ivType.setTag(null);
        this.mboundView3 = (com.noober.background.view.BLView) bindings[3];
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        this.txt.setTag(null);
        setRootTag(root);
        // Forces an initial bind so the views start from defaults rather than layout values.
        invalidateAll();
        }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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
        // Variable id 2 goes to setItem. Any other id returns false.
        if (2 == variableId) {
            setItem((com.media.blued_app.entity.VideoLine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.entity.VideoLine Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners, then schedules executeBindings instead of binding at once.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setItem that arrives mid-pass sets new
        // bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 变量声明
        java.lang.String javaLangStringItemName = null;
        com.media.blued_app.entity.VideoLine item = mItem;
        boolean itemGetIsNew = false;
        int visibleMboundView3 = 0;
        int itemGetGetTypeIcon = 0;
        boolean itemGetIsSelected = false;

        // Mask 0x3 covers both an item change and invalidateAll, so either one recomputes
        // everything.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // ⭐️ 1. 更新数据
                itemGetIsNew = item.isNew();
                itemGetGetTypeIcon = item.getGetTypeIcon();
                itemGetIsSelected = item.isSelected();
                javaLangStringItemName = item.getName();
            }

            // ⭐️ 2. 动态 Flag 变更与视图增量计算
            if((dirtyFlags & 0x3L) != 0) {
                if(itemGetIsNew) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: isNew true gives View.VISIBLE, while false or a null item gives View.GONE,
            // which also frees the marker's layout space.
            if(itemGetIsNew) {
                    visibleMboundView3 = View.VISIBLE;
            }
            else {
                    visibleMboundView3 = View.GONE;
            }
        }
        // ⭐️ View 增量赋值
        if ((dirtyFlags & 0x3L) != 0) {
            com.media.blued_app.binding.BindingKt.setImageRes(this.ivType, itemGetGetTypeIcon);
            this.mboundView3.setVisibility(visibleMboundView3);
            // Selection is applied to the root only. The text view's selected state is not touched
            // here.
            com.media.blued_app.binding.BindingKt.setSelected(this.root, itemGetIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txt, javaLangStringItemName);
        }
    }

}
