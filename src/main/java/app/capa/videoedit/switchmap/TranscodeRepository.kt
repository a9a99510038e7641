/*
 * Each call builds a new EngageBarController from the injected caption API and the given clip, and
 * returns it as the transcode observable.
 */
package app.capa.videoedit.switchmap

import app.capa.api.AudioTaskApi
import capa.upload.AudioClip
import capa.videoedit.thumbnail.audio.BgmController
import capa.videoedit.thumbnail.audio.Transcoder
import io.reactivex.Observable

class TranscodeRepository(private val captionService: AudioTaskApi) : Transcoder {

    override fun transcode(file: AudioClip): Observable<BgmController> {
        return EngageBarController(captionService, file)
    }
}
