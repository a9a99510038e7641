/*
 * Builds the comment list unit by inflating a CommentListView, creating a new
 * CommentListController and assembling a Dagger component from the parent's CommentListDependency
 * and a module that holds the view and controller. The module provides a CommentListPresenter over
 * that view and a MultiTypeAdapter. Both are bound in CommentListScope, so each component instance
 * hands out one shared presenter and one shared adapter. buildLinker returns a CommentListLinker
 * that carries the view, controller and component together.
 */
package app.notedetail.comment2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.entities2.AtUser
import app.feed.di.cache.FootRouter
import com.telnono.notedetail.R
import com.telnono.notedetail.comment.list.CommentListView
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope
import com.drakeet.multitype.MultiTypeAdapter
import notedetail.comment.ui.model.CommentInfo

class CommentListBuilder(dependency: CommentListDependency) :
    ViewBuilder<CommentListView, CommentListLinker, CommentListBuilder.CommentListDependency>(dependency) {


    /**
     * Every call makes a new controller and component, so each linker gets its own presenter and
     * adapter instead of sharing them with earlier builds.
     */
    fun buildLinker(parentViewGroup: ViewGroup): CommentListLinker {
        val view = inflate2(parentViewGroup)
        val controller = CommentListController()
        val component = DaggerCommentListComponent.builder()
            .depsModule(dependency)
            .commentModule(CommentListModule(view, controller))
            .build()
        return CommentListLinker(view, controller, component)
    }

    @Module
    class CommentListModule(view: CommentListView, controller: CommentListController) : ViewHolder<CommentListView, CommentListController>(view, controller) {
        @CommentListScope
        @Provides
        fun provideCommentPresenter(): CommentListPresenter {
            return CommentListPresenter(view)
        }


        @CommentListScope
        @Provides
        fun provideAdapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }
    }


    /**
     * The component also extends FootRouter.FootDependency, so CommentListLinker can pass it to
     * FootBuilder to build the footer adapter.
     */
    @CommentListScope
    @Component(modules = [CommentListModule::class], dependencies = [CommentListDependency::class])
    interface CommentListComponent : ControllerConsumer<CommentListController>, FootRouter.FootDependency {

    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class CommentListScope

    /**
     * These are the objects the parent must supply, and they are exposed to everything this
     * component injects.
     */
    interface CommentListDependency {
        fun activity(): HostActivity
        fun atUserSubject(): PublishSubject<AtUser>
        fun noteCommentModel(): NoteCommentModel
        fun commentCountCallBackSubject(): PublishSubject<Pair<Int, Boolean>>
        fun commentInfo(): CommentInfo
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CommentListView {
        // attachToRoot is false, so the parent adds the view later; the cast throws if the
        // layout's root is not a CommentListView.
        return inflater.inflate(R.layout.comment_list_layout, parentViewGroup, false) as CommentListView
    }

}
