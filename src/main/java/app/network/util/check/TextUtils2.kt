package app.network.util.check

/**
 * Text checks of the network library.
 */
object TextUtils2 {

    /**
     * True for a missing or empty array.
     */
    @JvmStatic
    fun isEmpty(array: Array<String>?): Boolean = array == null || array.isEmpty()
}
