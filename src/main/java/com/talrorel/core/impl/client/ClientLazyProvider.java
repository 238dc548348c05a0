/*
 * Factory whose invoke builds one of three values by kind: 0 gives a session state flow, 1 gives a
 * new restartable scope from the scope manager, and any other value gives a new LDClientImpl.
 */
package com.talrorel.core.impl.client;

import com.talrorel.core.common.session.LDSessionState;
import com.talrorel.core.common.session.LDSessionStatus;
import com.talrorel.core.impl.bootstrap.LDSdkScopeManager;
import com.talrorel.core.impl.session.LDSdkSessionCoordinator;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;

public final class ClientLazyProvider implements Function0 {

    public final int kind;

    public ClientLazyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableStateFlow mutableStateFlow = LDSdkSessionCoordinator.authState;
                Flow flowObserveReadyUserId = LDSdkSessionCoordinator.observeReadyUserId();
                // This transform combines the coordinator's authState with the ready user id flow;
                // combine emits only once both sources have produced a value.
                LDRuntimeEventService$sessionStateFlow$2$1 lDRuntimeEventService$sessionStateFlow$2$1 = new LDRuntimeEventService$sessionStateFlow$2$1(null);
                FlowKt__ZipKt$combine$$inlined$unsafeFlow$1 flowKt__ZipKt$combine$$inlined$unsafeFlow$1 = new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(mutableStateFlow, flowObserveReadyUserId, lDRuntimeEventService$sessionStateFlow$2$1);
                Lazy lazy = LDRuntimeServiceScope.scope;
                // stateIn shares the combined flow in the runtime service scope, and reading that
                // Lazy creates the scope on first access. Until the upstream emits, readers get an
                // LDSessionState with status NONE and null.
                return FlowKt.stateIn(FlowKt.k(flowKt__ZipKt$combine$$inlined$unsafeFlow$1), (CoroutineScope) lazy.getValue(), SharingStarted.Companion.a(), new LDSessionState(LDSessionStatus.NONE, null));
            case 1:
                return LDSdkScopeManager.createRestartableScope();
            default:
                return new LDClientImpl();
        }
    }
}
