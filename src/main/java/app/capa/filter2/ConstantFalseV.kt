/*
 * A singleton no-argument predicate whose invoke always returns false.
 */
package app.capa.filter2

object ConstantFalseV : () -> Boolean {
    fun isEnabled(): Boolean {
        return false
    }

    override fun invoke(): Boolean {
        return isEnabled()
    }
}
