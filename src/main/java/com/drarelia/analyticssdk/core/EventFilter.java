package com.drarelia.analyticssdk.core;

import com.talrorel.core.impl.transfer.download.LDDownloadTransferService;

import androidx.room.support.b_2;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import org.json.JSONObject;

/**
 * Kind 0 tests events against a HashSet through AnalyticsSdk.containsEventId; any other kind
 * unboxes the Boolean from the target's invoke, so a null result throws.
 */
public final class EventFilter
implements Predicate {
    public final int kind;
    public final Object target;

    /**
     * target must fit kind: a HashSet for 0, a b_2 otherwise, or test throws ClassCastException.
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
                ConcurrentHashMap concurrentHashMap = LDDownloadTransferService.activeTasks;
                return (Boolean)((b_2)this.target).invoke(object);
            }
        }
    }
}
