/*
 * Shared internal helpers: Trace sections that run only when AbTestManager.debugAble is set, one
 * Gson instance for JSON parsing and serialising, posting work to the main thread, and lenient
 * string-to-primitive conversions that return a default instead of throwing.
 */
package abtest.util

import abtest.AbTestManager
import android.os.Handler
import android.os.Looper
import android.os.Trace
import com.google.gson.Gson
import java.io.Reader

private val handle = Handler(Looper.getMainLooper())


internal inline fun beginTrace(sectionName: String) {
    if (AbTestManager.debugAble) Trace.beginSection(sectionName)

}

internal inline fun endTrace() {
    if (AbTestManager.debugAble) Trace.endSection()
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun <T> measureSection(sectionName: String, block: () -> T): T {
    beginTrace(sectionName)
    val result = block()
    endTrace()
    return result
}

internal val gson = Gson()

internal inline fun <reified T> fromJsonReader(reader: Reader): T = gson.fromJson(reader, T::class.java)

internal inline fun <reified T> fromJsonString(string: String): T = gson.fromJson(string, T::class.java)

/**
 * Posts to the main looper rather than running directly, so the block runs later even when called
 * from the main thread.
 */
internal fun runOnMainThread(block: () -> Unit) {
    handle.post { block() }
}

internal inline fun <T : Any?> T.toJson(): String = gson.toJson(this)

/**
 * Only exact "true", "TRUE", "1", "false", "FALSE" and "0" match; "True" or "yes" returns default.
 */
internal inline fun String.toBoolean(default: Boolean = false): Boolean = when (this) {
    "true", "TRUE" -> true
    "false", "FALSE" -> false
    "1" -> true
    "0" -> false
    else -> default
}

/**
 * "12a" or a value beyond Int range throws NumberFormatException, so default is returned (0 unless
 * passed).
 */
internal inline fun String.toIntegerIgnoreException(default: Int = 0): Int = try {
    toInt()
} catch (e: NumberFormatException) {
    default
}

internal inline fun String.toLongIgnoreException(default: Long = 0L): Long = try {
    toLong()
} catch (e: NumberFormatException) {
    default
}

internal inline fun String.toFloatIgnoreException(default: Float = 0f): Float = try {
    toFloat()
} catch (e: NumberFormatException) {
    default
}
