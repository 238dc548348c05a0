/*
 * Lazily reads values from the private-message confirm dialog's arguments bundle. Variant 0 yields
 * the message text, 1 the confirm button text, and any other variant the confirm text colour
 * resource id. A missing bundle or key falls back to an empty string for the texts and to
 * R.color.private_message_danger for the colour, so callers never receive null.
 */
package com.media.blued_app.dialog;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import net.media.app.R;

// Reads one of the dialog's arguments; variant picks which one
public final class ConfirmDialogArgProvider implements Function0 {
    public final int variant;
    public final PrivateMessageConfirmDialog dialog;

    public ConfirmDialogArgProvider(PrivateMessageConfirmDialog privateMessageConfirmDialog, int i) {
        this.variant = i;
        this.dialog = privateMessageConfirmDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Bundle bundle = this.dialog.getArguments();
                if (bundle != null) {
                    // getCharSequence returns null for an absent key, which falls through to the
                    // empty string below.
                    CharSequence charSequence = bundle.getCharSequence("arg_message");
                    if (charSequence != null) {
                        return charSequence;
                    }
                }
                return "";
            case 1:
                Bundle bundle2 = this.dialog.getArguments();
                if (bundle2 != null) {
                    CharSequence charSequence2 = bundle2.getCharSequence("arg_confirm_text");
                    if (charSequence2 != null) {
                        return charSequence2;
                    }
                }
                return "";
            default:
                Bundle bundle3 = this.dialog.getArguments();
                // A missing bundle and a bundle without the key give the same default, since
                // getInt returns its second argument when the key is absent.
                return bundle3 != null ? Integer.valueOf(bundle3.getInt("arg_confirm_text_color", R.color.private_message_danger)) : Integer.valueOf((int) R.color.private_message_danger);
        }
    }
}
