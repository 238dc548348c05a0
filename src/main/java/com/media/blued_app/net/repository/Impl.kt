/*
 * Holds the interceptor, network-interceptor and header lists that subclasses pass in when they
 * build their HTTP client.
 */
package com.media.blued_app.net.repository

import okhttp3.Headers
import okhttp3.Interceptor

abstract class Impl<API> {
    val interceptors = ArrayList<Interceptor>()
    val headers = ArrayList<Headers>()
    val networkInterceptors = ArrayList<Interceptor>()
}
