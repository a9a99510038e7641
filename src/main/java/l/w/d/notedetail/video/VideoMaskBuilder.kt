/*
 * Binds NoteItem rows to a FeedDialogsController, built by FeedDialogs from the listener
 * dependency, for each item view the recycler creates.
 */
package l.w.d.notedetail.video

import android.view.ViewGroup
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import app.entities2.NoteItem
import io.reactivex.Observable

class VideoMaskBuilder(dependency: FeedDialogs.FeedDialogListener) :
    ItemBinder<FeedDialogs.FeedDialogListener, NoteItem, FeedDialogsController>(dependency) {
    override fun createLinker(
        parent: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, NoteItem, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): FeedDialogsController {
        // Each call builds a new controller that receives the parent plus the item's update and
        // lifecycle streams.
        return FeedDialogs(dependency).build(parent, updateObservable, lifecycleObservable)
    }
}
