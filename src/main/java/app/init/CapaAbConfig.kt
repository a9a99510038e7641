package app.init

import abtest.Exp

/**
 * The creation suite's experiments, read from the AB store the Application initializes.
 */
object CapaAbConfig {

    /** An experiment is on only when its value is 1. */
    private fun isExpEnabled(key: String): Boolean = Exp.getValue(key, Int::class) == 1

    /** On: an entrance jump leaves the note source and the post analytics to the page it opens. */
    @JvmStatic
    fun isEnabled(): Boolean = isExpEnabled("Android_capa_entrance_skip_event")

    /** On: drafts reopen in the new creation flow. */
    @JvmStatic
    fun isNewCapa(): Boolean = isExpEnabled("Android_capa_new_capa")
}
