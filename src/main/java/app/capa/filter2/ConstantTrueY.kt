/*
 * A singleton no-argument predicate whose invoke always returns true.
 */
package app.capa.filter2

object ConstantTrueY : () -> Boolean {
    fun isEnabled(): Boolean {
        return true
    }

    override fun invoke(): Boolean {
        return isEnabled()
    }
}
