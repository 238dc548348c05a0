/*
 * Declares an internal class with no members or behavior.
 */
package com.talrorel.core.impl.client

internal class LDRuntimeAuthService {
}
