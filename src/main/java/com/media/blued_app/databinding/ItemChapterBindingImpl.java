/*
 * Writes a ChapterItem's name and image into an item_chapter layout through the same dirty-flag
 * scheme as the other item bindings. Bit 0x1 marks a new item and bit 0x2 a full invalidation, and
 * executeBindings clears both before reading. The type label is located but never written here, so
 * it keeps whatever text the layout gives it.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.media.blued_app.binding.BindingKt;
import com.media.blued_app.entity.ChapterItem;

import net.bqmwdlcu.kkmhukqm.R;

public class ItemChapterBindingImpl extends ItemChapterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The type label has no binding expression, so it is located by its view id and stored at
    // index 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvType, 3);
  }

  /**
   * Begins with all bits set. invalidateAll in the constructor then leaves only 0x2, which forces
   * a full first bind.
   */
  private long mDirtyFlags = -1L;

  public ItemChapterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four views are mapped: 0 is the root, 1 the cover, 2 the name and 3 the type label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemChapterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.ivCover.setTag(null);
    this.root.setTag(null);
    this.tvName.setTag(null);
    // The type label's tag is left alone because that view was found by id rather than by tag.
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
    // Only id 2 sets the item. Any other id returns false and changes nothing.
    if (2 == variableId) {
      setItem((com.media.blued_app.entity.ChapterItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ChapterItem Item) {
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
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are cleared while the lock is held, so an update that arrives during this pass
      // sets bits for the next pass.
      mDirtyFlags = 0;
    }
    ChapterItem item = mItem;
    java.lang.String itemName = null;
    java.lang.String itemImg = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves the name and image null, which clears the label and sends a null image
      // to loadImage.
      if (item != null) {
        // read item.name
        itemName = item.getName();
        // read item.img
        itemImg = item.getImg();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Runs whenever bit 0x1 or 0x2 was set. The cover is loaded with the third argument false,
      // as for the cartoon cover.
      BindingKt.loadImage(this.ivCover, itemImg, false);
      TextViewBindingAdapter.setText(this.tvName, itemName);
    }
  }
}
