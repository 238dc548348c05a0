/*
 * An upload gateway that can also build a bundle, typed only as a nullable Any.
 */
package com.talrorel.core.impl.transfer

internal interface LDMediaBundleUploadGateway : LDUploadGateway {
    fun buildBundle(): Any?
}
