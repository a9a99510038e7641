/*
 * Builds the engage bar shown under a search note result. createHolder gets a bar view and a new
 * NoteItemController, then builds a Dagger component from the outer dependency and a module that
 * wraps that view and controller. It returns a NoteEngageBarPresenter holding all three.
 * createView inflates the bar layout.
 */
package app.search.note.engage.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.event.SearchResultType
import app.search.inject.event.ClickCommentEvent
import app.search.inject.event.LikeCommentEvent
import app.search.inject.event.ShareNoteEvent
import search.recycler.ResultNoteRepository
import com.telnono.search.R
import com.telnono.search.entities.ResultNote
import com.telnono.search.result.note.item.engage.NoteEngageBarView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The builder for [NoteEngageBarView]
 */

class NoteEngageBarViewBuilder(dependency: NoteEngageBarDependency) :  ViewBuilder<NoteEngageBarView, NoteEngageBarPresenter, NoteEngageBarViewBuilder.NoteEngageBarDependency>(dependency) {

    fun createHolder(
        parentViewGroup: ViewGroup
    ): NoteEngageBarPresenter {
        val engageView = inflate2(parentViewGroup)
        // Each call makes its own controller, and the module and the presenter share that one
        // instance.
        val engageController = NoteItemController()

        // The module holds this call's view and controller, so a new component is built for every
        // holder and none is shared.
        val component = DaggerNoteEngageBarViewBuilder_NoteEngageBarComponent.builder()
            .noteEngageBarDependency(dependency)
            .noteEngageBarModule(NoteEngageBarModule(engageView, engageController))
            .build()

        return NoteEngageBarPresenter(engageView, engageController, component)
    }

    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): NoteEngageBarView {
        // Passing false lets the parent supply layout params without attaching the view; the cast
        // throws if the layout root is not a NoteEngageBarView.
        return inflater.inflate(
            R.layout.search_note_engage_bar_layout,
            parentViewGroup,
            false
        ) as NoteEngageBarView
    }

    /**
     * Its getters are the provisions Dagger reads when this interface is a component dependency.
     */
    interface NoteEngageBarDependency {
        fun getNoteActionStream(): Observable<Triple<() -> Int, ResultNote, Any?>>
        fun getEngageActionSubject(): PublishSubject<ShareNoteEvent>
        fun getEngageEventSubject(): PublishSubject<ClickCommentEvent>
        fun getEngageResultSubject(): PublishSubject<LikeCommentEvent>
        fun getRequestHelper(): MultiTypeAdapter
        fun getEngageTracker(): SearchResultType
        fun getEngageStore(): ResultNoteRepository
    }

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class NoteEngageBarScope

@NoteEngageBarScope
@Component(
    dependencies = [NoteEngageBarDependency::class],
    modules = [NoteEngageBarModule::class]
)
interface NoteEngageBarComponent : ControllerConsumer<NoteItemController>

@Module
class NoteEngageBarModule(view: NoteEngageBarView, controller: NoteItemController)
    : ViewHolder<NoteEngageBarView, NoteItemController>(view, controller) {
    /**
     * With the scope annotation, each component builds at most one EngageRepository from its
     * module's view.
     */
    @Provides
    @NoteEngageBarScope
    fun providePresenter(): EngageRepository = EngageRepository(view)
}
}
