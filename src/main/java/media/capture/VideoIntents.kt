/*
 * Writes and reads a video result, recording duration and file path as Intent extras, with each
 * getter paired to its setter by a private key. Each put returns the intent so calls can be
 * chained. Missing values read back as null for the result, DEFAULT_VIDEO_DURATION (15) for the
 * duration and an empty string for the path.
 */
package media.capture

import android.content.Intent

/**
 * Class to wrap video intent related calls.
 */
object VideoIntents {

    private const val VIDEO_PATH_KEY = "EXTRA_VIDEO_PATH"
    private const val VIDEO_RESULT_KEY = "EXTRA_VIDEO_RESULT"
    private const val VIDEO_DURATION_KEY = "EXTRA_VIDEO_DURATION"
    internal const val DEFAULT_VIDEO_DURATION = 15

    internal fun putVideoResult(intent: Intent, videoResult: VideoResult): Intent {
        return intent.putExtra(VIDEO_RESULT_KEY, videoResult)
    }

    internal fun putVideoDuration(intent: Intent, videoDuration: Int): Intent {
        return intent.putExtra(VIDEO_DURATION_KEY, videoDuration)
    }

    internal fun putVideoPath(intent: Intent, path: String): Intent {
        return intent.putExtra(VIDEO_PATH_KEY, path)
    }

    internal fun getVideoResult(intent: Intent): VideoResult? {
        return intent.getParcelableExtra(VIDEO_RESULT_KEY)
    }

    internal fun getVideoDuration(intent: Intent): Int {
        return intent.getIntExtra(VIDEO_DURATION_KEY, DEFAULT_VIDEO_DURATION)
    }

    internal fun getVideoPath(intent: Intent): String {
        return intent.getStringExtra(VIDEO_PATH_KEY).orEmpty()
    }
}
