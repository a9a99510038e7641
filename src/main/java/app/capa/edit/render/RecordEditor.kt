/*
 * Declares how edits are recorded for undo and redo: each call takes a label and the prior value
 * of one kind, and returns a builder typed to that kind.
 */
package app.capa.edit.render

import app.capa.edit.text.EditRecord
import app.capa.videoedit.editor.util.bean.BeanState

interface RecordEditor:EditLifecycle{
    fun recordStringEdit(label:String,undoData:String?, redoData:String? = null): EditRecord.EditRecordBuilder<String>
    fun <T> recordArrayEdit(label:String,undoData:MutableList<T>, redoData:MutableList<T>? = null): EditRecord.EditRecordBuilder<MutableList<T>>
    /**
     * Unlike the other record calls, the map form takes no redo value.
     */
    fun <K,V> recordMapEdit(label:String,undoData:MutableMap<K, V>): EditRecord.EditRecordBuilder<MutableMap<K, V>>
    fun <T: Number> recordNumberEdit(label:String,undoData:T?, redoData:T? = null): EditRecord.EditRecordBuilder<T>
    /**
     * T must be a BeanState of itself, so the builder holds that same type.
     */
    fun <T : BeanState<T>> recordBeanEdit(label:String,undoData:T?, redoData:T? = null): EditRecord.EditRecordBuilder<T>
    fun recordBooleanEdit(label:String,undoData:Boolean?, redoData:Boolean? = null): EditRecord.EditRecordBuilder<Boolean>
    fun canUndo(): Boolean
    fun canRedo(): Boolean
}
