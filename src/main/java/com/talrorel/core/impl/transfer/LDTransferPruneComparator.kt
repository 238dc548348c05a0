package com.talrorel.core.impl.transfer

import java.util.Comparator

// Orders map entries by their Long value, ascending.
internal class LDTransferPruneComparator<T> : Comparator<Map.Entry<String, Long>> {

    /**
     * Equal values return 0, so a stable sort keeps tied entries in input order.
     */
    override fun compare(o1: Map.Entry<String, Long>, o2: Map.Entry<String, Long>): Int {
        return compareValues(o1.value, o2.value)
    }
}
