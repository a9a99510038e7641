/*
 * Wraps one value of type T as a read-only property; open for subclassing.
 */
package app.lifecycle

open class PayloadHolder<T> (val payload :T)
