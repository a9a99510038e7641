/*
 * Assembles the delete-note confirmation dialog. build inflates the view, creates the controller
 * and builds a Dagger component whose module carries the view, controller, host dialog and the
 * subject that reports a confirmed delete. The returned router holds the view, controller and
 * component, and the component's scoped providers fill the controller's injected fields.
 */
package l.w.d.notedetail.delete

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.foundation.Dialog2
import l.w.d.notedetail.delete.DeleteNoteController.NoteOperate
import com.telnono.notedetail.R
import com.telnono.notedetail.content.video.delete.DeleteNoteView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class DeleteNoteBuilder(dependency: DeleteNoteBuilder.DeleteNoteDependency) :
    ViewBuilder<DeleteNoteView, DeleteNoteRouter, DeleteNoteBuilder.DeleteNoteDependency>(dependency) {

    fun build(parentViewGroup: ViewGroup,
              dialog: Dialog2,
              noteOperateSubject: io.reactivex.subjects.PublishSubject<NoteOperate>): DeleteNoteRouter {
        // The presenter and the router both wrap this one inflated view, so they act on the same
        // layout instance.
        val view = inflate2(parentViewGroup)
        val controller = DeleteNoteController()
        // The caller's dialog and subject go into the module, so the controller dismisses that
        // same dialog and emits to that same subject.
        val component = l.w.d.notedetail.delete.DeleteNoteComponent.builder()
            .dependency(dependency)
            .module(DeleteNoteModule(view, controller, dialog, noteOperateSubject))
            .build()
        return DeleteNoteRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): DeleteNoteView {
        // attachToRoot is false, so the parent only supplies layout params; the cast fails at
        // runtime if the layout's root is not a DeleteNoteView.
        return inflater.inflate(R.layout.delete_dialog_layout, parentViewGroup, false) as DeleteNoteView
    }

    interface DeleteNoteDependency

    @DeleteNoteScope
    @Component(dependencies = [DeleteNoteDependency::class], modules = [DeleteNoteModule::class])
    interface DeleteNoteComponent : ControllerConsumer<DeleteNoteController>

    @Module
    class DeleteNoteModule(
        view: DeleteNoteView,
        controller: DeleteNoteController,
        val dialog: Dialog2,
        private val noteOperateSubject: io.reactivex.subjects.PublishSubject<NoteOperate>           // 点击删除instance
    ) : ViewHolder<DeleteNoteView, DeleteNoteController>(view, controller) {

        /**
         * Each provider is scoped, so one component hands the same dialog, presenter and subject
         * to every injection point.
         */
        @Provides
        @DeleteNoteScope
        fun provideDialog() = dialog

        @Provides
        @DeleteNoteScope
        fun providePresenter() = DeleteNotePresenter(view)

        @Provides
        @DeleteNoteScope
        fun provideOperateSubject() = noteOperateSubject
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class DeleteNoteScope
}
