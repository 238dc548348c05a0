/*
 * Two-way binds the sign-up form to a SignInModel. executeBindings copies account, password and
 * confirmPassword into the three edit fields, and three InverseBindingListener fields write typed
 * text back. mDirtyFlags is a bit set guarded by synchronized(this). setViewModel, onFieldChange
 * and invalidateAll set bits and request a rebind; executeBindings takes and clears them and
 * updates only the views whose bits were set. The model fields are registered in slots 0 to 2,
 * which onFieldChange maps back to bits. A click on btnLogin reaches _internalCallbackOnClick
 * through mCallback1.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.media.blued_app.generated.callback.OnClickListener;
import com.media.blued_app.ui.mine.SignInModel;

public class FragSignUpBindingImpl extends FragSignUpBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Called when editConfirm's text changes, once executeBindings has installed it as a text
     * watcher. If the model or its confirmPassword field is null, the edit is dropped.
     */
    private InverseBindingListener editConfirmandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Writes the edited text back to viewModel.confirmPassword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FragSignUpBindingImpl.this.editConfirm);
            // localize variables for thread safety
            SignInModel viewModel = FragSignUpBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPasswordConfirm = viewModel.confirmPassword;
                if (viewModelPasswordConfirm != null) {
                    viewModelPasswordConfirm.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Follows the same pattern for editPassword. Setting the field notifies slot 1, which sets bit
     * 0x2, and the next pass rewrites editPassword.
     */
    private InverseBindingListener editPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Writes the edited text back to viewModel.password
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FragSignUpBindingImpl.this.editPassword);
            // localize variables for thread safety
            SignInModel viewModel = FragSignUpBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Setting account notifies slot 0, so onFieldChange sets bit 0x1 and the next executeBindings
     * rewrites editPhone with the value just typed.
     */
    private InverseBindingListener editPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Writes the edited text back to viewModel.account
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FragSignUpBindingImpl.this.editPhone);
            // localize variables for thread safety
            SignInModel viewModel = FragSignUpBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.account;
                if (viewModelPhone != null) {
                    viewModelPhone.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The layout root, taken from index 0 of the mapped bindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once in the constructor with source id 1 and attached to btnLogin.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but invalidateAll in the constructor overwrites it with 0x10
     * before any bind runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Both are null, so mapBindings resolves no included layouts and no views captured by id
        // alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragSignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 views. The private constructor reads index 0 as the root
        // and indexes 1 to 4 as editPhone, editPassword, editConfirm and btnLogin.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable-field slots, matching registrations 0, 1 and 2 in
        // executeBindings.
        super(bindingComponent, root, 3
                , (AppCompatButton) bindings[4]
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[2]
                , (AppCompatEditText) bindings[1]
                );
        // The layout's binding tags marked these views for mapBindings; clearing them leaves
        // getTag null for app code.
        this.btnLogin.setTag(null);
        this.editConfirm.setTag(null);
        this.editPassword.setTag(null);
        this.editPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        // Called last so that the first bind runs only after every field, including mCallback1,
        // exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, but every mask in executeBindings (0x19, 0x1a, 0x1c, 0x10)
                // contains it, so a full bind of all three texts and the listeners follows. Plain
                // assignment drops any pending bits, which the full bind covers anyway.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x10 left by the constructor before the
            // first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 6 is the same id that setViewModel passes to notifyPropertyChanged. Any other id is
            // not handled and returns false.
            if (6 == variableId) {
                setViewModel((com.media.blued_app.ui.mine.SignInModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.media.blued_app.ui.mine.SignInModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c but not in 0x10. A new model therefore
            // refreshes and re-registers all three texts, while the listeners stay as installed.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that the variable changed, then schedules the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for account, 1 for password, 2
        // for confirmPassword. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordConfirmField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneField(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneField, int fieldId) {
        // Only fieldId 0 marks the field dirty, and returning true lets the base class request a
        // rebind. For example, typing in editPhone sets bit 0x1. In executeBindings, 0x1 & 0x19 is
        // nonzero while 0x1 & 0x1a and 0x1 & 0x1c are zero, so only editPhone is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordField(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordConfirmField(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordConfirmField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a change that arrives while
            // views are being updated sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPhoneGet = null;
        // Read once so that the whole pass works on a single model even if setViewModel runs
        // meanwhile.
        com.media.blued_app.ui.mine.SignInModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordConfirm = null;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelPasswordConfirmGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;

        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.account
                    viewModelPhone = viewModel.account;
                }
                // Runs even when viewModel or account is null. Registering null drops the listener
                // on the previous field, so a replaced model stops driving editPhone.
                updateRegistration(0, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.account.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(1, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelPasswordConfirm = viewModel.confirmPassword;
                }
                updateRegistration(2, viewModelPasswordConfirm);

                if (viewModelPasswordConfirm != null) {
                    // read viewModel.confirmPassword.get()
                    viewModelPasswordConfirmGet = viewModelPasswordConfirm.get();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Bit 0x10 comes only from invalidateAll. The click listener and the three text
            // watchers are therefore installed once per full invalidation, not on every model or
            // field change.
            this.btnLogin.setOnClickListener(mCallback1);
            // The null arguments mean there are no before, on or after text callbacks; only the
            // inverse listener is notified.
            TextViewBindingAdapter.setTextWatcher(this.editConfirm, null, null, null, editConfirmandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editPassword, null, null, null, editPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editPhone, null, null, null, editPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Texts are set after the watchers exist. With a null model or null field, the value
            // passed is null.
            TextViewBindingAdapter.setText(this.editConfirm, viewModelPasswordConfirmGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.editPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.editPhone, viewModelPhoneGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.media.blued_app.ui.mine.SignInModel viewModel = mViewModel;
        if (viewModel != null) {
            // sourceId is not checked, since mCallback1 is the only callback. A click with no
            // model set does nothing; otherwise signIn receives the root's Context and false.
            viewModel.signIn(getRoot().getContext(), false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.account
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel.confirmPassword
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): listeners
    flag mapping end*/
}
