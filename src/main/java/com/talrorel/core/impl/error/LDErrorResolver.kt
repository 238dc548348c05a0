package com.talrorel.core.impl.error

/**
 * Declares no members and holds no state.
 */
internal class LDErrorResolver
