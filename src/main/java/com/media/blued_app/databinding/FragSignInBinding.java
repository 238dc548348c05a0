/*
 * Declares the data-binding class for the frag_sign_in layout. It exposes the login button, the
 * register text and the two edit fields, plus a SignInModel variable that subclasses supply
 * through setViewModel. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.frag_sign_in. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The instance returned
 * is a concrete subclass chosen by the data-binding runtime for that layout.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.media.blued_app.ui.mine.SignInModel;

import net.media.app.R;

public abstract class FragSignInBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final TextView btnRegister;

    @NonNull
    public final AppCompatEditText editPassword;

    @NonNull
    public final AppCompatEditText editPhone;

    /**
     * Holds the variable set through setViewModel. getViewModel returns it unchanged, and it is
     * null until one is set.
     */
    @Bindable
    protected SignInModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields a subclass may register.
     */
    public FragSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatButton btnLogin, TextView btnRegister, AppCompatEditText editPassword,
                             AppCompatEditText editPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.editPassword = editPassword;
        this.editPhone = editPhone;
    }

    /**
     * Abstract so that a subclass can mark its bindings dirty and schedule a rebind when the model
     * changes, besides storing it.
     */
    public abstract void setViewModel(@Nullable SignInModel viewModel);

    @Nullable
    public SignInModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragSignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        // The cast requires the binding created for frag_sign_in to be a FragSignInBinding.
        return (FragSignInBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_sign_in, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragSignInBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_sign_in, null, false, component);
    }

    @Deprecated
    public static FragSignInBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds views that are already inflated from frag_sign_in instead of inflating new ones.
        return (FragSignInBinding) ViewDataBinding.bind(component, view, R.layout.frag_sign_in);
    }
}
