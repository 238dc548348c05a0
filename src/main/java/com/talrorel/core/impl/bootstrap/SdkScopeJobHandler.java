/*
 * Callback on one job whose invoke ignores its argument and acts on that job by kind: kind 0
 * removes it from the scope manager's rootless child jobs, and any other kind calls h(null) on it.
 */
package com.talrorel.core.impl.bootstrap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class SdkScopeJobHandler implements Function1 {

    public final int kind;

    public final Job job;

    public SdkScopeJobHandler(Job job, int kind) {
        this.kind = kind;
        this.job = job;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Job job = this.job;
        switch (this.kind) {
            case 0:
                LDSdkScopeManager.rootlessChildJobs.remove(job);
                return unit;
            // The cast throws ClassCastException if the job is not a JobSupport.
            default:
                ((JobSupport) job).h(null);
                return unit;
        }
    }
}
