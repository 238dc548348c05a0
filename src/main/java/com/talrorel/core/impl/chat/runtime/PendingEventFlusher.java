/*
 * Drains the events queued under one key for one of four event kinds and passes each to that
 * kind's manager, wrapped with the key as an LDQueuedProtocolEvent. The constructor fixes the kind
 * and invoke dispatches on it: 0 for commands, 1 for messages, 2 for state, and any other value
 * for notifications. Each flush takes its queue's lock twice. The first time it takes the key's
 * pending events out of the shared map, and the second time it drops the key from the pending set.
 * No lock is held while the events are dispatched in between.
 */
package com.talrorel.core.impl.chat.runtime;

import com.talrorel.core.impl.contact.runtime.LDPendingNotificationEventQueue;
import com.talrorel.core.impl.contact.runtime.LDProtoNotificationEventManager;
import com.talrorel.core.impl.protocol.model.LDProtocolEvent;
import com.talrorel.core.impl.protocol.runtime.LDQueuedProtocolEvent;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class PendingEventFlusher implements Function0 {

    public final int kind;

    public final String key;

    public PendingEventFlusher(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    /**
     * The key's deque is removed from pendingEvents under the lock in one step. A key with no
     * entry gives an empty list, so nothing is dispatched, but the key is still cleared from
     * pendingIds.
     */
    private final Unit flushPendingCommandEvents() {
        Iterable iterable;
        String str = this.key;
        synchronized (LDPendingCommandEventQueue.INSTANCE) {
            ArrayDeque<LDProtocolEvent> arrayDequeRemove = (ArrayDeque<LDProtocolEvent>) LDPendingCommandEventQueue.pendingEvents.remove(str);
            iterable = arrayDequeRemove != null ? CollectionsKt.d0(arrayDequeRemove) : null;
            if (iterable == null) {
                iterable = EmptyList.INSTANCE;
            }
        }
        for (LDProtocolEvent event : (Iterable<LDProtocolEvent>) iterable) {
            LDProtoCommandEventManager.dispatchEvent(new LDQueuedProtocolEvent(str, event));
        }
        // The key leaves pendingIds only after every drained event has been dispatched, so it
        // stays listed as pending while dispatch runs.
        synchronized (LDPendingCommandEventQueue.INSTANCE) {
            LDPendingCommandEventQueue.pendingIds.remove(str);
        }
        return Unit.INSTANCE;
    }

    private final Unit flushPendingMessageEvents() {
        Iterable iterable;
        String str = this.key;
        synchronized (LDPendingMessageEventQueue.INSTANCE) {
            ArrayDeque<LDProtocolEvent> arrayDequeRemove = (ArrayDeque<LDProtocolEvent>) LDPendingMessageEventQueue.pendingEvents.remove(str);
            iterable = arrayDequeRemove != null ? CollectionsKt.d0(arrayDequeRemove) : null;
            if (iterable == null) {
                iterable = EmptyList.INSTANCE;
            }
        }
        for (LDProtocolEvent event : (Iterable<LDProtocolEvent>) iterable) {
            LDProtoMessageEventManager.routeProtocolEvent(new LDQueuedProtocolEvent(str, event));
        }
        synchronized (LDPendingMessageEventQueue.INSTANCE) {
            LDPendingMessageEventQueue.pendingIds.remove(str);
        }
        return Unit.INSTANCE;
    }

    /**
     * The notification queue locks on its lowercase instance field and tracks keys in pendingKeys
     * rather than pendingIds; otherwise the steps match the other flushes.
     */
    private final Unit flushPendingNotificationEvents() {
        Iterable iterable;
        String str = this.key;
        synchronized (LDPendingNotificationEventQueue.instance) {
            ArrayDeque<LDProtocolEvent> arrayDequeRemove = (ArrayDeque<LDProtocolEvent>) LDPendingNotificationEventQueue.pendingEvents.remove(str);
            iterable = arrayDequeRemove != null ? CollectionsKt.d0(arrayDequeRemove) : null;
            if (iterable == null) {
                iterable = EmptyList.INSTANCE;
            }
        }
        for (LDProtocolEvent event : (Iterable<LDProtocolEvent>) iterable) {
            LDProtoNotificationEventManager.routeEvent(new LDQueuedProtocolEvent(str, event));
        }
        synchronized (LDPendingNotificationEventQueue.instance) {
            LDPendingNotificationEventQueue.pendingKeys.remove(str);
        }
        return Unit.INSTANCE;
    }

    private final Unit flushPendingStateEvents() {
        Iterable iterable;
        String str = this.key;
        synchronized (LDPendingStateEventQueue.INSTANCE) {
            ArrayDeque<LDProtocolEvent> arrayDequeRemove = (ArrayDeque<LDProtocolEvent>) LDPendingStateEventQueue.pendingEvents.remove(str);
            iterable = arrayDequeRemove != null ? CollectionsKt.d0(arrayDequeRemove) : null;
            if (iterable == null) {
                iterable = EmptyList.INSTANCE;
            }
        }
        for (LDProtocolEvent event : (Iterable<LDProtocolEvent>) iterable) {
            // State events go to the manager's eventChannel through A rather than through a
            // dispatch method.
            LDProtoStateEventManager.eventChannel.A(new LDQueuedProtocolEvent(str, event));
        }
        synchronized (LDPendingStateEventQueue.INSTANCE) {
            LDPendingStateEventQueue.pendingIds.remove(str);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Example: a flusher built with kind 3, or with any value other than 0, 1 or 2, flushes
        // notification events.
        return switch (kind) {
            case 0 -> flushPendingCommandEvents();
            case 1 -> flushPendingMessageEvents();
            case 2 -> flushPendingStateEvents();
            default -> flushPendingNotificationEvents();
        };
    }
}
