package capa.videoedit.thumbnail.audio

/**
 * One audio compile job handed out by AudioFileCompiler.compileAudioFile; no line reads it yet.
 */
class Controller
