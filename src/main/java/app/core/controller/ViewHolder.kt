/*
 * Pairs a built view with the controller passed to ControllerHolder.
 */
package app.core.controller

import android.view.View

open class ViewHolder<
        V : View,
        C : Controller<*, *, *>
>(
    val view: V,
    controller: C
) : ControllerHolder<C>(
    controller
)
