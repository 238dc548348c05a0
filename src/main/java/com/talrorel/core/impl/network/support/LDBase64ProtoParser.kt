/*
 * Declares LDBase64ProtoParser, an internal class with no members or constructor parameters.
 */
package com.talrorel.core.impl.network.support

internal class LDBase64ProtoParser
