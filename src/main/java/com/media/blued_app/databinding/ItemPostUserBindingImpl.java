/*
 * Binds three variables, each with its own dirty bit: userBean 0x1, isSelf 0x2 and time 0x4.
 * invalidateAll sets 0x8. executeBindings groups the view writes by mask. 0x9 (user or full)
 * updates the follow toggle, the up and VIP badges, the avatar and the name. 0xa (isSelf or full)
 * shows or hides the follow toggle. 0xc (time or full) sets the time text. The user is observed in
 * slot 0, so a whole-object change on it redraws the user group.
 */
package com.media.blued_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.media.app.R;

public class ItemPostUserBindingImpl extends ItemPostUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The delete button is found by id at slot 7 and its tag is left as it is, and no variable
        // is bound to it.
        sViewsWithIds.put(R.id.btn_delete, 7);
    }
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPostUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 layout, 1 avatar, 2 follow toggle, 3 name, 4 VIP badge, 5 up badge, 6
        // time, 7 delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPostUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ToggleButton) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.btnFocus.setTag(null);
        this.imgUp.setTag(null);
        this.imgVip.setTag(null);
        this.ivAvatar.setTag(null);
        this.layoutUserInfo.setTag(null);
        this.txtName.setTag(null);
        this.txtTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in each of the masks 0x9, 0xa and 0xc, so assigning it redraws
                // every group.
                mDirtyFlags = 0x8L;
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
        // The ids map 4 to userBean, 1 to isSelf and 3 to time. Any other id returns false so the
        // caller can tell the variable was not accepted.
        if (4 == variableId) {
            setUserBean((com.media.blued_app.entity.UserInfo) variable);
        }
        else if (1 == variableId) {
            setIsSelf((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelf(@Nullable java.lang.Boolean IsSelf) {
        // Setting isSelf marks only bit 0x2, so only the follow toggle's visibility is recomputed.
        this.mIsSelf = IsSelf;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable java.lang.String Time) {
        // Setting time marks only bit 0x4, so the next pass rewrites the time text and nothing
        // else.
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setUserBean(@Nullable com.media.blued_app.entity.UserInfo UserBean) {
        // Observation in slot 0 moves from the previous user to this one before the new user is
        // stored.
        updateRegistration(0, UserBean);
        this.mUserBean = UserBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserBean((com.media.blued_app.entity.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserBean(com.media.blued_app.entity.UserInfo UserBean, int fieldId) {
        // Field id 0 means the whole user changed. Other property ids are ignored and return
        // false.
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
            // Copying and clearing under the lock lets a setter that runs mid-bind set new bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three variables are read once up front, so a single pass uses one consistent set of
        // values.
        com.media.blued_app.entity.UserInfo userBean = mUserBean;
        java.lang.Boolean isSelf = mIsSelf;
        java.lang.String time = mTime;
        int userBeanImgUpViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsSelfViewVISIBLEViewGONE = 0;
        int userBeanIsVipViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelf = false;
        boolean userBeanIsFollow = false;
        java.lang.String userBeanHeadico = null;
        boolean userBeanIsUp = false;
        java.lang.String userBeanNickname = null;
        boolean userBeanIsVip = false;

        // Example: after only setTime, dirtyFlags is 0x4, and 0x4 & 0x9 is 0, so this block and
        // the user writes are skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null user leaves the toggle unchecked, both badges hidden, and the avatar and
                // name null.
                if (userBean != null) {
                    // read userBean.isFollow
                    userBeanIsFollow = userBean.isFollow();
                    // read userBean.headico
                    userBeanHeadico = userBean.getHeadico();
                    // read userBean.isUp
                    userBeanIsUp = userBean.isUp();
                    // read userBean.nickname
                    userBeanNickname = userBean.getNickname();
                    // read userBean.isVip
                    userBeanIsVip = userBean.isVip();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(userBeanIsUp) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(userBeanIsVip) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read userBean.isUp ? View.VISIBLE : View.GONE
                userBeanImgUpViewVISIBLEViewGONE = ((userBeanIsUp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read userBean.isVip ? View.VISIBLE : View.GONE
                userBeanIsVipViewVISIBLEViewGONE = ((userBeanIsVip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelf)
                androidxDatabindingViewDataBindingSafeUnboxIsSelf = androidx.databinding.ViewDataBinding.safeUnbox(isSelf);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSelf) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(isSelf) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxIsSelfViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsSelf) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Visibility depends only on isSelf, so a new user leaves it alone.
            this.btnFocus.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsSelfViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // only touch the toggle when its state really changes
            if (this.btnFocus.isChecked() != userBeanIsFollow) {
                this.btnFocus.setChecked(userBeanIsFollow);
            }
            // The badges use GONE rather than INVISIBLE, so a hidden badge takes up no layout
            // space.
            this.imgUp.setVisibility(userBeanImgUpViewVISIBLEViewGONE);
            this.imgVip.setVisibility(userBeanIsVipViewVISIBLEViewGONE);
            // The avatar is passed to the shared loadImage helper with false as its third
            // argument, and a null URL is passed through unchanged.
            com.media.blued_app.binding.BindingKt.loadImage(this.ivAvatar, userBeanHeadico, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, userBeanNickname);
        }
        // 0xc picks up either a time change or a full rebind. A null time is passed to setText
        // unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTime, time);
        }
    }
}
