/*
 * Assembles one video card of the feed. build inflates the card view, makes a VideoCardPresenter
 * and builds a VideoItemComponent from a Module of the card's own streams plus the page-level
 * listener, then wraps all three in a FeedDialogsController. The Module carries the two streams
 * build is given and makes a new BehaviorSubject for the card's position info and a new
 * PublishSubject for its actions. Component exposes these card-level streams beside the same
 * page-level services that FeedDialogListener declares, so the card's children reach both through
 * one component. Each build call yields a new view, controller and Module, so build is called once
 * per card.
 */
package l.w.d.notedetail.video

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.NoteItem
import app.notedetail.videoengage.FeedPresenter
import app.recyclerview.inject.LifecycleEvent
import app.tracker.configurers.NoteDetailTracker
import app.video.events.di.FeedActionEvent
import app.video.userinfo.di.FeedEventHandler
import com.telnono.notedetail.R
import com.telnono.notedetail.content.video.VideoItemView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import notedetail.feed.NoteFeedSource
import notedetail.position.PositionHolder

/**
 * Builds one video card of the feed: its view, its controller (VideoCardPresenter) and its
 * component (VideoItemComponent) over what the feed page hands down.
 */
class FeedDialogs(dependency: FeedDialogListener) :
    ViewBuilder<VideoItemView, FeedDialogsController, FeedDialogs.FeedDialogListener>(dependency) {

    /**
     * Kept so build can hand the page's dependencies to each card's component through plus.
     */
    private val listener = dependency

    fun build(
        parent: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, NoteItem, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): FeedDialogsController {
        val view = inflate2(parent)
        // The same controller instance goes into the Module and into the returned
        // FeedDialogsController, so the injected component and the linker work on one presenter.
        val controller = VideoCardPresenter()
        val component = VideoItemComponent.builder()
            .module(Module(view, controller, updateObservable, lifecycleObservable))
            .plus(listener)
            .build()
        return FeedDialogsController(view, controller, component)
    }

    /**
     * Inflated without attaching to the parent. The cast fails with a ClassCastException unless
     * the layout's root is a VideoItemView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): VideoItemView =
        inflater.inflate(R.layout.videofeed_video_item, parentViewGroup, false) as VideoItemView

    /**
     * What the feed page hands each card.
     */
    interface FeedDialogListener {
        fun activity(): HostActivity
        fun videoCardEventConsumer(): VideoCardEventConsumer
        fun videoCardConsumer(): FeedPresenter
        fun presenter(): NoteDetailTracker
        fun resources(): NoteFeedSource
        fun videoCardEvents(): Subject<FeedActionEvent>
        fun videoCardView(): FeedEventHandler
        fun videoCardPlaying(): BehaviorSubject<Boolean>
    }

    /**
     * A card's component: the card's own streams beside the page's.
     */
    interface Component : ControllerConsumer<VideoCardPresenter> {
        fun handleEvent(presenter: VideoMaskPresenter)
        fun activity(): HostActivity
        fun actionObservable(): Subject<Any>
        fun videoCardInfoSubject(): BehaviorSubject<PositionHolder>
        fun videoCardConsumer(): FeedPresenter
        fun presenter(): NoteDetailTracker
        fun resources(): NoteFeedSource
        fun videoCardEvents(): Subject<FeedActionEvent>
        fun videoCardView(): FeedEventHandler
        fun videoCardPlaying(): BehaviorSubject<Boolean>
    }

    class Module(
        view: VideoItemView,
        controller: VideoCardPresenter,
        private val modelObservable: Observable<Triple<() -> Int, NoteItem, Any?>>,
        private val videoInfo: Observable<Pair<LifecycleEvent, Int>>
    ) : ViewHolder<VideoItemView, VideoCardPresenter>(view, controller) {

        fun controller(): VideoMaskPresenter = VideoMaskPresenter(view)

        fun modelObservable(): Observable<Triple<() -> Int, NoteItem, Any?>> = modelObservable

        fun videoInfo(): Observable<Pair<LifecycleEvent, Int>> = videoInfo

        /**
         * Each call makes a new, empty subject. A BehaviorSubject replays its latest
         * PositionHolder to anyone who subscribes later.
         */
        fun infoSubject(): BehaviorSubject<PositionHolder> = BehaviorSubject.create()

        /**
         * The card's actions; a PublishSubject, as the card's player part takes it.
         */
        fun actionObservable(): Subject<Any> = PublishSubject.create()
    }
}
