package app.capa.videoedit

import app.capa.videoedit.music.VideoEditorFactory
import app.videoedit.compile.CompileCallback
import app.videoedit.compile.VideoCompiler
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.videotoolbox.editor.internal.VideoEditor
import com.lorvodex.utils.XYUtilsCenter
import java.io.File
import java.util.IdentityHashMap

/**
 * Keeps the editor of each video being edited (one each) and the compile running for a post.
 */
object VideoEditManager {

    private val editors = IdentityHashMap<EditableVideo, VideoEditor>()

    private var compiler: VideoCompiler? = null

    fun getEditManager(): VideoEditManager = this

    /**
     * A new editor of the video; the one it had before is released.
     */
    @Synchronized
    fun create(video: EditableVideo): VideoEditor {
        val editor = VideoEditorFactory.create(XYUtilsCenter.getApp(), video) as VideoEditor
        editors.put(video, editor)?.release()
        return editor
    }

    /**
     * The video's editor, made on first use.
     */
    @Synchronized
    fun getEditor(video: EditableVideo): EditProxy = editors[video] ?: create(video)

    fun createEditProxy(video: EditableVideo): VideoEditProxy = create(video)

    /**
     * Compiles the video's edit into the app's cache; it stays the current compile until
     * [cancelCompile].
     */
    @Synchronized
    fun createVideoCompiler(video: EditableVideo, callback: CompileCallback): VideoCompiler {
        val editor = editors[video] ?: create(video)
        return editor.createCompiler(File(XYUtilsCenter.getApp().cacheDir, "capa_compile"), callback)
            .also { compiler = it }
    }

    @Synchronized
    fun cancelCompile() {
        compiler?.cancel()
        compiler = null
    }

    /**
     * Cancels the compile and releases every editor.
     */
    @Synchronized
    fun reset() {
        cancelCompile()
        editors.values.forEach { it.release() }
        editors.clear()
    }
}
