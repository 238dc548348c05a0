/*
 * Holds a shared lock object and an access-ordered map, with no operations declared.
 */
package com.talrorel.core.impl.common.cache

import java.util.LinkedHashMap

internal class LDFlowCache<K, V>  {
    val lock = Any()
    /**
     * Passing true as the third argument orders iteration from least to most recently accessed
     * entry, and 200 is only an initial capacity, not a size limit.
     */
    val flows = LinkedHashMap<K, V>(200, 0.75f, true)

}
