/*
 * One-argument callback whose behaviour is picked by kind. Kinds 0 to 2 pass a user-info result or
 * error, with the stored view, view model and function, to ImInitializer. Any other kind forwards
 * a send event to ImPrivateMessageController and returns Unit.
 */
package com.media.blued_app.im;

import com.talrorel.core.common.message.send.LDMessageSendEvent;
import com.talrorel.core.common.message.send.LDSendMessageParam;
import com.media.blued_app.entity.UserInfo;
import com.media.common.base.core.BaseView;
import com.media.common.base.viewmodel.BaseViewModel;

import kotlin.jvm.functions.Function1;

public final class ImFlowCallback implements Function1 {
    public final int kind;
    public final Object view;
    public final Object model;
    public final Object function;

    public ImFlowCallback(BaseView baseView, BaseViewModel viewModel, Function1 function1, int i) {
        this.kind = i;
        this.view = baseView;
        this.model = viewModel;
        this.function = function1;
    }

    @Override
    public final Object invoke(Object obj) {
		// Each case casts the stored fields to its own types, so the kind must match the
		// constructor used: kinds 0 to 2 go with the first constructor, and other kinds with the
		// second, given a controller, a send parameter and a send callback.
		switch (kind) {
			case 0:
				return ImInitializer.handleUserInfoResult((Function1) this.function, (BaseView) this.view, (BaseViewModel) this.model, (UserInfo) obj);
			case 1:
				return ImInitializer.onUserInfoFallbackError((BaseView) this.view, (BaseViewModel) this.model, (Function1) this.function, (Throwable) obj);
			case 2:
				return ImInitializer.onUserInfoFetchError((BaseView) this.view, (BaseViewModel) this.model, (Function1) this.function, (Throwable) obj);
			default:
				ImPrivateMessageController.handleSendEvent((ImPrivateMessageController) this.function, (LDSendMessageParam) this.view, (ImPrivateMessageController.SendCallback) this.model, (LDMessageSendEvent) obj);
				return kotlin.Unit.INSTANCE;
		}
    }

    /**
     * Here the first argument goes into function and the next two into view and model, so for the
     * send-event kind, view holds the send parameter and model holds the callback.
     */
    public ImFlowCallback(Object obj, int i, Object first, Object second) {
        this.kind = i;
        this.function = obj;
        this.view = first;
        this.model = second;
    }

}
