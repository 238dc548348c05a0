/*
 * Abstract data-binding holder for the act_retrieve layout that exposes four text views, while a
 * concrete subclass fills the fields and wires click handling. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.act_retrieve, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Callers receive the subclass instance through this base
 * type.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

import net.media.app.R;

public abstract class ActRetrieveBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtAccount;

    @NonNull
    public final TextView txtCertificate;

    @NonNull
    public final BLTextView txtCopy;

    @NonNull
    public final TextView txtEmail;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the four views
     * arrive already found and cast by the subclass constructor.
     */
    public ActRetrieveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView txtAccount, TextView txtCertificate, BLTextView txtCopy, TextView txtEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtAccount = txtAccount;
        this.txtCertificate = txtCertificate;
        this.txtCopy = txtCopy;
        this.txtEmail = txtEmail;
    }

    @NonNull
    public static ActRetrieveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActRetrieveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root gets no layout
     * params from a container until someone attaches it.
     */
    @Deprecated
    @NonNull
    public static ActRetrieveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<ActRetrieveBinding>inflateInternal(inflater, R.layout.act_retrieve, null, false, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActRetrieveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<ActRetrieveBinding>inflateInternal(inflater, R.layout.act_retrieve, root, attachToRoot, dataBindingComponent);
    }

    /**
     * Binds a view already inflated from act_retrieve, using the default component.
     */
    public static ActRetrieveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActRetrieveBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // Passes the layout id so the lookup selects the act_retrieve holder, then casts the
        // result to this type.
        return (ActRetrieveBinding)bind(dataBindingComponent, view, R.layout.act_retrieve);
    }
}
