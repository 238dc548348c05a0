package com.talrorel.core.impl.protocol.parser

/**
 * Protobuf protocol parser.
 */
class LDProtoProtocolParser : LDProtocolParser
