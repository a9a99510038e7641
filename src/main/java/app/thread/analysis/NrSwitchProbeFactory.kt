/*
 * Builds a new NrSwitchProbe on each invocation, so callers never share one.
 */
package app.thread.analysis

import top.threads.NrSwitchProbe

object NrSwitchProbeFactory : () -> NrSwitchProbe {
    override fun invoke(): NrSwitchProbe = NrSwitchProbe()
}
