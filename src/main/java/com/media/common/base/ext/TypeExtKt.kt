/*
 * Turns common network and parsing failures into user-facing API errors, and finds the ViewBinding
 * type argument declared on a class or one of its ancestors.
 */
package com.media.common.base.ext

import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonParseException
import com.media.common.base.net.ApiException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import net.media.app.R

/**
 * Timeouts, bad JSON and unknown hosts each become code 0 with a localized message; any other
 * throwable is returned unchanged, so the result type is Throwable.
 */
fun Throwable.toApiException() =
  when (this) {
    is SocketTimeoutException -> ApiException(
      0, Utils.getApp().getString(R.string.network_timeout)
    )

    is JsonParseException -> ApiException(0, Utils.getApp().getString(R.string.network_data_error))
    is UnknownHostException -> ApiException(
      0, Utils.getApp().getString(R.string.network_unavailable)
    )

    else -> this
  }

fun Class<*>.findViewBindingClass(): Class<*> {
  val vb: Type? = (this.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.find {
    ViewBinding::class.java.isAssignableFrom(it as Class<*>)
  }
  // Example: for MainActivity extending BaseActivity<ActivityMainBinding>, ActivityMainBinding is
  // returned; with no match the search repeats on the superclass, and it throws once no superclass
  // is left.
  return if (vb != null) vb as Class<*> else superclass?.findViewBindingClass() ?: throw IllegalArgumentException(
    "VB not found"
  )
}
