package com.media.blued_app.ui.mh.comics

import com.drake.brv.BindingAdapter

/** The pages (ComicsImage) of the comic reader; its types and handlers are set by its creator. */
class ComicsImageAdapter : BindingAdapter()
