package app.base.util

import android.content.Context
import android.content.res.Configuration

/**
 * Contexts for screens whose text keeps its designed size.
 */
object ImageSaver {

    /** This context with the font scale at 1, whatever the system setting is. */
    @JvmStatic
    fun wrapContext(base: Context): Context {
        val configuration = Configuration(base.resources.configuration)
        if (configuration.fontScale == 1f) {
            return base
        }
        configuration.fontScale = 1f
        return base.createConfigurationContext(configuration)
    }
}
