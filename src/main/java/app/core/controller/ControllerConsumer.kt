package app.core.controller

/**
 * C is self-typed, so a consumer binds to its exact controller subclass.
 */
interface ControllerConsumer<C : Controller<*, C, *>> {
  fun bindController(controller: C)
}
