/*
 * Declares a BindingAdapter with no item types or bind logic of its own.
 */
package com.media.blued_app.adapter

import com.drake.brv.BindingAdapter

class TagAdapter : BindingAdapter()
