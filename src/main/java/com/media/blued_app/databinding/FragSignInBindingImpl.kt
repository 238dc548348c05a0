/*
 * Binds a sign-in layout to a SignInModel: two text fields stay in sync both ways with the model's
 * account and password ObservableFields, and two buttons forward clicks to the model or the
 * hosting activity. Model or field changes set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits and pushes only the affected values into the
 * views. Typed text takes the opposite path, through the two InverseBindingListeners, straight
 * into the fields. Bits: 0x1 account changed, 0x2 password changed, 0x4 new view model, 0x8 full
 * rebind.
 */
package com.media.blued_app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.media.blued_app.generated.callback.OnClickListener
import com.media.blued_app.ui.mine.SignInActivity
import com.media.blued_app.ui.mine.SignInModel

/**
 * Binding with two observed slots: 0 is viewModel.account and 1 is viewModel.password. The
 * cast indexes must match the five views collected by mapBindings.
 */
class FragSignInBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : FragSignInBinding(component, view, 2, bindings[3] as AppCompatButton, bindings[4] as TextView, bindings[2] as AppCompatEditText, bindings[1] as AppCompatEditText), OnClickListener.Listener {

    /**
     * mapBindings collects five views into the array that the private constructor indexes. Slots 1
     * to 4 are the edits and buttons, and slot 0 is the root LinearLayout.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds))

    /**
     * Two-way half for editPassword: copies the typed text into viewModel.password. If the
     * view model or the field is null, the edit is dropped.
     */
    private val editPasswordandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.password.get()
            val callbackArg_0 = TextViewBindingAdapter.getTextString(editPassword)
            val viewModel = mViewModel
            if (viewModel != null) {
                val viewModelPasswordField = viewModel.password
                if (viewModelPasswordField != null) {
                    viewModelPasswordField.set(callbackArg_0)
                }
            }
        }
    }
    /**
     * Two-way half for editPhone: copies the typed text into viewModel.account. If the view model
     * or the field is null, the edit is dropped.
     */
    private val editPhoneandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.account.get()
            val callbackArg_0 = TextViewBindingAdapter.getTextString(editPhone)
            val viewModel = mViewModel
            if (viewModel != null) {
                val viewModelPhoneField = viewModel.account
                if (viewModelPhoneField != null) {
                    viewModelPhoneField.set(callbackArg_0)
                }
            }
        }
    }
    /**
     * Starts with all bits set, but the init block at the end replaces it with 0x8 through
     * invalidateAll.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: LinearLayout
    private val mCallback3: View.OnClickListener?
    private val mCallback4: View.OnClickListener?

    public override fun executeBindings() {
        // The flags are read and cleared under the lock. A change that arrives while the views are
        // being updated sets fresh bits, so it is handled by the next pass instead of being lost.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var viewModelPhoneGet: String? = null
        var viewModelPasswordGet: String? = null
        // 0xf is any of the four bits. 0xd (1|4|8) covers anything that affects the account, and
        // 0xe (2|4|8) covers the password. For example, setViewModel sets only 0x4, which matches
        // both masks, so both fields are re-registered and re-read.
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0xdL != 0L) {
                val viewModelPhone = mViewModel?.account
                // Moves observer slot 0 to the current account field, so later sets reach
                // onFieldChange. Passing null only drops the old subscription.
                updateRegistration(0, viewModelPhone)
                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get()
                }
            }
            if (dirtyFlags and 0xeL != 0L) {
                val viewModelPassword = mViewModel?.password
                updateRegistration(1, viewModelPassword)
                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get()
                }
            }
        }
        // Only invalidateAll sets 0x8, so click listeners and text watchers are attached on the
        // first bind, not on every field change.
        if (dirtyFlags and 0x8L != 0L) {
            btnLogin.setOnClickListener(mCallback3)
            btnRegister.setOnClickListener(mCallback4)
            TextViewBindingAdapter.setTextWatcher(editPassword, null, null, null, editPasswordandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(editPhone, null, null, null, editPhoneandroidTextAttrChanged)
        }
        if (dirtyFlags and 0xeL != 0L) {
            TextViewBindingAdapter.setText(editPassword, viewModelPasswordGet)
        }
        if (dirtyFlags and 0xdL != 0L) {
            TextViewBindingAdapter.setText(editPhone, viewModelPhoneGet)
        }
    }

    override fun invalidateAll() {
        // Assigns instead of OR-ing. 0x8 alone is enough because it satisfies every mask checked
        // in executeBindings.
        synchronized(this) { mDirtyFlags = 0x8L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 6 is accepted. Any other id returns false, and the view model is left
        // untouched.
        if (6 == variableId) { setViewModel(variable as SignInModel?) } else return false
        return variableSet
    }

    override fun setViewModel(ViewModel: SignInModel?) {
        mViewModel = ViewModel
        // Marks a new model. The next executeBindings re-subscribes both observer slots to the new
        // model's fields.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    private fun onChangeViewModelPasswordField(ViewModelField: ObservableField<String>?, fieldId: Int): Boolean {
        // Only fieldId 0 (whole-field change) marks the password dirty. Any other id returns
        // false, so no rebind is triggered.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    private fun onChangeViewModelPhoneField(ViewModelField: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 is account and 1 is password.
     * Unknown slots are ignored.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelPhoneField(observable as ObservableField<String>?, fieldId)
            1 -> return onChangeViewModelPasswordField(observable as ObservableField<String>?, fieldId)
        }
        return false
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            // Id 0x1 comes from mCallback3 on btnLogin and calls signIn with true. If no view
            // model is set, nothing happens.
            0x1 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                viewModel?.signIn(root.context, true)
            }
            0x2 -> {
                if (mViewModel != null) {
                    val context = root.context
                    // Runs only when a view model is set and the root's context is a
                    // SignInActivity. It then opens a new one with false and finishes the current
                    // one.
                    if (context is SignInActivity) {
                        SignInActivity.start(context, false)
                        context.finish()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * With no included layouts and no id-only views, mapBindings collects just the tagged
         * views.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

    /**
     * Clears the binding tags on the views, creates both click callbacks and schedules the first
     * full bind. This runs before any view model is set, so the fields start empty until
     * setViewModel.
     */
    init {
        btnLogin.setTag(null)
        btnRegister.setTag(null)
        editPassword.setTag(null)
        editPhone.setTag(null)
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        setRootTag(view)
        mCallback3 = OnClickListener(this, 0x1)
        mCallback4 = OnClickListener(this, 0x2)
        invalidateAll()
    }
}
