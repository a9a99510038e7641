/*
 * Closes a possibly null Closeable and ignores any exception thrown.
 */
package net.brisarex

import java.io.Closeable

internal object IoUtils {
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }

    }
}
