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
            .then(enhancer::onCompileState, { (it as? Controller.Failed)?.error }, { (it as? Controller.Success)?.result }) {
                uploadSource.upload(DaggerComponent(it.path), UPLOAD_TYPE)
            }
            .then(enhancer::onUploadState, { (it as? UploadState.Failed)?.error }, { (it as? UploadState.Success)?.result }) {
                transcoder.transcode(it)
            }
            .then(enhancer::onTranscodeState, { (it as? BgmController.Failed)?.error }, { (it as? BgmController.Success)?.result }) {
                Observable.just(it)
            }
            .doOnNext(enhancer::onTranscodeResult)

    /** Tells each state of a step, and goes on from its end: a failed one fails the search, a done one starts [next] on its result. */
    private fun <S : Any, T : Any, R : Any> Observable<S>.then(
        tell: (S) -> Unit, failure: (S) -> Throwable?, result: (S) -> T?, next: (T) -> Observable<R>
    ): Observable<R> = doOnNext(tell).filter { failure(it) != null || result(it) != null }.take(1)
        .flatMap { state -> failure(state)?.let { Observable.error<R>(it) } ?: next(result(state)!!) }

    companion object {
        /** The upload type the video's sound goes up as. */
        const val UPLOAD_TYPE = "audio"
    }
}
