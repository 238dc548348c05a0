/*
 * Chains observers on one lifecycle: each Showing runs onVisible when resumed, and handOff
 * replaces it with nextShowing.
 */
package com.media.straw.berry.notice

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

abstract class Showing(
  val lifecycle: Lifecycle
) : DefaultLifecycleObserver {

  var nextShowing: Showing? = null

  final override fun onResume(owner: LifecycleOwner) {
    onVisible()
  }

  /**
   * Removes this observer first. Adding the next observer to a lifecycle that is already resumed
   * brings it up to that state, so its onVisible runs at once.
   */
  fun handOff() {
    try {
      lifecycle.removeObserver(this)
      nextShowing?.let {
        lifecycle.addObserver(it)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  final override fun onPause(owner: LifecycleOwner) {
  }

  /**
   * Detaches on destroy so this Showing is not left registered.
   */
  final override fun onDestroy(owner: LifecycleOwner) {
    try {
      owner.lifecycle.removeObserver(this)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  final override fun onStart(owner: LifecycleOwner) {
  }

  final override fun onStop(owner: LifecycleOwner) {
  }

  abstract fun onVisible()
}
