/*
 * A memberless marker type, implemented by the protobuf message builder object.
 */
package com.talrorel.core.impl.protocol.builder

interface LDProtocolMessageBuilder
