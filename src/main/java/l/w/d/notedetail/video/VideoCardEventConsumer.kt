/*
 * Routes each EngageBarController event by its action type and passes only double clicks, with the
 * note and the item position, to the subclass's onDoubleClick.
 */
package l.w.d.notedetail.video

import app.entities2.NoteItem
import io.reactivex.functions.Consumer

/**
 * 这里处理双击
 */
abstract class VideoCardEventConsumer : Consumer<EngageBarController> {
    override fun accept(t: EngageBarController) {
        when (t.actionType) {
            VideoCardAction.DOUBLE_CLICK -> {
                onDoubleClick(t.data, t.itemPosition)
            }
        }
    }

    abstract fun onDoubleClick(data: NoteItem, position: Int)
}
