/*
 * Builds a per-name view of the process's threads. JVM threads are grouped by name with a count
 * and handler and main-looper flags. The result is passed through SystemThreadCollector, then
 * reconciled against a caller-supplied name-to-count map that keeps the larger count for each
 * name.
 */
package app.thread.analysis

import android.os.HandlerThread
import android.os.Looper

object ThreadInfoMapper {
    @JvmStatic
    private fun collectThreads(): Map<String, ThreadInfo> {
        // Only the key set of live threads is used, and a null result from getAllStackTraces
        // yields an empty map.
        return Thread.getAllStackTraces()?.keys?.let { threads ->
            val result = HashMap<String, ThreadInfo>()
            for (thread in threads) {
                val isMain = Looper.getMainLooper().thread == thread
                val existing = result[thread.name]
                // Threads sharing a name are counted under one entry
                if (existing != null) {
                    existing.count = existing.count + 1
                    continue
                }
                result[thread.name] = ThreadInfo(thread.name, thread is HandlerThread, 1, isMain)
            }
            result
        } ?: emptyMap()
    }

    @JvmStatic
    fun mergeThreads(map: MutableMap<String, Int>?): Map<String, ThreadInfo>? {
        val met = collectThreads()
        val stm = SystemThreadCollector.instance.mergeThreadInfos(met)
        if (stm == null && map == null) {
            return null
        } else if (stm == null) {
            return map?.entries?.associate {
                it.key to ThreadInfo(it.key, false, it.value)
            }
        } else if (map == null) {
            return stm
        }
        // Only names present in stm reach the result, so entries of map with no match are dropped;
        // for example, map 2 and stm 3 give a count of 3.
        val med = HashMap<String, ThreadInfo>()
        stm.keys.map {
            if (!it.startsWith("<N>") && it.length <= 15) {
                med[it] = ThreadInfo(
                        it, stm[it]?.isHandler ?: false, (map[it] ?: 0).coerceAtLeast(stm[it]?.count ?: 0),
                        stm[it]?.isMain ?: false)
            } else if (it.startsWith("<N>") && it.length < 18) {
                // The three-character "<N>" prefix lets these names run to 17 characters before
                // the truncated lookup applies.
                med[it] = ThreadInfo(
                        it, stm[it]?.isHandler ?: false, (map[it] ?: 0).coerceAtLeast(stm[it]?.count ?: 0),
                        stm[it]?.isMain ?: false)
            } else {
                // Longer names are matched by their first 15 characters
                val key = it.substring(0, 15)
                // For example, a 20-character name is looked up by its first 15 characters. That
                // key is then removed from the caller's map, so a later long name with the same
                // prefix finds no count there.
                med[it] = ThreadInfo(
                        it, stm[it]?.isHandler ?: false, (map[key] ?: 0).coerceAtLeast(stm[it]?.count
                        ?: 0), stm[it]?.isMain ?: false)
                map.remove(key)
            }
        }
        return med
    }
}
