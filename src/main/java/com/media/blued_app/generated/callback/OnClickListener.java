/*
 * Forwards a view click to the binding that created it, together with an integer id, so one
 * binding can route many clicks through a single method.
 */
package com.media.blued_app.generated.callback;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class OnClickListener implements View.OnClickListener {
    public final ViewDataBinding owner;
    public final int callbackId;

    public OnClickListener(com.media.blued_app.generated.callback.OnClickListener.Listener listener, int callbackId) {
        // The listener must also be a ViewDataBinding, or this cast throws ClassCastException at
        // construction.
        owner = (ViewDataBinding) listener;
        this.callbackId = callbackId;
    }

    @Override
    public final void onClick(View view) {
        ((Listener) owner)._internalCallbackOnClick(callbackId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int callbackId, View view);
    }
}
