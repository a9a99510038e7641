package notedetail.page.operate

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.confirm.dialog.ConfirmBuilder
import app.confirm.dialog.ConfirmDialogData
import app.core.controller.ControllerConsumer
import app.tracker.configurers.NoteDetailTracker
import com.telnono.notedetail.R
import com.telnono.notedetail.v2.content.titlebar.TitleBarView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import notedetail.feed2.NoteFeedViewModel

/**
 * Builds the note page's title bar: back, the author with the follow button, and the more
 * button that opens the share panel (share, report, not interested, delete).
 */
class TitleBarBuilder(private val deps: Deps) {

    fun createHolder(parentViewGroup: ViewGroup): TitleBarRouter {
        val view = LayoutInflater.from(parentViewGroup.context)
            .inflate(R.layout.notedetail_title_bar_layout, parentViewGroup, false) as TitleBarView
        val component = DaggerTitleBarComponent.builder()
            .module(Module(view))
            .deps(deps)
            .build()
        return TitleBarRouter(view, NoteOperatePresenter(), component)
    }

    /** What the note's content hands its title bar. */
    interface Deps {
        fun activity(): HostActivity
        fun actionObservable(): ReplaySubject<Any>
        fun repo(): NoteFeedViewModel
        fun pageTracker(): NoteDetailTracker
    }

    class Module(private val view: TitleBarView) {
        private val confirmDialogResult: PublishSubject<ConfirmDialogData> = PublishSubject.create()

        fun capaToast() = CapaToast(view)

        fun confirmDialogResultSubject() = confirmDialogResult
    }

    interface Component : ControllerConsumer<NoteOperatePresenter>, ConfirmBuilder.ParentComponent {
        fun contentRepo(): HostActivity
        fun messageSource(): PublishSubject<ConfirmDialogData>
    }
}
