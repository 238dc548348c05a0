/*
 * Binds a TagItem to the tag row: the avatar image, the name, and two counts. Each count is passed
 * through DataUtil.formatCount and then into the tag_view_count and tag_follow_count string
 * resources. setItem registers the item in observer slot 0, so when the item reports a change to
 * field 0, onChangeItem sets dirty bit 0x1 and the next executeBindings refreshes all four views.
 * The follow button is collected at slot 5 but receives no data here.
 */
package com.media.blued_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.media.app.R;

public class ItemPostTagsBindingImpl extends ItemPostTagsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The follow button is found by its id and placed at slot 5 of the bindings array, and the
        // constructor leaves its tag untouched.
        sViewsWithIds.put(R.id.btn_focus, 5);
    }
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPostTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 avatar, 2 name, 3 follow count, 4 click count, 5 follow button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPostTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which setItem uses to observe the item.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imgAvatar.setTag(null);
        this.root.setTag(null);
        this.tvClick.setTag(null);
        this.tvFollow.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the 0x3 checks in executeBindings to pass even when no item has
                // changed.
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
        // Variable id 2 is the item. Other ids report false so the caller can tell the variable
        // was not accepted.
        if (2 == variableId) {
            setItem((com.media.blued_app.entity.TagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.entity.TagItem Item) {
        // Moves observation in slot 0 from the previous item to this one. Passing null stops
        // observing without starting a new observation.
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
            // Slot 0 is the only registered object, so every change callback comes from the item.
            case 0 :
                return onChangeItem((com.media.blued_app.entity.TagItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.media.blued_app.entity.TagItem Item, int fieldId) {
        // Field id 0 stands for every property at once. Changes to other individual property ids
        // return false and do not schedule a redraw.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImg = null;
        java.lang.String itemPostCount = null;
        java.lang.String itemName = null;
        java.lang.String itemFollow = null;
        android.content.res.Resources tvClickAndroidRes = null;
        java.lang.String comMediaBluedAppUtilsDataUtilFormatCountItemFollow = null;
        android.content.res.Resources tvFollowAndroidRes = null;
        java.lang.String comMediaBluedAppUtilsDataUtilFormatCountItemPostCount = null;
        java.lang.String tvClickAndroidStringTagViewCount = null;
        java.lang.String tvFollowAndroidStringTagFollowCount = null;
        // A null item leaves every value null. formatCount is still called, with null, before the
        // string resources are filled.
        com.media.blued_app.entity.TagItem item = mItem;

        // Both the item bit 0x1 and the full-rebind bit 0x2 require recomputing every displayed
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.img
                    itemImg = item.getImg();
                    // read item.postCount
                    itemPostCount = item.getPostCount();
                    // read item.follow
                    itemFollow = item.getFollow();
                    // read item.name
                    itemName = item.getName();
                }


                // read com.media.blued_app.utils.DataUtil.formatCount(item.postCount)
                comMediaBluedAppUtilsDataUtilFormatCountItemPostCount = com.media.blued_app.utils.DataUtil.INSTANCE.formatCount(itemPostCount);
                // read com.media.blued_app.utils.DataUtil.formatCount(item.follow)
                comMediaBluedAppUtilsDataUtilFormatCountItemFollow = com.media.blued_app.utils.DataUtil.INSTANCE.formatCount(itemFollow);


                // read tvClick.getResources()
                tvClickAndroidRes = tvClick.getResources();
                // read tvFollow.getResources()
                tvFollowAndroidRes = tvFollow.getResources();

                // read tvClick.getResources().getString(R.string.tag_view_count, com.media.blued_app.utils.DataUtil.formatCount(item.postCount))
                tvClickAndroidStringTagViewCount = tvClickAndroidRes.getString(R.string.tag_view_count, comMediaBluedAppUtilsDataUtilFormatCountItemPostCount);
                // read tvFollow.getResources().getString(R.string.tag_follow_count, com.media.blued_app.utils.DataUtil.formatCount(item.follow))
                tvFollowAndroidStringTagFollowCount = tvFollowAndroidRes.getString(R.string.tag_follow_count, comMediaBluedAppUtilsDataUtilFormatCountItemFollow);
        }
        // All four views depend only on the item, so they share one mask check and are written
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL goes to the shared loadImage helper, with false as its third
            // argument.
            com.media.blued_app.binding.BindingKt.loadImage(this.imgAvatar, itemImg, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClick, tvClickAndroidStringTagViewCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow, tvFollowAndroidStringTagFollowCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }
}
