/*
 * Lazily configures one button of a BaseDialog's view. Every lookup allows for a dialog whose view
 * does not exist yet, by passing or skipping null. Variant 0 and any variant other than 1 hand a
 * fixed literal label to bindClickableText with no callback, for the neutral and negative buttons.
 * Variant 1 fills in the positive button directly.
 */
package com.media.blued_app.dialog;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.media.app.R;

// Sets up the neutral (0), positive (1) or negative button of the dialog
public final class DialogButtonSetup implements Function0 {
    public final int variant;
    public final BaseDialog dialog;

    public DialogButtonSetup(BaseDialog baseDialog, int i) {
        this.variant = i;
        this.dialog = baseDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BaseDialog baseDialog = this.dialog;
                View view = baseDialog.getView();
                TextView textView = view != null ? (TextView) view.findViewById(R.id.btn_neutral) : null;
                // This is a literal label, whereas variant 1 takes its text from R.string.known.
                baseDialog.bindClickableText(textView, "知道了", null);
                return Unit.INSTANCE;
            case 1:
                BaseDialog baseDialog2 = this.dialog;
                View view2 = baseDialog2.getView();
                TextView textView2 = view2 != null ? (TextView) view2.findViewById(R.id.btn_positive) : null;
                if (textView2 != null) {
                    // Each step re-checks null, so when the view or button is absent nothing is
                    // changed and Unit is still returned.
                    textView2.setText(R.string.known);
                }
                if (textView2 != null) {
                    textView2.setVisibility(View.VISIBLE);
                }
                if (textView2 != null) {
                    // DismissClickListener makes a tap call dismissNow on this dialog.
                    textView2.setOnClickListener(new DismissClickListener(baseDialog2, 1));
                }
                return Unit.INSTANCE;
            default:
                BaseDialog baseDialog3 = this.dialog;
                View view3 = baseDialog3.getView();
                TextView textView3 = view3 != null ? (TextView) view3.findViewById(R.id.btn_negative) : null;
                baseDialog3.bindClickableText(textView3, "取消", null);
                return Unit.INSTANCE;
        }
    }
}
