/*
 * Assembles the background-music panel. build inflates a BgmView and wraps it in a Graph. Graph
 * owns the panel's presenter, event subjects and two list adapters, and forwards the host's
 * repository, session, editor and streams from ParentComponent. Graph then goes to the generated
 * component, and build returns a BgmLinker pairing the view, a new BgmController and that
 * component. joinEditor wires a VideoEditController's entrance taps of type ENTRANCE_MUSIC to a
 * music host panel. That panel is built once through BgmLayoutBuilder and attached to the editor's
 * view and linker tree, and later taps only make it visible again.
 */
package app.capa.bgm.injection

import android.view.LayoutInflater
import android.view.ViewGroup
import app.bgm.MusicBean
import app.capa.videoedit.di.VideoEditController
import app.music.linker.bgm.BgmLayoutBuilder
import app.music.linker.bgm.BgmLayoutLinker
import app.caption.model.EntranceClickEvent
import capa.music.editor.BgmSelectEvent
import capa.music.editor.MusicEditor
import capa.music.editor.bgm.BgmRepository
import capa.session.CapaSession
import com.drakeet.multitype.MultiTypeAdapter
import com.example.capa.v2.components.music.event.DownloadMusic
import com.example.capa.v2.components.music.event.RequestMusic
import com.example.capa.v2.feature.entrance.event.CropViewEvent
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.components.music.linker.bgm.BgmView
import com.uber.autodispose.autoDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.core.controller.ControllerConsumer

/**
 * Builds the background-music panel (BgmView with BgmController) under the panel that hosts it
 * ([ParentComponent]: the music panel's host, app.music.linker.bgm.BgmLayoutBuilder).
 */
class BgmModule(private val parent: ParentComponent) {

    /** What the hosting panel hands on: the editor's music, its session and the host's name. */
    interface ParentComponent {
        fun bgmRepository(): BgmRepository
        fun postSession(): CapaSession
        fun musicEditor(): MusicEditor
        fun musicViewClickCancel(): PublishSubject<Int>
        /**
         * May be null: the item delegates then get an empty string, while parentName() still
         * returns null.
         */
        fun tag(): String?
        fun cropViewClicked(): BehaviorSubject<CropViewEvent>
    }

    interface BgmComponent : ControllerConsumer<BgmController>

    /** The panel's own parts: its presenter, the lists' adapters and its event channels. */
    interface AppComponent {
        fun presenter(): BgmPresenter
        fun requestMusic(): PublishSubject<RequestMusic>
        fun recommendAdapter(): MultiTypeAdapter
        fun collectAdapter(): MultiTypeAdapter
        fun clickMusicItem(): PublishSubject<BgmSelectEvent>
        fun downloadMusic(): PublishSubject<DownloadMusic>
    }

    /** The host's parts, read on each inject. */
    interface ActivityDependencies {
        fun bgmRepo(): BgmRepository
        fun session(): CapaSession
        fun cropViewClicked(): BehaviorSubject<CropViewEvent>
        fun musicEditor(): MusicEditor
        fun musicViewClickCancel(): PublishSubject<Int>
        fun parentName(): String?
    }

    /**
     * Each call inflates a new view and makes a new Graph, so two builds share no subjects or
     * adapters, only what ParentComponent returns.
     */
    fun build(parentViewGroup: ViewGroup): BgmLinker {
        // attachToRoot is false, so the view gets the parent's layout params but is not added to
        // it; the cast throws if the layout root is not a BgmView.
        val view = LayoutInflater.from(parentViewGroup.context)
            .inflate(R.layout.capa_bgm_view, parentViewGroup, false) as BgmView
        val graph = Graph(view)
        val component = DaggerBgmComponent.builder().appComponent(graph).bgmModule(graph).build()
        return BgmLinker(view, BgmController(), component)
    }

    /**
     * Inner so it can read parent; one object fills both AppComponent and ActivityDependencies,
     * with panel-owned parts made once here and host parts looked up through parent.
     */
    private inner class Graph(view: BgmView) : AppComponent, ActivityDependencies {
        private val presenter = BgmPresenter(view)
        private val requestMusic = PublishSubject.create<RequestMusic>()
        /**
         * Must stay above the adapters: property initializers run in order, and musicAdapter reads
         * clickMusicItem.
         */
        private val clickMusicItem = PublishSubject.create<BgmSelectEvent>()
        private val downloadMusic = PublishSubject.create<DownloadMusic>()
        /**
         * Both adapters come from musicAdapter, so taps in the recommended and collected lists
         * arrive on the same clickMusicItem stream.
         */
        private val recommendAdapter = musicAdapter()
        private val collectAdapter = musicAdapter()

        private fun musicAdapter() = MultiTypeAdapter().apply {
            register(MusicBean::class.java, BgmItemDelegate(parent.tag() ?: "", clickMusicItem))
        }

        override fun presenter() = presenter
        override fun requestMusic() = requestMusic
        override fun recommendAdapter() = recommendAdapter
        override fun collectAdapter() = collectAdapter
        override fun clickMusicItem() = clickMusicItem
        override fun downloadMusic() = downloadMusic
        /**
         * Host parts are read through parent on every call rather than stored, so each returns
         * whatever the host gives at that moment.
         */
        override fun bgmRepo() = parent.bgmRepository()
        override fun session() = parent.postSession()
        override fun cropViewClicked() = parent.cropViewClicked()
        override fun musicEditor() = parent.musicEditor()
        override fun musicViewClickCancel() = parent.musicViewClickCancel()
        override fun parentName() = parent.tag()
    }

    companion object {
        /** The video editor's music entrance: its entrance bar sends a music tap as EntranceClickEvent(1). */
        const val ENTRANCE_MUSIC = 1

        /**
         * The video editor's music entrance opens the music panel's host (its music and volume
         * tabs) over the editor's view: built on the first tap, shown again on the next.
         */
        fun joinEditor(controller: VideoEditController) {
            // Captured by the subscriber below; holds the panel after the first build, so each
            // joinEditor call gets at most one panel.
            var panel: BgmLayoutLinker? = null
            // Made once per joinEditor call and handed to the panel; as a BehaviorSubject it gives
            // a late subscriber the last event sent.
            val cropViewClicked = BehaviorSubject.create<CropViewEvent>()
            // autoDisposable ties the subscription to controller, so taps stop being handled when
            // it ends.
            controller.entranceViewClicked
                .filter { it.type == ENTRANCE_MUSIC }
                .autoDisposable(controller)
                .subscribe { _: EntranceClickEvent ->
                    val editor = controller.linker ?: return@subscribe
                    // Copied to a local so the captured var can be smart-cast.
                    val shown = panel
                    if (shown != null) {
                        // Later taps only make the existing panel visible; no second panel is
                        // built or attached.
                        shown.view.visibility = android.view.View.VISIBLE
                        return@subscribe
                    }
                    val component = editor.component
                    // Maps each need of BgmLayoutBuilder to the editor's component; tag comes from
                    // the controller's editableVideo entrance, and cropViewClicked is the subject
                    // made above.
                    val built = BgmLayoutBuilder(object : BgmLayoutBuilder.BgmLayoutDependency {
                        override fun entranceClicks() = component.entranceClickSubject()
                        override fun musicViewClickCancel() = component.intEventSubject()
                        override fun postSession() = component.session()
                        override fun editableVideo() = component.editableVideo()
                        override fun tag() = controller.editableVideo.entrance
                        override fun bgmRepository() = component.bgmRepository()
                        override fun musicEditor() = component.musicEditor()
                        override fun subViewHided() = component.subViewHidedSubject()
                        override fun activity() = component.hostActivity()
                        override fun audioEditor() = component.draftManager()
                        override fun videoPlayer() = component.stickerPresenter()
                        override fun cropViewClicked() = cropViewClicked
                    }).build(editor.view)
                    editor.view.addView(built.view)
                    editor.addChild(built)
                    // Set last, so from the next tap on, the branch above reuses this panel.
                    panel = built
                }
        }
    }
}
