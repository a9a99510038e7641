/*
 * Keeps an in-memory list of LeakTrace records. Reporters append to it or replace it, and readers
 * get summaries or look up one record by signature.
 */
package app.calnerio.ui

import android.util.Log
import app.calnerio.ui.leak.LeakDetail
import app.calnerio.ui.leak.LeakSummary
import app.calnerio.ui.leak.LeakTrace

/**
 * 用来记录DumpTrace数据
 */
object DumpTraceRegistry {

    private val traceList = mutableListOf<LeakTrace>()
    private const val TAG = "CalneRioSource"

    fun addTrace(trace: LeakTrace) {
        traceList.add(trace)
    }

    fun replaceTraces(list: List<LeakTrace>) {
        traceList.clear()
        traceList.addAll(list)
    }

    fun clearTraces(){
        traceList.clear()
    }

    fun getLeakSummaries(): List<LeakSummary> {
        return traceList.map {
            // Each trace becomes its own summary, with a count of 1 and marked not retained.
            LeakSummary(it.signature, it.name, it.timestamp, 1, false)
        }
    }

    fun retrieveLeakBySignature(signature: String): LeakDetail {
        // If signatures repeat, the first match wins. With no match, an empty name and a default
        // LeakTrace are returned instead of null.
        val leak = traceList.firstOrNull { it.signature == signature }
        Log.d(TAG, "retrieveLeakBySignature sig=$signature trace=${leak?.trace}")
        return LeakDetail(
                className = leak?.name ?: "",
                isRetained = false,
                leaks = listOf(leak ?: LeakTrace())
        )
    }

}
