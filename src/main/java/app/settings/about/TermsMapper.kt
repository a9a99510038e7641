/*
 * Maps a terms-of-service row click to AboutClickType.TERMS_SERVICE for the controller.
 */
package app.settings.about

import io.reactivex.functions.Function

object TermsMapper : Function<Unit, AboutClickType> {
    override fun apply(it: Unit): AboutClickType = AboutClickType.TERMS_SERVICE
}
