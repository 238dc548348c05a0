/*
 * Empty interface; it declares no members, so implementing it requires nothing.
 */
package com.talrorel.core.impl.protocol.connection

interface LDConnectionManagerApi
