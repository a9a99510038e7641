/*
 * Builds a new PsThreadCollector on each invocation, so callers never share one.
 */
package app.thread.analysis

import top.threads.PsThreadCollector

object StatProbeFactory : () -> PsThreadCollector {
    override fun invoke(): PsThreadCollector = PsThreadCollector()
}
