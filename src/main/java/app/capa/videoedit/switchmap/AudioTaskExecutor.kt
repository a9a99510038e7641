package app.capa.videoedit.switchmap

import app.util.thread.ThreadUtils
import capa.upload.DaggerComponent
import capa.upload.UploadSource
import capa.upload.UploadState
import capa.videoedit.thumbnail.audio.AudioFileCompiler
import capa.videoedit.thumbnail.audio.AudioTaskFactory
import capa.videoedit.thumbnail.audio.BgmController
import capa.videoedit.thumbnail.audio.Controller
import capa.videoedit.thumbnail.audio.ExecutorProvider
import capa.videoedit.thumbnail.audio.Transcoder
import io.reactivex.Observable
import java.io.File

/**
 * One caption search: the video's sound is compiled into the file named, uploaded, and turned into
 * its spoken lines; the one result is those lines, and a step that fails fails the search.
 */
internal class AudioTaskExecutor(
    private val audioCompiler: AudioFileCompiler,
    private val uploadSource: UploadSource,
    private val transcoder: Transcoder,
    private val enhancer: CaptionSearchEngine.CaptionEnhancer
) : AudioTaskFactory, CaptionSearchEngine {

    override fun createAudioTask(fileName: String): Observable<ExecutorProvider> =
        Observable.defer<Controller> {
            enhancer.onServiceStarted()
            audioCompiler.compileAudioFile(File(fileName)).subscribeOn(ThreadUtils.ioScheduler())
        }
            .doOnNext { enhancer.onCompileState(it) }
            .filter { it is Controller.Success || it is Controller.Failed }.take(1)
            .flatMap { compiled ->
                when (compiled) {
                    is Controller.Failed -> Observable.error<UploadState>(compiled.error)
                    else -> uploadSource.upload(DaggerComponent((compiled as Controller.Success).result.path), UPLOAD_TYPE)
                }
            }
            .doOnNext { enhancer.onUploadState(it) }
            .filter { it is UploadState.Success || it is UploadState.Failed }.take(1)
            .flatMap { uploaded ->
                when (uploaded) {
                    is UploadState.Failed -> Observable.error<BgmController>(uploaded.error)
                    else -> transcoder.transcode((uploaded as UploadState.Success).result)
                }
            }
            .doOnNext { enhancer.onTranscodeState(it) }
            .filter { it is BgmController.Success || it is BgmController.Failed }.take(1)
            .flatMap { found ->
                when (found) {
                    is BgmController.Failed -> Observable.error<ExecutorProvider>(found.error)
                    else -> Observable.just((found as BgmController.Success).result)
                }
            }
            .doOnNext { enhancer.onTranscodeResult(it) }

    companion object {
        /** The upload type the video's sound goes up as. */
        const val UPLOAD_TYPE = "audio"
    }
}
