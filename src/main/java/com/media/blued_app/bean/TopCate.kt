package com.media.blued_app.bean

/** The top category row of a block page: its items, shown as one grid. */
class TopCate(val items: List<Any>)
