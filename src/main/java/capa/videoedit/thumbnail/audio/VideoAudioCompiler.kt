package capa.videoedit.thumbnail.audio

import app.media.importer.AudioExtractor
import io.reactivex.Observable
import java.io.File

/** Compiles the sound of the edited video (its first clip's file) into the file with the engine's audio extractor. */
class VideoAudioCompiler(private val videoPath: String) : AudioFileCompiler {
    override fun compileAudioFile(file: File): Observable<Controller> =
        AudioExtractor.extractAudio(videoPath, file).filter { it }.map { Controller() }
}
