/*
 * Shows a FaqItem's title in the item_chat_faq label, batching updates through a word of dirty
 * flags. setItem sets bit 0x1 and invalidateAll sets bit 0x2, and each then asks for a rebind.
 * executeBindings takes and clears the flags, then writes the title when either bit was set.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.media.blued_app.entity.message.FaqItem;

public class ItemChatFaqBindingImpl extends ItemChatFaqBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with all bits set. The constructor's invalidateAll replaces this with 0x2, so the first
   * pass writes the title.
   */
  private long mDirtyFlags = -1L;

  public ItemChatFaqBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Only one view is mapped. Index 0 is the root, and that root is the label itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemChatFaqBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    // Clears the label's tag before setRootTag ties the same view to this binding as its root.
    this.txtFaq.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts only variable id 2, the FAQ item. Other ids return false, and a value of the wrong
    // type fails at the cast.
    if (2 == variableId) {
      setItem((com.media.blued_app.entity.message.FaqItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable FaqItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners that property 2 changed, then schedules the rebind.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No field is observed, because the local field count is 0, so this always returns false.
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing the flags inside the lock keeps a setItem that arrives during this pass from
      // losing its bits.
      mDirtyFlags = 0;
    }
    FaqItem item = mItem;
    java.lang.String itemTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves the title null, which clears the label.
      if (item != null) {
        // read item.title
        itemTitle = item.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Runs only when bit 0x1 or 0x2 was set, so a pass with neither bit set leaves the label
      // unchanged.
      TextViewBindingAdapter.setText(this.txtFaq, itemTitle);
    }
  }
}
