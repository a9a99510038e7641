/*
 * Returns the first probe in SystemThreadCollector.threadFetchList whose isEnabled(false) is true,
 * and throws NoSuchElementException if no probe matches.
 */
package app.thread.analysis

import app.util.perf.thread.analysis.probe.ProbeBase

object FirstAvailableFinder : () -> ProbeBase {
    override fun invoke(): ProbeBase =
        SystemThreadCollector.threadFetchList.first { it.isEnabled(false) }
}
