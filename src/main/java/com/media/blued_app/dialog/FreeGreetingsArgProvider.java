/*
 * Lazily reads the free-greetings dialog's arguments. Variant 0 gives the IM user id, or an empty
 * string when absent. Variant 1 gives the error code, or 0 when absent. Any other variant gives
 * the error message, which, unlike the other two, is null when the bundle or key is missing.
 */
package com.media.blued_app.dialog;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

// Reads one of the dialog's arguments; variant picks which one
public final class FreeGreetingsArgProvider implements Function0 {
    public final int variant;
    public final FreeGreetingsOverDialog dialog;

    public FreeGreetingsArgProvider(FreeGreetingsOverDialog freeGreetingsOverDialog, int i) {
        this.variant = i;
        this.dialog = freeGreetingsOverDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Bundle bundle = this.dialog.getArguments();
                String string = bundle != null ? bundle.getString("arg_im_user_id") : null;
                return string == null ? "" : string;
            case 1:
                Bundle bundle2 = this.dialog.getArguments();
                // A missing bundle and a missing key both yield 0.
                return Integer.valueOf(bundle2 != null ? bundle2.getInt("arg_error_code", 0) : 0);
            default:
                Bundle bundle3 = this.dialog.getArguments();
                return bundle3 != null ? bundle3.getString("arg_error_message") : null;
        }
    }
}
