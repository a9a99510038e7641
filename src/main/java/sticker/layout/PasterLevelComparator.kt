/*
 * Orders elements by ascending pasterLevel, casting each one to CapaPasterBaseModel, so any other
 * element type throws ClassCastException.
 */
package sticker.layout

import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel

/**
 * Desc: Paster排序比较器
 *
 */
class PasterLevelComparator<T : Any?> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as CapaPasterBaseModel).pasterLevel,
            (o2 as CapaPasterBaseModel).pasterLevel
        )
    }
}
