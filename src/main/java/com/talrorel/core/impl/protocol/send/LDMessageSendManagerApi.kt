/*
 * Declares an empty internal interface with no members.
 */
package com.talrorel.core.impl.protocol.send

internal interface LDMessageSendManagerApi
