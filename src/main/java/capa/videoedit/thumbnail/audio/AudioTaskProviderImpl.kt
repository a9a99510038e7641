/*
 * Supplies the audio task factory as an AudioTaskExecutor built around the injected audio
 * compiler.
 */
package capa.videoedit.thumbnail.audio

import app.capa.videoedit.switchmap.AudioTaskExecutor
import app.capa.videoedit.switchmap.CaptionLogger
import app.capa.videoedit.switchmap.TranscodeRepository
import capa.state.api.ApiConfig
import capa.upload.CloudUploadSource

internal class AudioTaskProviderImpl(private val audioCompiler: AudioFileCompiler) : AudioTaskFactory.AudioTaskProvider {

    override fun provideTaskFactory(): AudioTaskFactory {
        // The executor is returned as the factory. The compiler is the one argument kept from
        // construction; the upload source, repository and logger are created anew on every call.
        return AudioTaskExecutor(
            audioCompiler,
            CloudUploadSource(),
            TranscodeRepository(ApiConfig.getInstance()),
            CaptionLogger()
        )
    }
}
