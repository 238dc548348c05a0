/*
 * Concrete binding for item_post_detail that maps the inflated views, hosts an included
 * item_post_user binding, and writes a PostItem's fields into the views. setItem, invalidateAll
 * and change events from the observed item or its user set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits, reads the item once, derives
 * visibility and counter text, writes them to the views, and then runs the included binding. Bit
 * 0x1 marks the item, 0x2 its user and 0x4 a full invalidation. Higher bits are set only on a
 * local copy and record which side of each count or emptiness test was taken.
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
import com.media.blued_app.entity.PostItem;
import com.media.blued_app.entity.TagItem;
import com.media.blued_app.entity.UserInfo;

import java.util.List;

import net.media.app.R;

public class ItemPostDetailBindingImpl extends ItemPostDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 mapped view slots. Slot 2 (the FrameLayout fl) hosts the included item_post_user
        // layout, whose binding object goes in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.layouts[2] = new String[]{"item_post_user"};
        sIncludes.indexes[2] = new int[]{8};
        sIncludes.layoutIds[2] = new int[]{R.layout.item_post_user};
        // Views that have ids but no expressions get slots 9 to 13, so the base class fields for
        // them can still be filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_post_file, 9);
        sViewsWithIds.put(R.id.file, 10);
        sViewsWithIds.put(R.id.btn1, 11);
        sViewsWithIds.put(R.id.btn, 12);
        sViewsWithIds.put(R.id.view_share, 13);
    }
    /**
     * Binding of the included user header. Invalidation, pending state and lifecycle owner are all
     * forwarded to it from this binding.
     */
    @Nullable
    private final ItemPostUserBinding mboundView2;

    public ItemPostDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns the 14-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves two observation slots: 0 for the item and 1 for item.user. The slot indexes
        // used in the casts must match sIncludes and sViewsWithIds.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.media.common.widget.ImageTextView) bindings[5]
            , (com.media.common.widget.ImageTextView) bindings[6]
            , (com.media.common.widget.ImageTextView) bindings[7]
            , (com.media.common.widget.ImageTextView) bindings[13]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.fl.setTag(null);
        this.mboundView2 = (com.media.blued_app.databinding.ItemPostUserBinding) bindings[8];
        // Marks the included binding as contained, so its rebind requests go through this binding.
        setContainedBinding(this.mboundView2);
        this.root.setTag(null);
        this.rvTagPost.setTag(null);
        this.txtContent.setTag(null);
        this.txtTitle.setTag(null);
        this.viewBrowse.setTag(null);
        this.viewComment.setTag(null);
        this.viewPraise.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Starts fully dirty so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes both the 0x7 and 0x5 tests in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        // The header's values come from this binding, so it is invalidated as well.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending for this binding.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the item variable. Any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            setItem((com.media.blued_app.entity.PostItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.entity.PostItem Item) {
        // Registers the new item in slot 0 so its changes reach onFieldChange. The previous item's
        // registration is replaced.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Only the item bit is ORed in. In executeBindings that bit passes the 0x5 test, which
            // refreshes every item-derived view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 2, the item, changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. Slot 0 holds the item from setItem, and slot 1
        // holds the user registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.media.blued_app.entity.PostItem) object, fieldId);
            case 1 :
                return onChangeItemUser((com.media.blued_app.entity.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.media.blued_app.entity.PostItem Item, int fieldId) {
        // fieldId 0 means that every property changed. A change to a single property returns false
        // and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUser(com.media.blued_app.entity.UserInfo ItemUser, int fieldId) {
        // A user change sets only 0x2. That bit passes the 0x7 test but not the 0x5 test, so only
        // the header's user is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so flags raised while binding trigger a new pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostItem Item = mItem;
        UserInfo ItemUser = null;
        String itemContent = null;
        String itemTime = null;
        int itemLoveRaw = 0;
        int itemClickRaw = 0;
        int itemCommentRaw = 0;
        boolean itemHasLove = false;
        boolean itemOwn = false;
        boolean itemLoveRawPositive = false;
        boolean itemClickRawPositive = false;
        boolean itemCommentRawPositive = false;
        int itemTitleViewVISIBLEViewGONE = 0;
        int itemCategoriesViewVISIBLEViewGONE = 0;

        // 0x7 covers the item, its user and a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {
                if (Item != null) {
                    // read item.user
                    ItemUser = Item.getUser();
                }
            // Registers slot 1 again on each pass, so a replaced user is observed. A null user
            // clears the old registration.
            updateRegistration(1, ItemUser);

            // 0x5 leaves out the user bit, so this block runs only for an item change or a full
            // invalidation.
            if ((dirtyFlags & 0x5L) != 0) {
                String itemTitle = null;
                List<TagItem> itemCategories = null;
                // With a null item every local keeps its default: null strings, zero counts and
                // false flags. Counters then fall back to the text "0", and the title and tag list
                // are hidden.
                if (Item != null) {
                    // read item.loveRaw
                    itemLoveRaw = Item.getLoveRaw();
                    // read item.clickRaw
                    itemClickRaw = Item.getClickRaw();
                    // read item.content
                    itemContent = Item.getContent();
                    // read item.time
                    itemTime = Item.getTime();
                    // read item.title
                    itemTitle = Item.getTitle();
                    // read item.hasLove
                    itemHasLove = Item.getHasLove();
                    // read item.commentRaw
                    itemCommentRaw = Item.getCommentRaw();
                    // read item.own
                    itemOwn = Item.isOwn();
                    // read item.categories
                    itemCategories = Item.getCategories();
                }

                // read item.loveRaw > 0
                itemLoveRawPositive = (itemLoveRaw) > (0);
                // read item.clickRaw > 0
                itemClickRawPositive = (itemClickRaw) > (0);
                // read item.commentRaw > 0
                itemCommentRawPositive = (itemCommentRaw) > (0);
            // This check repeats the enclosing one, so one branch bit is always set here. The bits
            // choose which count strings are built after the block.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemLoveRawPositive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemClickRawPositive) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemCommentRawPositive) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read item.title.length()
                int titleLength = itemTitle != null ? itemTitle.length() : 0;
                // read item.categories.size()
                int categoriesSize = itemCategories != null ? itemCategories.size() : 0;
                // read item.title.length() > 0
                boolean itemTitleNotEmpty = (titleLength) > (0);
                // read item.categories.size() > 0
                boolean itemCategoriesNotEmpty = (categoriesSize) > (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemTitleNotEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemCategoriesNotEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read item.title.length() > 0 ? View.VISIBLE : View.GONE
                itemTitleViewVISIBLEViewGONE = (itemTitleNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // The title text is written here, inside the item block, while the other views are
                // written later.
                TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
                // read item.categories.size() > 0 ? View.VISIBLE : View.GONE
                itemCategoriesViewVISIBLEViewGONE = (itemCategoriesNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // read item.love
        String itemLoveText = (dirtyFlags & 0x8L) != 0 ? (Item != null ? Item.getLove() : 0) + "" : null;
        // read item.clickRaw
        String itemClickRawText = (dirtyFlags & 0x1000L) != 0 ? itemClickRaw + "" : null;
        // read item.commentRaw
        String itemCommentRawText = (dirtyFlags & 0x100L) != 0 ? itemCommentRaw + "" : null;
        // read item.loveRaw
        String itemLoveRawText = (dirtyFlags & 0x10L) != 0 ? itemLoveRaw + "" : null;
        // read item.click
        String itemClickText = (dirtyFlags & 0x800L) != 0
                ? (Item != null ? Item.getClick() : 0) + "" : null;
        // read item.comment
        String itemCommentText = (dirtyFlags & 0x80L) != 0 ? (Item != null ? Item.getComment() : 0) + "" : null;

        // Only the string whose branch bit was set is built above. For example, loveRaw 12 sets
        // 0x10 and gives "12", while loveRaw 0 sets 0x8 and shows getLove's value, or "0" when the
        // item is null.
        String itemLoveDisplay = null;
        String itemClickDisplay = null;
        String itemCommentDisplay = null;
        if ((dirtyFlags & 0x5L) != 0) {
                // Each counter shows the raw count when it is positive, and otherwise its fallback
                // string.
                itemLoveDisplay = (itemLoveRawPositive) ? (itemLoveRawText) : (itemLoveText);
                itemCommentDisplay = (itemCommentRawPositive) ? (itemCommentRawText) : (itemCommentText);
                itemClickDisplay = (itemClickRawPositive) ? (itemClickRawText) : (itemClickText);
        }

        // All item-derived views are written together, so a change limited to the user skips them.
        if ((dirtyFlags & 0x5L) != 0) {
            // The header receives the ownership flag and post time from the item.
            this.mboundView2.setIsSelf(itemOwn);
            this.mboundView2.setTime(itemTime);
            this.rvTagPost.setVisibility(itemCategoriesViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.txtContent, itemContent);
            this.txtTitle.setVisibility(itemTitleViewVISIBLEViewGONE);
            this.viewBrowse.setText(itemClickDisplay);
            this.viewComment.setText(itemCommentDisplay);
            // The liked state goes through the app's setHasLove adapter before the praise count
            // text is set.
            BindingKt.setHasLove(this.viewPraise, itemHasLove);
            this.viewPraise.setText(itemLoveDisplay);
        }
        // The 0x7 test lets a change inside the user update the header without touching the
        // counters.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setUserBean(ItemUser);
        }
        // Runs the included binding's pending work within this same pass.
        executeBindingsOn(mboundView2);
    }
    /**
     * Every bit is set at first. The constructor's invalidateAll then replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.user
        flag 2 (0x4L): null
        flag 3 (0x8L): item.loveRaw > 0 false
        flag 4 (0x10L): item.loveRaw > 0 true
        flag 5 (0x20L): item.title.length() > 0 false
        flag 6 (0x40L): item.title.length() > 0 true
        flag 7 (0x80L): item.commentRaw > 0 false
        flag 8 (0x100L): item.commentRaw > 0 true
        flag 9 (0x200L): item.categories.size() > 0 false
        flag 10 (0x400L): item.categories.size() > 0 true
        flag 11 (0x800L): item.clickRaw > 0 false
        flag 12 (0x1000L): item.clickRaw > 0 true
    flag mapping end*/
}
