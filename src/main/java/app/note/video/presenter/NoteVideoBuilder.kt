/*
 * Builds one note-video list item: it inflates the view, creates a controller, and wires both into
 * a Dagger component whose outside streams come from the Dependency interface. createHolder is the
 * entry point. It hands the view and controller to the module, which provides a presenter bound to
 * that view, and returns all three in a holder.
 */
package app.note.video.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.ItemTouchEvent
import app.entities2.event.SearchResultType
import com.telnono.search.R
import com.telnono.search.entities.ResultNote
import com.telnono.search.result.note.item.video.NoteVideoItemView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Scope
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class NoteVideoBuilder(dependency: Dependency) :
    ViewBuilder<NoteVideoItemView, NoteVideoHolder, NoteVideoBuilder.Dependency>(dependency) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): NoteVideoItemView {
        // attachToRoot is false, so the parent only supplies layout params. The cast fails at
        // runtime if the layout's root is not a NoteVideoItemView.
        return (inflater.inflate(R.layout.search_note_video_content_layout, parentViewGroup, false) as NoteVideoItemView)
    }

    fun createHolder(parentViewGroup: ViewGroup): NoteVideoHolder {
        val view = inflate2(parentViewGroup)
        val controller = NoteVideoController()
        // Each call builds a new component, so the scoped presenter below is created once per
        // holder and never shared across items.
        val component = DaggerNoteVideoBuilder_NoteVideoComponent.builder()
            .dependency(dependency)
            .noteVideoModule(NoteVideoBuilder.NoteVideoModule(view, controller))
            .build()
        return NoteVideoHolder(view, controller, component)
    }

    @Component(dependencies = [Dependency::class], modules = [NoteVideoModule::class])
    @NoteVideoScope
    interface NoteVideoComponent : ControllerConsumer<NoteVideoController>

    // Dagger scope shared by the component and its module's provisions
    @Retention(AnnotationRetention.BINARY)
    @Scope
    annotation class NoteVideoScope

    interface Dependency {
        fun getEngageTracker(): SearchResultType

        // A tap on the content; the results' tab switches.
        val itemTouchEvents: PublishSubject<ItemTouchEvent>
        val itemBindEvents: PublishSubject<SearchResultType>

        fun getNoteActionStream(): Observable<Triple<() -> Int, ResultNote, Any?>>

        @get:Named("search_note_item_recycle")
        val recycleEvents: PublishSubject<Pair<SearchResultType, Boolean>>
    }

    @Module
    class NoteVideoModule(view: NoteVideoItemView, controller: NoteVideoController) :
        ViewHolder<NoteVideoItemView, NoteVideoController>(view, controller) {

        @NoteVideoScope
        @Provides
        fun providePresenter(): NoteVideoPresenter {
            return NoteVideoPresenter(view)
        }
    }
}
