package com.talrorel.core.impl.transfer

/**
 * Declares no members, so it places no contract on implementations.
 */
interface LDDownloadGateway
