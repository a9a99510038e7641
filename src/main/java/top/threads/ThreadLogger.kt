/*
 * Writes numbered listings of thread names or of per-name counts to the info log, posting one line
 * per entry, and both methods use the same numbering and batch check.
 */
package top.threads

import threadpool.LightHelper
import xy.async.log.postInfo

internal object ThreadLogger {

    fun logThreadList(threadNames: List<String>?) {
        if (threadNames.isNullOrEmpty()) return
        val cacher = StringBuilder("")
        for (j in threadNames.indices) {
            val i = j + 1
            // Numbering starts at 1. The check fires at j = 50, 100 and so on, where i is 51, 101
            // and so on, and it posts and clears cacher before that entry.
            if (j != 0 && i % 50 == 1) {
                "$cacher".postInfo(this)
                cacher.setLength(0)
            }
            "\t$i: ${threadNames[j]}\n".postInfo(this)
        }
        "$cacher".postInfo(this)
        cacher.setLength(0)
    }

    fun logThreadCounts(threadCounts: Map<String, Int>?) {
        if (threadCounts.isNullOrEmpty()) return
        val entries = threadCounts.entries.map { Pair(it.key, it.value) }
        val cacher = StringBuilder("")
        for (j in entries.indices) {
            val i = j + 1
            if (j != 0 && i % 50 == 1) {
                "$cacher".postInfo(this)
                cacher.setLength(0)
            }
            "\t${LightHelper.appendTabs("$i: name: ${entries[j].first}", "count:${entries[j].second}") }".postInfo(this)
        }
        "$cacher".postInfo(this)
        cacher.setLength(0)
    }
}
