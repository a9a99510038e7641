/*
 * Event object that prints a line each time one is constructed.
 */
package app.draft.db

class UpdateDraftDbEvent {

    init {
        println("new UpdateDraftDbEvent()")
    }
}
