/*
 * Binds a MediaItem to a video list row: cover, title, browse count, comment count and tag list
 * visibility from the item, and author and time label through an included item_post_user layout.
 * setItem sets bit 0x2 in mDirtyFlags, a change in the observed user sets 0x1 and invalidateAll
 * sets 0x4. executeBindings snapshots and clears these bits and writes only the views they cover;
 * higher bits are set only inside that pass, to choose between a ready-made text and a numeric
 * fallback. The included binding receives its values here and is then executed in the same pass.
 */
package com.media.blued_app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.app.media.R;

public class ItemMediaVideo8BindingImpl extends ItemMediaVideo8Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; slot 2, the FrameLayout fl, hosts an include of item_post_user whose
        // binding is placed in slot 7, which the constructor reads as mboundView2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.layouts[2] = new String[] {"item_post_user"};
        sIncludes.indexes[2] = new int[] {7};
        sIncludes.layoutIds[2] = new int[] {R.layout.item_post_user};
        // view_praise and view_share are located by id into slots 8 and 9 and passed to the
        // superclass, but no expression in executeBindings writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_praise, 8);
        sViewsWithIds.put(R.id.view_share, 9);
    }
    @Nullable
    private final ItemPostUserBinding mboundView2;

    public ItemMediaVideo8BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMediaVideo8BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is the item's user, registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.media.common.widget.ImageTextView) bindings[5]
            , (com.media.common.widget.ImageTextView) bindings[6]
            , (com.media.common.widget.ImageTextView) bindings[8]
            , (com.media.common.widget.ImageTextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find these bound views.
        this.fl.setTag(null);
        this.ivCover.setTag(null);
        this.root.setTag(null);
        this.rvTagPost.setTag(null);
        this.txtTitle.setTag(null);
        this.viewBrowse.setTag(null);
        this.viewComment.setTag(null);
        this.mboundView2 = (ItemPostUserBinding) bindings[7];
        // Makes this binding the container of the include, so a rebind requested by the include is
        // routed through this binding.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Starting with a full invalidation makes the first executeBindings fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes both the 0x7 and 0x6 masks, so the
                // next pass rebinds every view, and it is the only bit that triggers
                // setIsSelf(false).
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, since its views are written by its own executeBindings.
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
        // Pending work in the include also counts, because executeBindings ends by executing it.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 2 is the only one this layout accepts; any other id returns false and
            // changes nothing.
            if (2 == variableId) {
                setItem((com.media.blued_app.entity.MediaItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.entity.MediaItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread every item field and the user; setting it under
            // the lock keeps it from being lost while executeBindings swaps the flags out.
            mDirtyFlags |= 0x2L;
        }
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the user registered by updateRegistration in executeBindings;
                // no other field is observed, so every other id returns false.
                return onChangeItemUser((com.media.blued_app.entity.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemUser(com.media.blued_app.entity.UserInfo ItemUser, int fieldId) {
        // Only a change reported with field id 0 marks bit 0x1 and returns true, which requests a
        // rebind; any other field id returns false and leaves the views as they are.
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
            // The flags are copied and cleared under the lock, so a setItem arriving during this
            // pass sets bits for a later pass instead of being wiped out here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemGetClickText = null;
        java.lang.String ItemGetCommentText = null;
        java.lang.String ItemGetCover = null;
        java.util.List<com.media.blued_app.entity.TagItem> ItemGetTag = null;
        java.lang.String ItemGetTimeLabel = null;
        com.media.blued_app.entity.MediaItem Item = mItem;
        java.lang.String ItemGetName = null;
        boolean ItemGetCommentTextNotEmpty = false;
        boolean ItemGetClickTextNotEmpty = false;
        int ItemGetTagVisibility = 0;
        java.lang.String ItemGetClickOrEmpty = null;
        java.lang.String ItemGetCommentOrEmpty = null;
        java.lang.String ViewBrowseText = null;
        java.lang.String ViewCommentText = null;
        com.media.blued_app.entity.UserInfo ItemUser = null;

        // The masks decide how much is reread: a user change alone (0x1) only refreshes the user,
        // while 0x2 or 0x4 also rereads the item's texts, cover, tag list and time label.
        if ((dirtyFlags & 0x7L) != 0) {
                if (Item != null) {
                    // read Item.user
                    ItemUser = Item.getUser();
                }
            // Observes the current user in local slot 0 in place of any user observed before; with
            // a null item, ItemUser stays null.
            updateRegistration(0, ItemUser);

            if ((dirtyFlags & 0x6L) != 0) {
                if (Item != null) {
                    // read Item.commentText
                    ItemGetCommentText = Item.getCommentText();
                    // read Item.clickText
                    ItemGetClickText = Item.getClickText();
                    // read Item.cover
                    ItemGetCover = Item.getCover();
                    // read Item.tag
                    ItemGetTag = Item.getTag();
                    // read Item.name
                    ItemGetName = Item.getName();
                    // read Item.timeLabel
                    ItemGetTimeLabel = Item.getTimeLabel();
                }

                // read !TextUtils.isEmpty(Item.commentText)
                ItemGetCommentTextNotEmpty = !TextUtils.isEmpty(ItemGetCommentText);
                // read !TextUtils.isEmpty(Item.clickText)
                ItemGetClickTextNotEmpty = !TextUtils.isEmpty(ItemGetClickText);
                // read (Item.tag == null ? 0 : Item.tag.size()) > 0
                boolean ItemGetTagNotEmpty = (ItemGetTag != null ? ItemGetTag.size() : 0) > 0;

                // Each emptiness test sets one of two local bits that select, further down,
                // between the item's text and its fallback; for example, an empty commentText sets
                // 0x80, so the comment fallback is built.
                if (ItemGetCommentTextNotEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if (ItemGetClickTextNotEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // A tag list of size 3 gives visibility 0 (View.VISIBLE); a null or empty list
                // gives 8 (View.GONE) and hides rvTagPost.
                if (ItemGetTagNotEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read (Item.tag == null ? 0 : Item.tag.size()) > 0 ? 0 : 8
                ItemGetTagVisibility = ItemGetTagNotEmpty ? 0 : 8;
            }
        }

        // 0x20 is set only when clickText is empty, so click is read only for the fallback. For
        // example, clickText "1.2k" shows as is, while a null clickText shows the concatenation of
        // click and "".
        if ((dirtyFlags & 0x20L) != 0) {
                // read Item.click
                ItemGetClickOrEmpty = (Item != null) ? Item.getClick() + "" : "";
        }
        // Reached only when commentText is null or empty; the comment value is turned into a
        // string by concatenating it with an empty string.
        if ((dirtyFlags & 0x80L) != 0) {
                // read Item.comment
                ItemGetCommentOrEmpty = (Item != null ? Item.getComment() : null) + "";
        }
        // Both texts are chosen only when item data was reread, since the emptiness results that
        // feed them are computed only then.
        if ((dirtyFlags & 0x6L) != 0) {
                ViewCommentText = ItemGetCommentTextNotEmpty ? ItemGetCommentText : ItemGetCommentOrEmpty;
                ViewBrowseText = ItemGetClickTextNotEmpty ? ItemGetClickText : ItemGetClickOrEmpty;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Cover, time, tag visibility and the three texts are written only on a new item or a
            // full invalidation, never on a user change alone.
            com.media.blued_app.binding.BindingKt.loadImage(this.ivCover, ItemGetCover, false);
            this.mboundView2.setTime(ItemGetTimeLabel);
            this.rvTagPost.setVisibility(ItemGetTagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, ItemGetName);
            this.viewBrowse.setText(ViewBrowseText);
            this.viewComment.setText(ViewCommentText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                this.mboundView2.setIsSelf(false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // setUserBean runs on any of the three low bits, so a field change in the user
                // reaches the include even when the item is unchanged.
                this.mboundView2.setUserBean(ItemUser);
        }
        // Executes the include right away, so the values just set on it show in this same pass.
        executeBindingsOn(mboundView2);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll, which runs after field
     * initializers, replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
