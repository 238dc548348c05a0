/*
 * Callback that ignores its argument and sets a started flag to false: kind 0 resets
 * LDRuntimeConnectionService's flag, and any other kind resets LDRuntimeEventService's.
 */
package com.talrorel.core.impl.client;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConnectionFlagReset implements Function1 {

    public final int kind;

    public ConnectionFlagReset(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LDRuntimeConnectionService.started.set(false);
                return Unit.INSTANCE;
            default:
                LDRuntimeEventService.started.set(false);
                return Unit.INSTANCE;
        }
    }
}
