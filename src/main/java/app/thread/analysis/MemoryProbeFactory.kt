/*
 * Builds a new TopThreadCollector on each invocation, so callers never share one.
 */
package app.thread.analysis

import top.threads.TopThreadCollector

object MemoryProbeFactory : () -> TopThreadCollector {
    override fun invoke(): TopThreadCollector = TopThreadCollector()
}
