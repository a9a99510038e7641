/*
 * Holds the video edit state taken from the current Capa session, with a lazily built edit proxy,
 * and returns it from a Context only when that Context is the video edit activity.
 */
package app.capa.videoedit.di.graph

import android.content.Context
import app.capa.videoedit.VideoEditProxy
import app.capa.videoedit.VideoEditManager
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.VideoEditActivityV3

class CapaEditState(private val applicationContext: Context) {
    /**
     * Falls back to a default video when the post has none, so this is never null.
     */
    val editableVideo: EditableVideo = CapaSessionManager.getOrStartSession().postModel.editableVideo
            ?: EditableVideo.createDefault("error")
    val editProxy: VideoEditProxy by lazy { VideoEditManager.createEditProxy(editableVideo) }
    val session = CapaSessionManager.getOrStartSession()

    companion object VideoEditorProviderCompanion {
        fun fromContext(context: Context): CapaEditState? {
            return if (context is VideoEditActivityV3) {
                context.getObjectGraph()
            } else null
        }
    }
}
