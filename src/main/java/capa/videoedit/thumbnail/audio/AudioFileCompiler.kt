/*
 * Turns an audio file into an Observable of a Controller.
 */
package capa.videoedit.thumbnail.audio

import io.reactivex.Observable
import java.io.File

interface AudioFileCompiler {
    fun compileAudioFile(file: File): Observable<Controller>
}
