/*
 * Supplies ResultNote rows to a MultiType list. Each new row's SearchNoteLayout is built by a
 * fresh NoteItemDelegate and then wrapped in a BindingHolder. Both receive BehaviorSubjects: one
 * carries a position supplier, the note and an optional payload, and the other carries lifecycle
 * events paired with an Int.
 */
package app.search.note.list

import android.view.ViewGroup
import app.core.controller.Linker2
import app.recyclerview.inject.BindingHolder
import app.recyclerview.inject.DependencyItemController
import app.recyclerview.inject.LifecycleEvent
import com.telnono.search.entities.ResultNote
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.subjects.BehaviorSubject

/**
 * attachChild and isAttached go straight to the superclass; listAdapter is kept only to be passed
 * to each new NoteItemDelegate.
 */
class ResultNoteDelegate(dependency: NoteItemDelegate.NoteItemDependency, attachChild: (Linker2<*, *, *>) -> Unit, isAttached: (Linker2<*, *, *>) -> Boolean, private val listAdapter: MultiTypeAdapter) :
        DependencyItemController<ResultNote, BindingHolder<ResultNote, SearchNoteLayout>, SearchNoteLayout, NoteItemDelegate.NoteItemDependency>(dependency, attachChild, isAttached) {

    override fun createViewHolder(
            linker: SearchNoteLayout, updateDataPublishSubject: BehaviorSubject<Triple<() -> Int, ResultNote, Any?>>,
            lifecycleChangePublishSubject: BehaviorSubject<Pair<LifecycleEvent, Int>>
    ): BindingHolder<ResultNote, SearchNoteLayout> {
        return BindingHolder(linker, updateDataPublishSubject, lifecycleChangePublishSubject)
    }

    override fun createLinker(parent: ViewGroup, updateDataPublishSubject: BehaviorSubject<Triple<() -> Int, ResultNote, Any?>>, lifecycleChangePublishSubject: BehaviorSubject<Pair<LifecycleEvent, Int>>): SearchNoteLayout {
        // A new NoteItemDelegate is made for each row from getDependency(), so rows share the
        // dependency but never share a delegate.
        return NoteItemDelegate(getDependency()).createItem(parent, updateDataPublishSubject, lifecycleChangePublishSubject, listAdapter)
    }

    /**
     * Always lets a card that failed to recycle (it was animating) be recycled, whatever the
     * superclass call returns.
     */
    override fun onFailedToRecycleView(holder: BindingHolder<ResultNote, SearchNoteLayout>): Boolean {
        super.onFailedToRecycleView(holder)
        return true
    }
}
