package com.talrorel.core.impl.network.support;

import com.talrorel.core.impl.network.ILDUploadHttpApi;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 builds an UploadApi bound to this support. Any other kind wraps the upload HTTP API,
 * which forces its lazy on the first call.
 */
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
            default:
                // uploadHttpApi must hold a Lazy, or the cast fails.
                return new LDBaseNetworkSupport.CommonApi((ILDUploadHttpApi) ((Lazy) this.support.uploadHttpApi).getValue());
        }
    }
}
