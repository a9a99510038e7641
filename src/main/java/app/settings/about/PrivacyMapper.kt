/*
 * Maps a privacy-policy row click to AboutClickType.PRIVACY_POLICY for the controller.
 */
package app.settings.about

import io.reactivex.functions.Function

object PrivacyMapper : Function<Unit, AboutClickType> {
    override fun apply(it: Unit): AboutClickType = AboutClickType.PRIVACY_POLICY
}
