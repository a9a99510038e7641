/*
 * Pairs a ShareInfo with a callback; the constructor requires a non-null ShareInfo.
 */
package app.bridge.message

import android.annotation.SuppressLint
import app.entities2.ShareInfo

@SuppressLint("CodeCommentClass")
class NoteCallback(
    data: ShareInfo,
    callback: String?
) : CallbackPayload<ShareInfo>(data, callback)
