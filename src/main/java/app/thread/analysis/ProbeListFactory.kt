/*
 * Builds a new mutable list on each call that holds fresh instances of four probes in a fixed
 * order: NrSwitchProbe, PsThreadCollector, ThreadListProvider, then TopThreadCollector.
 */
package app.thread.analysis

import top.threads.NrSwitchProbe
import top.threads.PsThreadCollector
import top.threads.ThreadListProvider
import top.threads.TopThreadCollector
import app.util.perf.thread.analysis.probe.ProbeBase

object ProbeListFactory : () -> ArrayList<ProbeBase> {
    override fun invoke(): ArrayList<ProbeBase> = arrayListOf(
        NrSwitchProbe(),
        PsThreadCollector(),
        ThreadListProvider(),
        TopThreadCollector(),
    )
}
