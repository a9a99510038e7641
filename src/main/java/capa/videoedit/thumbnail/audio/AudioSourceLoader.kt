/*
 * Loads an AudioClip into an Observable of a BgmController.
 */
package capa.videoedit.thumbnail.audio

import capa.upload.AudioClip
import io.reactivex.Observable

interface AudioSourceLoader {
    fun loadAudioSource(file: AudioClip): Observable<BgmController>
}
