package app.platform.capa.lib.model.videoedit.audio

/**
 * The lines a speech-to-text task found (GET get_audio_lines).
 */
class AudioLinesResult
