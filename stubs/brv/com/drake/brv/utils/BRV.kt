/* Stand-in for BRV's global settings (BRV is served by no registry here): the data-binding variable id under which
 * BindingAdapter sets each item's model. */
package com.drake.brv.utils

object BRV {
    @JvmStatic
    var modelId: Int = 0
}
