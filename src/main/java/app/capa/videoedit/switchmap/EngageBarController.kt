package app.capa.videoedit.switchmap

import app.capa.api.AudioTaskApi
import app.util.thread.ThreadUtils
import capa.upload.AudioClip
import capa.videoedit.thumbnail.audio.BgmController
import capa.videoedit.thumbnail.audio.ExecutorProvider
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CaptionTextModel
import io.reactivex.Observable
import io.reactivex.Observer
import java.io.RandomAccessFile
import java.util.concurrent.TimeUnit

/**
 * The speech-to-text job of one uploaded audio (a 16-bit PCM WAV): the server is given the upload as
 * a task, then asked for the task's lines every half second until it is done; the lines found end
 * the job, a failed task or request fails it.
 */
class EngageBarController(private val captionService: AudioTaskApi, private val clip: AudioClip) : Observable<BgmController>() {

    override fun subscribeActual(observer: Observer<in BgmController>) {
        Observable.defer { captionService.createAudioTask(clip.fieldId, "wav", "pcm_s16le", durationSecond()) }
            .flatMap { task ->
                captionService.getAudioLines(task.taskId)
                    .repeatWhen { it.delay(POLL_MS, TimeUnit.MILLISECONDS) }
                    .takeUntil { it.status != "running" }
                    .map<BgmController> { result ->
                        when (result.status) {
                            "running" -> BgmController.Progress(0.5f)
                            "done" -> BgmController.Success(ExecutorProvider(result.lines.map { line ->
                                CaptionTextModel().apply { text = line.text; starTime = line.startTime; endTime = line.endTime }
                            }))
                            else -> BgmController.Failed(IllegalStateException("audio task ${task.taskId} ${result.status}"))
                        }
                    }
            }
            .onErrorReturn { BgmController.Failed(it) }
            .startWith(BgmController.Starting)
            .subscribeOn(ThreadUtils.ioScheduler())
            .subscribe(observer)
    }

    /** The WAV's length in whole seconds: its data after the 44-byte header over its byte rate. */
    private fun durationSecond(): Long = RandomAccessFile(clip.file.localPath(), "r").use { wav ->
        wav.seek(28)
        val byteRate = Integer.reverseBytes(wav.readInt()).toLong()
        if (byteRate <= 0) 0L else (wav.length() - 44) / byteRate
    }

    companion object {
        private const val POLL_MS = 500L
    }
}
