package app.download

import app.download2.DownloadEvent
import io.reactivex.Observable

/**
 * Runs download tasks together: [ExecutionMode.PARALLEL] subscribes to all of them at once and
 * passes on their events as they come.
 */
class TaskRunner(private val tasks: List<Observable<DownloadEvent>>, private val mode: ExecutionMode) {

    enum class ExecutionMode {
        PARALLEL
    }

    fun execute(): Observable<DownloadEvent> = when (mode) {
        ExecutionMode.PARALLEL -> Observable.merge(tasks)
    }
}
