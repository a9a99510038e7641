package app.videoedit.compile

import com.lorvodex.capa.videotoolbox.compile.VideoProcessingException
import java.io.File

/**
 * Hears one compile of the edited video: its progress, then one of success (the output path, and
 * whether it was a pre-compile), cancel or error; onOutput tells where the output file goes.
 */
interface CompileCallback {
    fun onSuccess(video: String, isPre: Boolean)

    fun onCancel()

    fun onProgress(progress: Float)

    fun onError(exception: VideoProcessingException)

    fun onOutput(isOutput: Boolean, outputFile: File)
}
