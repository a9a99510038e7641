/*
 * Reads the first clipboard item's text at most once per clip, and clears the clipboard on older
 * platforms. On Android O and later, the clip's description timestamp is stored in the default
 * KeyValueStore, so a later call that sees the same timestamp returns null. When getting the
 * clipboard service or reading the clip throws, the exception is logged and the method returns
 * null or just returns.
 */
package app.time

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import app.storage3.KeyValueStore
import app.log2.AppLog
import app.log2.LogChannel

object ClipboardUtils {

    private const val CLIP_TIMESTAMP = "clipboard_utils_clip_timestamp"

    const val TAG = "ClipboardUtils"

    fun getClipboardText(context: Context): String? {
        val clipboardManager = try {
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        } catch (ex: Exception) {
            AppLog.infoBizThrowable(LogChannel.COMMON_LOG, TAG, ex)
            return null
        }
        val clip: ClipData?
        try {
            clip = clipboardManager.primaryClip
        } catch (ex: Exception) {
            AppLog.infoBizThrowable(LogChannel.COMMON_LOG, TAG, ex)
            return null
        }
        var text: String? = null
        if (clip != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val timestamp = clip.description.timestamp
                val timestampPrev = KeyValueStore.getDefault().getLong(CLIP_TIMESTAMP, 0L)
                // The same clip was already read, so it counts as consumed. The timestamp is saved
                // before itemCount is checked, so a clip with no items is also marked as seen.
                if (timestamp == timestampPrev) {
                    return null
                }
                KeyValueStore.getDefault().putLong(CLIP_TIMESTAMP, timestamp)
            }
            if (clip.itemCount > 0) {
                text = clip.getItemAt(0).text?.toString()
            }
        }
        return text
    }

    fun clearClipboard(context: Context) {

        // A blank plain-text clip is written only below O; from O on, this method does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val clipboardManager = try {
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            } catch (ex: Exception) {
                AppLog.infoBizThrowable(LogChannel.COMMON_LOG, TAG, ex)
                return
            }
            try {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, null))
            } catch (ex: Exception) {
                AppLog.infoBizThrowable(LogChannel.COMMON_LOG, TAG, ex)
            }
        }
    }
}
