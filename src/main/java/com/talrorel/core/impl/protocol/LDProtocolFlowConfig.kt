/*
 * Empty holder object for protocol flow settings; it declares no members.
 */
package com.talrorel.core.impl.protocol

internal object LDProtocolFlowConfig
