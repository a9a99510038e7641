/*
 * Reducer for music events: it sets the event's background music on the video and returns that
 * same mutated instance.
 */
package capa.videoedit.music

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import videoedit.store.Store

object BackgroundMusicHandler : Store.EventHandler<EditableVideo, MusicEvent> {
    override fun reduce(model: EditableVideo, event: MusicEvent): EditableVideo {
        model.backgroundMusic = event.backgroundMusic
        return model
    }
}
