/*
 * Marks editing as either idle or active, each a singleton object.
 */
package app.capa.edit.crop

sealed class EditState {
    object Idle: EditState()
    object Active: EditState()
}
