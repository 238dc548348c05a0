/*
 * Declares the data-binding class for the frag_sign_up layout. It exposes the login button and
 * three edit fields (phone, password, confirm) and holds a SignInModel variable. Its inflate and
 * bind entry points route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.frag_sign_up, using DataBindingUtil.getDefaultComponent() when no component is passed.
 * FragSignUpBindingImpl extends it and implements setViewModel along with the two-way text
 * bindings.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.media.blued_app.ui.mine.SignInModel;

import net.media.app.R;

public abstract class FragSignUpBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final AppCompatEditText editConfirm;

    @NonNull
    public final AppCompatEditText editPassword;

    @NonNull
    public final AppCompatEditText editPhone;

    /**
     * Uses the same SignInModel type as the sign-in binding. FragSignUpBindingImpl reads it in
     * executeBindings, in its text listeners and in its click callback.
     */
    @Bindable
    protected SignInModel mViewModel;

    /**
     * FragSignUpBindingImpl passes 3 here, one slot for each observable model field it registers.
     */
    public FragSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatButton btnLogin, AppCompatEditText editConfirm, AppCompatEditText editPassword,
                             AppCompatEditText editPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.editConfirm = editConfirm;
        this.editPassword = editPassword;
        this.editPhone = editPhone;
    }

    /**
     * FragSignUpBindingImpl implements this by storing the model, marking all three text bindings
     * dirty and requesting a rebind.
     */
    public abstract void setViewModel(@Nullable SignInModel viewModel);

    @Nullable
    public SignInModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads accept an explicit binding component; the shorter forms above
        // call them with the default one.
        return (FragSignUpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_sign_up, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragSignUpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_sign_up, null, false, component);
    }

    @Deprecated
    public static FragSignUpBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragSignUpBinding) ViewDataBinding.bind(component, view, R.layout.frag_sign_up);
    }
}
