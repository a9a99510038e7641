/*
 * Declares one method that injects dependencies into a Controller of type C.
 */
package app.core.controller

interface ControllerConsumer<C : Controller<*, C, *>> {
  fun inject(controller: C)
}
