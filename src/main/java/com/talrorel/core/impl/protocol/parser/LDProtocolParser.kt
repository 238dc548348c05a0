package com.talrorel.core.impl.protocol.parser

/**
 * Protocol parser abstraction.
 */
interface LDProtocolParser
