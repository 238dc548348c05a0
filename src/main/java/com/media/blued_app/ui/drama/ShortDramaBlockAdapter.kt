/*
 * Bare BindingAdapter subclass that registers nothing and only exposes a default type constant.
 */
package com.media.blued_app.ui.drama

import com.drake.brv.BindingAdapter

class ShortDramaBlockAdapter : BindingAdapter() {
    companion object {
        const val DEFAULT_TYPE = 0
    }
}
