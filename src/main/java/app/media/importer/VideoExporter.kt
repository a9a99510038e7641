/*
 * Exports the audio of a file to a target file through TimelineExporter and relays the resulting
 * ExportState stream to an ExportListener. The export runs on the IO scheduler and is observed on
 * the main thread. Success, failure and stream errors all call release, which destroys the
 * timeline and disposes the subscription. A listener set after export starts receives only later
 * events.
 */
package app.media.importer

import android.content.Context
import app.capa.export.ExportState
import app.capa.export.timeline.TimelineExporter
import capa.editor.process.VideoEditor2
import app.util.thread.ThreadUtils
import com.lorvodex.library.videoedit.XavEditTimeline
import com.lorvodex.library.videoedit.XavEditWrapper
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File

class VideoExporter(context: Context) {
    private var editor: XavEditWrapper? = null
    private var timeline: XavEditTimeline? = null
    private var disposable: Disposable? = null
    private var listener: ExportListener? = null

    init {
        VideoEditor2.Companion.initialize(context)
        editor = XavEditWrapper.getInstance()
    }

    private fun disposeSubscription() {
        disposable?.also {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * 取消合成
     */
    fun cancel() {
        XavEditWrapper.getInstance().cancelCompile(0)
    }

    fun export(filePath: String, targetFile: File) {
        timeline = XavEditTimeline.createAudioTimeline(filePath, 0, -1)
        // A timeline that cannot be created is reported synchronously, with no subscription made.
        if (timeline == null) {
            listener?.onError2()
            return
        }
        val observer = object : Observer<ExportState> {
            override fun onSubscribe(d: Disposable) {
                // Stored so release can dispose the running export.
                disposable = d
            }

            override fun onNext(t: ExportState) {
                if (t is ExportState.Start) {
                    listener?.onStart()
                } else if (t is ExportState.Progress) {
                    listener?.onProgress(t.progress)
                } else if (t is ExportState.Success) {
                    listener?.onComplete2()
                    release()
                } else if (t is ExportState.Failure) {
                    listener?.onError2()
                    release()
                }
            }

            override fun onError(e: Throwable) {
                listener?.onError2()
                release()
            }

            // Terminal handling happens in onNext, where Success or Failure already triggers
            // release.
            override fun onComplete() {
            }

        }
        // editor is assigned in init, so this block runs whenever the timeline exists.
        editor?.apply {
            TimelineExporter(this, timeline!!, false)
                    .export(targetFile)
                    .subscribeOn(ThreadUtils.ioScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer)
        }
    }

    /**
     * Calling it again does nothing more, as the timeline is nulled and an already disposed
     * subscription is skipped.
     */
    fun release() {
        timeline?.apply {
            destroy()
            timeline = null
        }
        disposeSubscription()
    }

    fun setListener(listener: ExportListener) {
        this.listener = listener
    }

    /**
     * Empty default bodies let implementers override only the events they need.
     */
    interface ExportListener {
        fun onStart() {}

        fun onError2() {}

        fun onComplete2() {}

        fun onProgress(progress: Float) {}
    }
}
