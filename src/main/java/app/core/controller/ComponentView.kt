/*
 * Adds a typed Android view to a Linker2 built from a controller and a component.
 */
package app.core.controller

import android.view.View

abstract class ComponentView<V : View, C : Controller<*, C, L>, L : Linker2<C, L, D>, D : ControllerConsumer<C>>(
  val view: V,
  controller: C,
  component: D,
) : Linker2<C, L, D>(controller, component)
