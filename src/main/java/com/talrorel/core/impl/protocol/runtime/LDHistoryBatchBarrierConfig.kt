/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.talrorel.core.impl.protocol.runtime

class LDHistoryBatchBarrierConfig
