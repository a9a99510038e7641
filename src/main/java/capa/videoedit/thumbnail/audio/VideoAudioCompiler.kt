package capa.videoedit.thumbnail.audio

import app.media.importer.AudioExtractor
import io.reactivex.Observable
import java.io.File
import java.io.FileNotFoundException

/**
 * Compiles the sound of the edited video (its first clip's file) into the file with the engine's
 * audio extractor; a video that is missing or has no sound fails.
 */
class VideoAudioCompiler(private val videoPath: String) : AudioFileCompiler {
    override fun compileAudioFile(file: File): Observable<Controller> =
        AudioExtractor.extractAudio(videoPath, file)
            .map<Controller> { if (it) Controller.Success(file) else Controller.Failed(IllegalStateException("no sound in $videoPath")) }
            .defaultIfEmpty(Controller.Failed(FileNotFoundException(videoPath)))
            .startWith(Controller.Starting)
}
