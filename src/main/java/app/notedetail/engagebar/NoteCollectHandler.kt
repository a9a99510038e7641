/*
 * Handles the updated note after a collect toggle. It posts the note's collected state to the
 * controller and the event bus, updates the click count when collecting, then tracks the action
 * against the original note.
 */
package app.notedetail.engagebar

import app.entities2.NoteItem
import app.feedback.tag.CollectTagEvent as TagCollectEvent
import app.storage3.KeyValueStore
import notedetail.stub.CollectState
import xy.utils.eventbus.EventBus

class NoteCollectHandler(private val note: NoteItem,
                         private val controller: EngageBarController,
                         val collect:Boolean)
    : (NoteItem) -> Unit {
    override fun invoke(item: NoteItem) {

        controller.postAction(CollectState(item.collected, item.collectedCount))
        EventBus.post(TagCollectEvent(item.collected, item.id))
        if (collect) {
            controller.presenter.updateCollectCount(controller.collectCount)

            // 点击收藏按钮 count
            if (controller.collectCount < 3) {
                // Writes the incremented count only while it is below 3. For example, 2 becomes 3
                // and is stored, after which writes stop.
                KeyValueStore.getDefault().putInt(EngageBarController.COLLECT_CLICK_COUNT, ++controller.collectCount)
            }
        }
        controller.pageTracker.trackCollect(collect, note)
    }

}
