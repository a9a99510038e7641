/*
 * Acts as an RxJava map function that takes the video's frame at time 0 and saves it as a cover
 * image in dirPath. It returns the saved file's absolute path, or null when no frame is obtained.
 */
package app.deviceinfo

import android.content.Context
import android.net.Uri
import app.capa.commons2.VideoFrameExtractor
import app.capa.commons2.VideoUtil
import io.reactivex.functions.Function

class VideoFrameCoverSaver(
        private val context: Context,
        private val videoPath: String,
        private val dirPath: String) : Function<String, String?> {

    /**
     * The emitted item t is ignored, and the video comes from the constructor's videoPath.
     */
    override fun apply(t: String): String? {
        val frame = VideoFrameExtractor.getFrame(context, Uri.parse(videoPath), 0L)
        if (frame != null) {
            return VideoUtil.saveCoverImage(context, frame, dirPath).absolutePath
        }
        return null
    }
}
