/* Stand-in for BRV's ItemHover (BRV is served by no registry here): a model that may hover (stay pinned) in a list
 * laid out by a Hover*LayoutManager; a hovering item takes a whole row of a grid. */
package com.drake.brv.item

interface ItemHover {
    var itemHover: Boolean
}
