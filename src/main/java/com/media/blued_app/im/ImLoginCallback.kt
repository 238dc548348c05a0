/*
 * Reports whether a login succeeded; a lambda can implement it.
 */
package com.media.blued_app.im

fun interface ImLoginCallback {
    fun onComplete(isSuccess: Boolean)
}
