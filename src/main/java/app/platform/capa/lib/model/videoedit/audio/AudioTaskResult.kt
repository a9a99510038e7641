package app.platform.capa.lib.model.videoedit.audio

/**
 * The server's speech-to-text task made for an uploaded audio (POST create_audio_task).
 */
class AudioTaskResult
