package app.capa.edit.text

import java.util.concurrent.Callable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

class VideoThumbnailProvider {

    inner class TimestampMapper(private val width: Int, private val height: Int) : Function<Long, Observable<String>> {
        /**
         * fromCallable defers the lookup until subscription and emits exactly one path.
         */
        override fun apply(timestamp: Long): Observable<String> = Single.fromCallable(TimestampCallable(timestamp)).toObservable()

        inner class TimestampCallable(private val timestamp: Long) : Callable<String> {
            override fun call(): String {
                // An existing thumbnail is reused. Only when none is found is a new one saved at
                // width×height.
                val thumbnailPath = findThumbnailPath(timestamp) ?: saveThumbnail(timestamp, width, height)
                return thumbnailPath
            }
        }

    }
}
