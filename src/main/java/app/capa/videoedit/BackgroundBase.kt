package app.capa.videoedit

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo

/**
 * What every part of the video editor has (timeline, background, resources): it is handed the
 * video being edited and released with the editor.
 */
interface BackgroundBase {
    fun applyEditableVideo(editableVideo: EditableVideo)

    fun release()
}
