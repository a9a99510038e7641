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
 * Binds ResultNote items to SearchNoteLayout rows, using attachChild and isAttached to manage each
 * row's child linker.
 */
class ResultNoteDelegate(dependency: NoteItemDelegate.NoteItemDependency, attachChild: (Linker2<*, *, *>) -> Unit, isAttached: (Linker2<*, *, *>) -> Boolean, adapter: MultiTypeAdapter) :
        DependencyItemController<ResultNote, BindingHolder<ResultNote, SearchNoteLayout>, SearchNoteLayout, NoteItemDelegate.NoteItemDependency>(dependency, attachChild, isAttached) {

    override fun createViewHolder(
            linker: SearchNoteLayout, updateDataPublishSubject: BehaviorSubject<Triple<() -> Int, ResultNote, Any?>>,
            lifecycleChangePublishSubject: BehaviorSubject<Pair<LifecycleEvent, Int>>
    ): BindingHolder<ResultNote, SearchNoteLayout> {
        return BindingHolder(linker, updateDataPublishSubject, lifecycleChangePublishSubject)
    }

    override fun createLinker(parent: ViewGroup, updateDataPublishSubject: BehaviorSubject<Triple<() -> Int, ResultNote, Any?>>, lifecycleChangePublishSubject: BehaviorSubject<Pair<LifecycleEvent, Int>>): SearchNoteLayout {
        // A new NoteItemDelegate is built for every linker, all of them sharing the same
        // dependency.
        return NoteItemDelegate(dependency).createItem(parent, updateDataPublishSubject, lifecycleChangePublishSubject, linkerContext())
    }

    /**
     * Always reports the holder as attached, whatever the superclass call returns.
     */
    override fun attachHolder(holder: BindingHolder<ResultNote, SearchNoteLayout>): Boolean {
        super.attachHolder(holder)
        return true
    }
}
