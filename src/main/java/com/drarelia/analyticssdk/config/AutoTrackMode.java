/*
 * Three auto-tracking levels: full, session-only and disabled.
 */
package com.drarelia.analyticssdk.config;

public enum AutoTrackMode {

    FULL,

    SESSION_ONLY,

    DISABLED
}
