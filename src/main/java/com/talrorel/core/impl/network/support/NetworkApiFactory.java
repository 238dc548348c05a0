/*
 * Builds an API object for one LDBaseNetworkSupport by kind: 0 makes a new UploadApi inner
 * instance, and any other value makes a CommonApi that wraps the support's upload API.
 */
package com.talrorel.core.impl.network.support;

import com.talrorel.core.impl.network.ILDUploadHttpApi;

import kotlin.jvm.functions.Function0;

public final class NetworkApiFactory implements Function0 {

    public final int kind;

    public final LDBaseNetworkSupport support;

    public NetworkApiFactory(LDBaseNetworkSupport support, int kind) {
        this.kind = kind;
        this.support = support;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.support.new UploadApi();
            // The cast throws ClassCastException if getUploadApi returns something that is not an
            // ILDUploadHttpApi.
            default:
                // The upload API is the support's own lazily made instance.
                return this.support.new CommonApi((ILDUploadHttpApi) this.support.getUploadApi());
        }
    }
}
