/*
 * Treats a null list the same as one with no elements.
 */
package xy.utils.device

object ListUtils {
    fun <T> isListEmpty(list: List<T>?): Boolean {
        return list == null || list.size == 0
    }
}
