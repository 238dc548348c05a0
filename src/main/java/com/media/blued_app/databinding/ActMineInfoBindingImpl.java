/*
 * Fills the act_mine_info views from a UserInfo and from the cache size, using a bit mask of dirty
 * flags so that only changed parts are redone. setUserInfo and change callbacks from the observed
 * UserInfo set bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the mask
 * under the object lock, then recomputes. Bits 0x4 and 0x8 are set only inside that method, on a
 * local copy, to choose the displayed ID: userId if it is non-null, otherwise userId2. The avatar,
 * ID and name are refreshed when either of the first two bits is set; the cache-size text is
 * refreshed only on 0x2.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.media.blued_app.binding.BindingKt;
import com.media.common.base.util.DataCleanManager;

import net.bqmwdlcu.kkmhukqm.R;

public class ActMineInfoBindingImpl extends ActMineInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs that carry no binding expression to their slots in the bindings array:
        // slots 0 to 4 are the root, the avatar, txtId, txtName and txtSize, and slots 5 to 10 are
        // these views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_account_id, 5);
        sViewsWithIds.put(R.id.layout_name, 6);
        sViewsWithIds.put(R.id.layout_login_register, 7);
        sViewsWithIds.put(R.id.txt_status, 8);
        sViewsWithIds.put(R.id.layout_retrieve, 9);
        sViewsWithIds.put(R.id.layout_clear, 10);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActMineInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-slot array, one slot per view that the
        // constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActMineInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, the observed UserInfo, and hands each slot to the matching typed
        // field in the parent constructor.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // The layout tags that mapBindings used to find these views are cleared once each view has
        // been stored.
        this.imgAvatar.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.txtId.setTag(null);
        this.txtName.setTag(null);
        this.txtSize.setTag(null);
        setRootTag(root);
        // Marks the cache-size bit, which the 0x3 tests also cover, so the first executeBindings
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x2; because the 0x3 tests include that
                // bit, the next pass redoes the profile views and the cache size.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the only variable ID handled; it routes to setUserInfo, and any other ID returns
        // false without changing anything.
        if (5 == variableId) {
            setUserInfo((com.media.blued_app.entity.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable com.media.blued_app.entity.UserInfo UserInfo) {
        // Registers the new object as local field 0 so its property changes reach onFieldChange;
        // ViewDataBinding drops the listener on the previous object.
        updateRegistration(0, UserInfo);
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 5 changed, then schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((com.media.blued_app.entity.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(com.media.blued_app.entity.UserInfo UserInfo, int fieldId) {
        // Only fieldId 0, the catch-all property ID, marks userInfo dirty; any other fieldId
        // returns false and causes no rebind.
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
            // Copies and clears the mask under the lock, so changes that arrive during binding
            // stay set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.media.blued_app.entity.UserInfo userInfo = mUserInfo;
        java.lang.String userInfoUserId = null;
        boolean userInfoUserIdNotNull = false;
        java.lang.String userId = null;
        java.lang.String userId2 = null;
        java.lang.String userInfoNickname = null;
        java.lang.String userInfoHeadico = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (userInfo != null) {
                    // read userInfo.userId
                    userInfoUserId = userInfo.getUserId();
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                    // read userInfo.headico
                    userInfoHeadico = userInfo.getHeadico();
                }


                // read userInfo.userId != null
                userInfoUserIdNotNull = userInfoUserId != null;
            // Records which branch applies on the local copy only. Example: userId null and
            // userId2 "42" set local bit 0x4, so userId2 is read and txtId shows "42"; if userId
            // is "7", bit 0x8 is set, userId2 is never read, and txtId shows "7".
            if((dirtyFlags & 0x3L) != 0) {
                if(userInfoUserIdNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {

                // read userInfo != null ? userInfo.userId2 : null
                userId2 = ((userInfo != null) ? (userInfo.getUserId2()) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read userInfo.userId != null ? userInfo.userId : userId2
                userId = ((userInfoUserIdNotNull) ? (userInfoUserId) : (userId2));
        }

        // With a null userInfo the three values are null, so txtId and txtName get null text and
        // loadAvatar receives a null headico.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingKt.loadAvatar(this.imgAvatar, userInfoHeadico, false);
            TextViewBindingAdapter.setText(this.txtId, userId);
            TextViewBindingAdapter.setText(this.txtName, userInfoNickname);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The cache size is read only when bit 0x2 is set, so the text stays unchanged until
            // the next invalidateAll.
            TextViewBindingAdapter.setText(this.txtSize, DataCleanManager.getCacheSize(getRoot().getContext()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): userInfo.userId == null
        flag 3 (0x8L): userInfo.userId != null
    flag mapping end*/
}
