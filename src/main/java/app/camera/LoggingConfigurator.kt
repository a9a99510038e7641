/*
 * Configures Logger with a LogPrinter at the given level, default NONE.
 */
package app.camera

import app.filter.LogPrinter
import app.filter.Logger

object LoggingConfigurator {
    fun setLoggingLevel(loggingLevel: Logger.LoggingLevel = Logger.LoggingLevel.NONE) {
        Logger.configure(LogPrinter(), loggingLevel)
    }
}
