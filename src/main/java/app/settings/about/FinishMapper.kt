/*
 * Maps a back-button click event to AboutClickType.FINISH for the controller.
 */
package app.settings.about

import io.reactivex.functions.Function

object FinishMapper : Function<Unit, AboutClickType> {
    override fun apply(it: Unit): AboutClickType = AboutClickType.FINISH
}
