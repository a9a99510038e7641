/*
 * Reads device memory and the current process's scheduler and status figures from /proc, and
 * passes per-thread CPU usage requests through to CpuUsageReader. Each /proc reader follows one
 * path: ProcFileReader gives the whole file text, newlines become ':', the text is split so each
 * value follows its key, and matching keys are parsed with DeviceParser.parseInt. The three /proc
 * readers never return null, because they return an empty map when the text is null.
 */
package app.util.thread

import android.os.Process
import app.util.perf.device.DeviceParser
import app.cpu.CpuUsageReader
import app.util.perf.thread.analysis.file.ProcFileReader
import androidx.annotation.WorkerThread
import java.util.Locale
import kotlin.jvm.JvmStatic

object ProcessStats {

    @JvmStatic
    @WorkerThread
    @Throws(InterruptedException::class)
    fun getCpuStats(doLog: Boolean): Map<String, Float?>? {
        // Passes doLog straight to CpuUsageReader; @Throws declares InterruptedException for Java
        // callers.
        return CpuUsageReader.getThreadCpuUsage(doLog)
    }

    @JvmStatic
    @WorkerThread
    fun getMemInfo(): Map<String, Int>? {
        val map: MutableMap<String, Int> = HashMap()
        val textFromDirect = ProcFileReader.readFileText("/proc/meminfo")
        return if (textFromDirect != null) {
            // Newlines become ':' so each key token is followed by its value token
            val tokens = Regex("\n").replace(textFromDirect, ":")
                .split(":").toTypedArray()
            for (i in tokens.indices) {
                // Keys match by contains. For example, "MemTotal" followed by "   3887104 kB" is
                // lowercased, has "kb" stripped and is trimmed to 3887104, and integer division by
                // 1024 turns that into 3796.
                if (tokens[i].contains("MemTotal")) {
                    // tokens[i + 1] assumes a value token follows the key; a key in the last token
                    // would index past the end.
                    map["MemTotal"] = DeviceParser.parseInt(tokens[i + 1].lowercase(Locale.getDefault())
                        .replace("kb", "").trim(), 0) / 1024
                }
                if (tokens[i].contains("MemFree")) {
                    map["MemFree"] = DeviceParser.parseInt(tokens[i + 1].lowercase(Locale.getDefault())
                        .replace("kb", "").trim(), 0) / 1024
                }
            }
            map
        } else map
    }

    @JvmStatic
    @WorkerThread
    fun getSchedStats(): Map<String, Int>? {
        val map: MutableMap<String, Int> = HashMap()
        // myPid points the path at this app's own process only.
        val path = String.format("/proc/%s/sched", Process.myPid())
        val textFromDirect = ProcFileReader.readFileText(path)
        return if (textFromDirect != null) {
            // Newlines become ':' so each key token is followed by its value token
            val tokens = Regex("\n").replace(textFromDirect, ":")
                .split(":").toTypedArray()
            for (i in tokens.indices) {
                // The " #threads" token's value ends in ')'. For example, " 25)" becomes 25 once
                // ')' is removed and the text trimmed.
                if (tokens[i].trim().contains(" #threads")) {
                    map["threads"] = DeviceParser.parseInt(tokens[i + 1].trim().replace(")", "").trim(), 0)
                }
                // Exact equality stops "nr_switches" from matching the voluntary and involuntary
                // keys that contain it.
                if (tokens[i].trim() == "nr_switches") {
                    map["nr_switches"] = DeviceParser.parseInt(tokens[i + 1].trim(), 0)
                }
                if (tokens[i].trim() == "nr_voluntary_switches") {
                    map["nr_voluntary_switches"] = DeviceParser.parseInt(tokens[i + 1].trim(), 0)
                }
                if (tokens[i].trim() == "nr_involuntary_switches") {
                    map["nr_involuntary_switches"] = DeviceParser.parseInt(tokens[i + 1].trim(), 0)
                }
            }
            map
        } else map
    }

    @JvmStatic
    @WorkerThread
    fun getStatusStats(): Map<String, Int>? {
        val map: MutableMap<String, Int> = HashMap()
        val path = String.format("/proc/%s/status", Process.myPid())
        val textFromDirect = ProcFileReader.readFileText(path)
        if (textFromDirect != null) {
            // Newlines become ':' so each key token is followed by its value token
            val tokens = Regex("\n").replace(textFromDirect, ":")
                .split(":").toTypedArray()
            for (i in tokens.indices) {
                // Integer division by 1024 means values below 1024 kB give 0.
                if (tokens[i].contains("VmSize")) {
                    map["VmSize"] = DeviceParser.parseInt(tokens[i + 1].lowercase(Locale.getDefault()).replace("kb", "")
                        .trim(), 0) / 1024
                }
                if (tokens[i].contains("VmRSS")) {
                    map["VmRSS"] = DeviceParser.parseInt(tokens[i + 1]
                        .lowercase(Locale.getDefault())
                        .replace("kb", "")
                        .trim(), 0) / 1024
                }
                // This test must come first with else-if, because "nonvoluntary_ctxt_switches"
                // contains "voluntary_ctxt_switches". Without that order, the nonvoluntary count
                // would be written under the voluntary key.
                if (tokens[i].contains("nonvoluntary_ctxt_switches")) {
                    map["nonvoluntary_ctxt_switches"] = DeviceParser.parseInt(tokens[i + 1].trim(), 0)
                } else if (tokens[i].contains("voluntary_ctxt_switches")) {
                    map["voluntary_ctxt_switches"] = DeviceParser.parseInt(tokens[i + 1].trim(), 0)
                }
            }
            return map
        }
        return map
    }
}
