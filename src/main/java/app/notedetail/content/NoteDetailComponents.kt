/*
 * Wires the note page's content part. createContentLinker inflates the content view and makes a
 * fresh controller. It builds a component from a NoteDetailModule over that view plus the parent
 * component, then hands all three to the linker. The component is one interface that also serves
 * as the dependencies of the engage bar, title bar, image content, comment part, slide guide and
 * float ball. Those parts therefore reach the module's shared adapter and close subject through
 * the same object.
 */
package app.notedetail.content

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.notedetail.content.comment.di.NoteCommentBuilder
import app.notedetail.di2.SlideGuideViewBuilder
import app.notedetail.engagebar.EngageBarContract
import app.notedetail.imagecontent.ImageContentContract
import app.tracker.configurers.NoteDetailTracker
import com.drakeet.multitype.MultiTypeAdapter
import com.telnono.notedetail.R
import com.telnono.notedetail.v2.content.NoteDetailContentView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import notedetail.di.NoteDetailBuilder
import notedetail.feed2.NoteFeedViewModel
import notedetail.page.operate.TitleBarBuilder
import notedetail.tracker.TrackBaseData2
import shared.api.floatball.FloatBallParentDependency

/**
 * Builds the note page's content (image gallery, title bar, engage bar, comments) over what the
 * page hands down.
 */
class NoteDetailComponents(private val parent: NoteDetailBuilder.ParentComponent) {

    fun createContentLinker(parentViewGroup: ViewGroup): NoteDetailContentLinker {
        // attachToRoot is false, so the view comes back unattached but with parentViewGroup's
        // layout params. The cast needs the layout's root to be a NoteDetailContentView.
        val view = LayoutInflater.from(parentViewGroup.context)
            .inflate(R.layout.notedetail_content_layout, parentViewGroup, false) as NoteDetailContentView
        val controller = NoteDetailContentController()
        // Each call makes a new module and component, so two content linkers never share an
        // adapter or a close subject.
        val component = DaggerNoteDetailComponent.builder()
            .setNoteDetailModule(NoteDetailModule(view))
            .setContentModule(parent)
            .build()
        return NoteDetailContentLinker(view, controller, component)
    }

    /**
     * The content's own parts: its presenter, the list's adapter and the float ball's close
     * stream.
     */
    class NoteDetailModule(private val view: NoteDetailContentView) {
        /**
         * The adapter is made once per module, so every adapter() call returns this instance and
         * the list and its parts bind to the same one. presenter(), by contrast, builds a new
         * presenter on each call.
         */
        private val adapter = MultiTypeAdapter()
        /**
         * Emitters and listeners of float ball close events get this same subject through
         * closeFloatBallSubject().
         */
        private val closeFloatBallSubject: PublishSubject<Unit> = PublishSubject.create()

        fun presenter() = NoteDetailContentPresenter(view)

        fun adapter() = adapter

        fun closeFloatBallSubject() = closeFloatBallSubject
    }

    /**
     * What the page hands its content.
     */
    interface NoteDetailContentModule {
        fun activity(): HostActivity
        fun repo(): NoteFeedViewModel
        fun actionObservable(): ReplaySubject<Any>
        fun trackBaseData(): TrackBaseData2
        fun router(): NoteDetailTracker
        fun floatBallVisible(): PublishSubject<Boolean>
        fun trackPageData(): NoteDetailTracker
    }

    /**
     * The content's component, which its parts take as their dependencies.
     */
    interface NoteDetailComponent : ControllerConsumer<NoteDetailContentController>,
        EngageBarContract.Dependencies,
        TitleBarBuilder.Deps,
        ImageContentContract.Dependencies,
        NoteCommentBuilder.NoteCommentDependencies,
        SlideGuideViewBuilder.SlideGuideDependency,
        FloatBallParentDependency {
        /**
         * The override members come from the listed dependency interfaces. router(),
         * floatBallVisible() and trackPageData() are this component's own. router(),
         * trackPageData() and pageTracker() all have the type NoteDetailTracker.
         */
        override fun activity(): HostActivity
        override fun repo(): NoteFeedViewModel
        override fun actionObservable(): ReplaySubject<Any>
        override fun trackBaseData(): TrackBaseData2
        fun router(): NoteDetailTracker
        override fun pageTracker(): NoteDetailTracker
        override fun adapter(): MultiTypeAdapter
        override fun loadingState(): PublishSubject<Boolean>
        fun floatBallVisible(): PublishSubject<Boolean>
        fun trackPageData(): NoteDetailTracker
        override fun closeFloatBallSubject(): PublishSubject<Unit>
    }
}
