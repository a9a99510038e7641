package app.platform.capa.lib.model.videoedit.audio

import com.google.gson.annotations.SerializedName

/**
 * The server's speech-to-text task made for an uploaded audio (POST create_audio_task): its id, by
 * which its lines are asked for.
 */
class AudioTaskResult {
    @SerializedName("task_id")
    var taskId: String = ""
}
