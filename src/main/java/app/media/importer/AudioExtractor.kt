/*
 * Wraps extraction of a file's audio into targetFile in an RxJava Observable that emits the
 * extractor's Boolean result; if the source file does not exist, the stream completes without
 * emitting.
 */
package app.media.importer

import com.lorvodex.library.videoedit.utils.XavAudioExtractor
import java.io.File

object AudioExtractor {
  fun extractAudio(
    filePath: String,
    targetFile: File,
  ): io.reactivex.Observable<Boolean> =
    io.reactivex.Observable.create<File> { e -> e.onNext(File(filePath)); e.onComplete() }
      .filter { file -> file.exists() }
      .map {
        // The extractor is created only after the existence filter passes, once per subscription.
        val extractor = XavAudioExtractor(filePath)
        val path = targetFile.absolutePath
        val startTimeMs: Long = 0
        val endTimeMs: Long = -1
        val outSampleRate = 44100
        val outChannel = 1
        val outBps = 128000
        extractor.extract(path, startTimeMs, endTimeMs, outSampleRate, outChannel, outBps)
      }
}
