/*
 * Marks an event as a click on a note. The note-tab display type is added only when the event is
 * not on the profile page.
 */
package app.tracking.userpage

import spider.data.platform.tracker.SpiderTopModel

internal class NoteClickEventConfigurer(
    private val isProfile: Boolean,
) : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.setTargetType(SpiderTopModel.RichTargetType.note)
        builder.setAction(SpiderTopModel.NormalizedAction.click)
        // When isProfile is true, the target display type on the builder is left as it was.
        if (!isProfile) {
            builder.setTargetDisplayType(SpiderTopModel.TargetDisplayType.note_in_user_page_note_tab)
        }
    }
}
