/*
 * Declares an internal class that has no members, state or behavior.
 */
package com.talrorel.core.impl.contact

internal class LDContactListenerService
