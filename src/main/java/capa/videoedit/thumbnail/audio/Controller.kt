package capa.videoedit.thumbnail.audio

import java.io.File

/**
 * The state of one audio compile job handed out by AudioFileCompiler.compileAudioFile: it starts,
 * may report progress, and ends with the compiled file or the error.
 */
sealed class Controller {
    object Starting : Controller()
    class Progress(val progress: Float) : Controller()
    class Success(val result: File) : Controller()
    class Failed(val error: Throwable) : Controller()
}
