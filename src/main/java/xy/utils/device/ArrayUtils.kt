/*
 * Swaps two array elements in place; a null array or any out-of-range index makes the call a
 * silent no-op.
 */
package xy.utils.device

object ArrayUtils {
    fun swap(array: Array<Any>?, first: Int, second: Int) {
        if (array == null) {
            return
        }
        if (first < 0 || first >= array.size) {
            return
        }
        if (second >= 0 && second < array.size) {
            val obj = array[first]
            array[first] = array[second]
            array[second] = obj
        }
    }
}
