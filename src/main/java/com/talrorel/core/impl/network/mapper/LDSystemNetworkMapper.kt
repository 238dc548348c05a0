/*
 * Declares an empty internal class that has no members or behavior.
 */
package com.talrorel.core.impl.network.mapper

internal class LDSystemNetworkMapper
