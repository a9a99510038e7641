/*
 * Infix helpers that supply a fallback for null and pick a value from a Boolean.
 */
package app.capture.action

infix fun <T> T?.firstNonNull(value: T): T = this ?: value

infix fun <T> Boolean.valueIfTrue(value: T): T? = if (this) value else null
