/*
 * Drives a BaseVmFragment's loading and error UI from emitted state values. An integer fixed at
 * construction sets which state type is expected: 0 means Loading, and any other value means
 * NetworkError. Each call returns Unit.INSTANCE, which meets the Function1 contract the same way a
 * Kotlin lambda returning Unit would.
 */
package com.media.common.base.core;

import com.media.common.base.data.Loading;
import com.media.common.base.data.NetworkError;
import com.media.common.base.util.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateObserver implements Function1 {
    public final int kind;
    public final BaseVmFragment fragment;

    public StateObserver(BaseVmFragment baseVmFragment, int i) {
        this.kind = i;
        this.fragment = baseVmFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Loading loading = (Loading) obj;
                // A null Loading is ignored. The NetworkError branch below reads its argument
                // without a check, so it expects a non-null value.
                if (loading != null) {
                    if (loading.isShow) {
                        // isDialog picks showLoadingMessage over showLoading. Both receive the
                        // same message.
                        if (loading.isDialog) {
                            this.fragment.showLoadingMessage(loading.message);
                        } else {
                            this.fragment.showLoading(loading.message);
                        }
                    } else {
                        this.fragment.hideLoading();
                    }
                }
                return Unit.INSTANCE;
            default:
                NetworkError networkError = (NetworkError) obj;
                if (networkError.visible) {
                    // When showView is true, the fragment shows its error view. Otherwise the
                    // throwable's message is toasted, and nothing happens if there is no throwable
                    // or it has no message.
                    if (networkError.showView) {
                        this.fragment.showError(networkError.throwable, true);
                    } else {
                        Throwable th = networkError.throwable;
                        if (th != null) {
                            String message = th.getMessage();
                            if (message != null) {
                                ToastUtil.INSTANCE.toast(message);
                            }
                        }
                    }
                } else {
                    // A state whose visible flag is false removes any error view shown earlier.
                    this.fragment.removeErrorView();
                }
                return Unit.INSTANCE;
        }
    }
}
