package app.capa.videoedit.editor.util.bean

/**
 * An editing bean whose state can be saved for undo: [deepCopy] gives a copy that later edits of
 * this one do not change.
 */
interface BeanState<T> {
    fun deepCopy(): T
}
