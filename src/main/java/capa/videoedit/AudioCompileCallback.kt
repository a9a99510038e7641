/*
 * Lifecycle hooks for a consumer handed an audio file compiler.
 */
package capa.videoedit

import capa.videoedit.thumbnail.audio.AudioFileCompiler

interface AudioCompileCallback {
    fun prepare()
    fun destroy()
    fun setAudioCompiler(audioCompiler: AudioFileCompiler)
}
