/*
 * Adapts a login-completion flag to ImInitializer: mode 0 calls onSwitchDone with the stored
 * function and the flag, and any other mode calls invokeOnSwitchComplete instead.
 */
package com.media.blued_app.im;

import kotlin.jvm.functions.Function0;

public final class ImLoginCallbackHandler implements ImLoginCallback {
    public final int mode;
    public final Function0 onDone;

    public ImLoginCallbackHandler(int i, Function0 function) {
        this.mode = i;
        this.onDone = function;
    }

    @Override // com.media.blued_app.im.ImLoginCallback
    public final void onComplete(boolean z) {
        // The mode is fixed at construction, so each instance takes the same branch on every call.
        switch (this.mode) {
            case 0:
                ImInitializer.onSwitchDone(this.onDone, z);
                return;
            default:
                ImInitializer.invokeOnSwitchComplete(this.onDone, z);
                return;
        }
    }
}
