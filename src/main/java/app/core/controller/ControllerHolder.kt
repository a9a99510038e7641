/*
 * Holds one controller of any Controller type in a read-only property.
 */
package app.core.controller

open class ControllerHolder<C : Controller<*, *, *>>(val controller: C)
