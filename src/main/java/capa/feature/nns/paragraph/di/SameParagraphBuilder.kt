/*
 * Builds the same-paragraph page: inflates its view, creates a controller, and wires both into a
 * component through ParagraphModule. It returns them under a NoNetRouter. The module holds one
 * event subject that it gives both to the list's item binder and through onEventSubject, so
 * whoever takes the subject hears the list's events. The module also supplies the presenter, the
 * host activity, a repository, a three-column staggered grid and its decoration, and a retry
 * subject.
 */
package capa.feature.nns.paragraph.di

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.HostActivity
import app.capa.model.SameParagraphModel
import app.capa.nonet.NoNetBuilder
import app.capa.sameparagraph.SameParagraphAdapter
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.feature.nns.paragraph.di.event.ParagraphEvent
import capa.feature.nns.paragraph.di.repo.ParagraphRepository
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.nns.SameParagraphView
import feature.sameparagraph.NoNetRouter
import io.reactivex.subjects.PublishSubject
import widget.recycler.decoration.GridSpacingDecoration

/**
 * Builds the same-paragraph page: its view, controller and component (SameParagraphComponent), under the
 * router that shows the no-network page when a load fails.
 */
class SameParagraphBuilder(dependency: ParagraphDependency) :
    ViewBuilder<SameParagraphView, NoNetRouter, SameParagraphBuilder.ParagraphDependency>(dependency) {

    /**
     * The activity is needed only by the module, which hands it on through activity().
     */
    fun build(parentViewGroup: ViewGroup, activity: HostActivity): NoNetRouter {
        val view = inflate2(parentViewGroup)
        val controller = SameParagraphController()
        val component = SameParagraphComponent.builder()
            .setDependencies(dependency)
            .setModule(ParagraphModule(view, controller, activity))
            .build()
        return NoNetRouter(view, controller, component)
    }

    /**
     * Inflated without attaching; the layout's root must be a SameParagraphView, or the cast
     * throws.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup) =
        inflater.inflate(R.layout.capa_activity_same_paragraph, parentViewGroup, false) as SameParagraphView

    interface ParagraphDependency

    /** The page's component also serves the no-network page (its retry subject and activity). */
    interface ParagraphComponent : ControllerConsumer<SameParagraphController>, NoNetBuilder.NoNetDependency

    class ParagraphModule(view: SameParagraphView, controller: SameParagraphController, private val activity: HostActivity) :
        ViewHolder<SameParagraphView, SameParagraphController>(view, controller) {

        /**
         * Created once per module, so the adapter and onEventSubject share this instance.
         */
        private val onEvent = PublishSubject.create<ParagraphEvent>()

        fun presenter() = SameParagraphPresenter(view)

        fun activity() = activity

        fun repo() = ParagraphRepository()

        fun adapter() = MultiTypeAdapter().apply {
            // Binds SameParagraphModel.Item rows to a binder that reports into the shared event
            // subject.
            register(SameParagraphModel.Item::class.java, SameParagraphAdapter(onEvent))
        }

        /**
         * Three columns laid out top to bottom.
         */
        fun layoutManager() = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)

        fun itemDecoration() = GridSpacingDecoration(3, 0, false, 0)

        /**
         * Each call makes a new subject; none is kept in the module.
         */
        fun refreshClickSubject(): PublishSubject<Unit> = PublishSubject.create()

        fun onEventSubject() = onEvent
    }
}
