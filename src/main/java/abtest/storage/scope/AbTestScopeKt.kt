/*
 * Infix builder, so 1..5 with 3 yields ScopedValue(1..5, 3).
 */
package abtest.storage.scope

infix fun IntRange.with(value: Int) = ScopedValue(this, value)
