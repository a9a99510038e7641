package capa.videoedit.thumbnail.audio

import capa.upload.AudioClip
import io.reactivex.Observable

/** Turns an uploaded audio into its spoken lines: the job's states, the last one its result. */
interface Transcoder {
    fun transcode(file: AudioClip): Observable<BgmController>
}
