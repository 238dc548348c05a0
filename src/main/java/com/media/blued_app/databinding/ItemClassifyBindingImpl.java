/*
 * Binds a FilterItem to the item_classify text view and watches the item for change notifications.
 * setItem registers the item as local field 0, stores it, sets dirty bit 0x1 and requests a
 * rebind. A whole-object change notification on the item sets the same bit through onFieldChange.
 * executeBindings clears the bits under the lock and, when 0x1 or 0x2 is set, writes the name as
 * text and the isSelect flag as the selected state.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemClassifyBindingImpl extends ItemClassifyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public ItemClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Only 1 view is mapped: bindings[0] is the BLTextView, which is itself the root, so no
    // separate root field is kept.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemClassifyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is tracked: the item, registered under id 0 in setItem.
    super(bindingComponent, root, 1
        , (com.noober.background.view.BLTextView) bindings[0]
        );
    this.txt.setTag(null);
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
    if (2 == variableId) {
      setItem((com.media.blued_app.entity.FilterItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.media.blued_app.entity.FilterItem Item) {
    // Registers the new FilterItem as local field 0 so that its change notifications reach
    // onFieldChange.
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
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the item registered in setItem; any other id returns false.
        return onChangeItem((com.media.blued_app.entity.FilterItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(com.media.blued_app.entity.FilterItem Item, int fieldId) {
    // Field id 0 is the data-binding id for a change to all properties; only that id marks the
    // item dirty, and other property ids return false without scheduling a rebind.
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
      // Reads and clears the bits together under the lock, so a change that lands mid-pass gets a
      // new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        com.media.blued_app.entity.FilterItem item = mItem;
        boolean itemIsSelect = false;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the name null and isSelect false, so the text is cleared and
                // the view is not selected.
                if (item != null) {
                    // read item.isSelect
                    itemIsSelect = item.isSelect();
                    // read item.name
                    itemName = item.getName();
                }


        }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txt, itemName);
      // Runs after the text is set, on every pass where 0x1 or 0x2 was dirty.
      com.media.blued_app.binding.BindingKt.setSelected(this.txt, itemIsSelect);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
