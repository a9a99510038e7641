/*
 * Builds a new ThreadListProvider on each invocation, so callers never share one.
 */
package app.thread.analysis

import top.threads.ThreadListProvider

object ThreadProbeFactory : () -> ThreadListProvider {
    override fun invoke(): ThreadListProvider = ThreadListProvider()
}
