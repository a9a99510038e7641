/*
 * Assembles the comment dialog unit. build inflates the view, creates a new interactor and a
 * Dagger component, and returns a router holding all three. The component takes app-wide bindings
 * from Dependency and per-call values from CommentModule. Its @CommentScope bindings are created
 * once per component, so each build call gets its own set, shared only inside that component.
 */
package app.notedetail.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telnono.notedetail.R
import com.lorvodex.top.comment.CommentView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope
import app.base.HostActivity
import app.foundation.Dialog2
import app.notedetail.comment2.CommentListBuilder
import app.notedetail.comment2.NoteCommentModel
import notedetail.comment.ui.model.CommentInfo
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.AtUser

class CommentBuilder(dependency: Dependency) : ViewBuilder<CommentView, CommentRouter2, CommentBuilder.Dependency>(dependency) {

    interface Dependency

    fun build(
            parentViewGroup: ViewGroup,
            commentInfo: CommentInfo,
            activity: HostActivity,
            dialog: Dialog2,
            commentCountCallBackSubject: PublishSubject<Pair<Int, Boolean>>
    ): CommentRouter2 {
        val view = inflate2(parentViewGroup)
        val interactor = CommentInteractor()
        // Every build call makes a new module and component, so no scoped object is reused across
        // two dialogs.
        val component = DaggerCommentComponent.builder()
                .setAppDependency(dependency)
                .setParentDependency(CommentModule(view, interactor, commentInfo, activity, dialog, commentCountCallBackSubject))
                .build()
        return CommentRouter2(view, interactor, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CommentView {
        // attachToRoot is false, so the view comes back unattached; the cast throws
        // ClassCastException if the layout root is not a CommentView.
        return inflater.inflate(R.layout.comment_dialog_layout, parentViewGroup, false) as CommentView
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class CommentScope

    @CommentScope
    @Component(modules = [CommentBuilder.CommentModule::class], dependencies = [Dependency::class])
    interface CommentComponent : ControllerConsumer<CommentInteractor>, CommentListBuilder.CommentListDependency

    @Module
    class CommentModule(view: CommentView, controller: CommentInteractor,
                        private val commentInfo: CommentInfo,
                        private val activity: HostActivity,
                        private val dialog: Dialog2,
                        private val commentCountCallBackSubject: PublishSubject<Pair<Int, Boolean>>) : ViewHolder<CommentView, CommentInteractor>(view, controller) {

        @CommentScope
        @Provides
        fun providePresenter(): CommentHeaderHolder {
            // Scoped, so every consumer in one component gets the same holder wrapping this
            // module's view.
            return CommentHeaderHolder(view)
        }

        @CommentScope
        @Provides
        fun getActivity(): HostActivity {
            return activity
        }

        @CommentScope
        @Provides
        fun getCommentCountCallBackSubject(): PublishSubject<Pair<Int, Boolean>> {
            return commentCountCallBackSubject
        }

        @CommentScope
        @Provides
        fun getCommentInfo(): CommentInfo {
            return commentInfo
        }

        @CommentScope
        @Provides
        fun getDialog(): Dialog2 {
            return dialog
        }

        @CommentScope
        @Provides
        fun provideInputHelper(): NoteCommentModel {
            // Takes the note id and note user id from commentInfo when first requested; scoping
            // then reuses that one model.
            return NoteCommentModel(commentInfo.noteId, commentInfo.noteUserId)
        }

        @CommentScope
        @Provides
        fun provideAtUserSubject(): PublishSubject<AtUser> {
            // A fresh subject per component, and scoped, so one consumer's emitted AtUser reaches
            // every subscriber in the same component.
            return PublishSubject.create()
        }

    }
}
