/*
 * Adapts two kinds of test to a Predicate over JSON events: kind 0 asks
 * AnalyticsSdk.containsEventId whether the event matches the HashSet target, and any other kind
 * delegates to a Kotlin function target.
 */
package com.drarelia.analyticssdk.core;

import java.util.HashSet;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class EventFilter
implements Predicate {
    public final int kind;
    public final Object target;

    /**
     * target must fit kind: a HashSet for 0, a one-argument function otherwise, or test throws ClassCastException.
     */
    public EventFilter(Object target, int n) {
        this.kind = n;
        this.target = target;
    }

    @Override
    public final boolean test(Object object) {
        switch (this.kind) {
            case 0: {
                return AnalyticsSdk.containsEventId((HashSet)this.target, (JSONObject)object);
            }
            default: {
                // The function must return a non-null Boolean, because its result is unboxed
                // directly.
                return (Boolean)((Function1)this.target).invoke(object);
            }
        }
    }
}
