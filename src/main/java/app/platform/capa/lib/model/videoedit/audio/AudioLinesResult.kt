package app.platform.capa.lib.model.videoedit.audio

import com.google.gson.annotations.SerializedName

/**
 * The lines a speech-to-text task found (GET get_audio_lines): the task's [status] ("running" while
 * it works, then "done" or "failed") and, once done, its lines in order.
 */
class AudioLinesResult {
    var status: String = ""
    var lines: List<Line> = emptyList()

    /** One spoken line: its words and its time in the audio (ms). */
    class Line {
        var text: String = ""
        @SerializedName("start_time")
        var startTime: Long = 0L
        @SerializedName("end_time")
        var endTime: Long = 0L
    }
}
