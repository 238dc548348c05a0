/*
 * Lazily binds the dialog's positive button through bindClickableText, with a fixed VIP label and
 * the given VideoDetailCallback. If the dialog has no view yet, null is passed as the button.
 */
package com.media.blued_app.dialog;

import android.view.View;
import android.widget.TextView;

import com.media.blued_app.ui.play.VideoDetailCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.media.app.R;

public final class VipButtonSetup implements Function0 {
    public final BaseDialog dialog;
    public final VideoDetailCallback callback;

    public VipButtonSetup(BaseDialog baseDialog, VideoDetailCallback videoDetailCallback) {
        this.dialog = baseDialog;
        this.callback = videoDetailCallback;
    }

    @Override
    public final Object invoke() {
        BaseDialog baseDialog = this.dialog;
        View view = baseDialog.getView();
        TextView textView = view != null ? (TextView) view.findViewById(R.id.btn_positive) : null;
        baseDialog.bindClickableText(textView, "开通VIP", this.callback);
        return Unit.INSTANCE;
    }
}
