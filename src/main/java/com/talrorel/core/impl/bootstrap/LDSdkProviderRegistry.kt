/*
 * Declares the internal provider registry class, which has no body.
 */
package com.talrorel.core.impl.bootstrap

internal class LDSdkProviderRegistry
