/*
 * Declares ILDAuthExpiredHandler, an internal interface with no members.
 */
package com.talrorel.core.impl.network.runtime

internal interface ILDAuthExpiredHandler
