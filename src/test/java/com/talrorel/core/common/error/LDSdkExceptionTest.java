package com.talrorel.core.common.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** How a failure that carries only a server code is resolved to an SDK error (what the app's error messages read). */
public class LDSdkExceptionTest {

    @Test
    public void negativeCodeResolvesToItsSdkErrorAndPositiveCodeStaysUnmapped() {
        LDSdkException mapped = new LDSdkException(LDFailure.Companion.code(LDSdkError.ACK_TIMEOUT.getCode(), "send", null), null);
        assertEquals(LDSdkError.ACK_TIMEOUT, mapped.getSdkError());
        assertEquals("ACK_TIMEOUT(code=-1303): send", mapped.getMessage());

        LDFailure serverCode = LDFailure.Companion.code(42, null, "busy");
        assertNull(serverCode.getResolvedSdkError());
        LDSdkException unmapped = new LDSdkException(serverCode, null);
        assertEquals(LDSdkError.UNKNOWN, unmapped.getSdkError());
        assertEquals(42, unmapped.getCode());
    }
}
