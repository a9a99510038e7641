/*
 * Returns the MemoryStats object itself on each call, never a new instance.
 */
package app.thread.analysis

import app.cpu.MemoryStats

object DefaultStatsFactory : () -> MemoryStats {
    override fun invoke(): MemoryStats = MemoryStats
}
