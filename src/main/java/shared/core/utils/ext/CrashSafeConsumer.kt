package shared.core.utils.ext

import android.util.Log
import io.reactivex.functions.Consumer

/**
 * A Consumer whose handler may throw: the exception is logged and the stream goes on, so a
 * subscription without an error handler does not take the app down.
 */
class CrashSafeConsumer<T>(private val handler: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        try {
            handler(t)
        } catch (e: Exception) {
            Log.e("CrashSafeConsumer", "handler failed", e)
        }
    }
}
