package com.drarelia.analyticssdk.utils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 事件签名规则：列出不做 event_sig 签名的事件类型。
 */
public final class EventSignatureUtil {

    /** sdk_init is sent before the signing config of a first start can be trusted, so it stays unsigned. */
    public static final Set<String> unsignedEventTypes =
            Collections.unmodifiableSet(new HashSet<>(Collections.singletonList("sdk_init")));

    private EventSignatureUtil() {
    }
}
