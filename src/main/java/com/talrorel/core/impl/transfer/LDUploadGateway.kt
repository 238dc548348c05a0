/*
 * Declares an internal marker interface that has no members to implement.
 */
package com.talrorel.core.impl.transfer

internal interface LDUploadGateway
