package com.lorvodex.capa.lib.newcapa.videoedit.widget.timeline.thumb

import java.util.Comparator

/**
 * Orders indices inside the range first, each group in ascending order.
 */
class SelectionOrderComparator(
    private val selected: IntRange
) : Comparator<Int> {
    override fun compare(a: Int, b: Int): Int {
        val selectedA = selected.contains(a)
        val selectedB = selected.contains(b)
        return when {
            // Subtraction cannot overflow for list indices, which are never negative.
            selectedA && selectedB -> a - b
            selectedA -> -1
            selectedB -> 1
            else -> a - b
        }
    }
}
