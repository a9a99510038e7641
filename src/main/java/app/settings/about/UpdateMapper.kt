/*
 * Maps an update row click to AboutClickType.UPDATE for the controller.
 */
package app.settings.about

import io.reactivex.functions.Function

object UpdateMapper : Function<Unit, AboutClickType> {
    override fun apply(it: Unit): AboutClickType = AboutClickType.UPDATE
}
