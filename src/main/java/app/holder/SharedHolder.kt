/*
 * Declares SharedHolder, an empty singleton object with no members.
 */
package app.holder

object SharedHolder
