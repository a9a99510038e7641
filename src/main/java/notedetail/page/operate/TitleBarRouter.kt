/*
 * Routes title bar actions. showConfirmDialog opens a new ConfirmDialog on each call, using the
 * presenter's activity, the given data and this router's component.
 */
package notedetail.page.operate

import app.confirm.dialog.ConfirmDialog
import app.confirm.dialog.ConfirmDialogData
import app.core.controller.ComponentView
import com.telnono.notedetail.v2.content.titlebar.TitleBarView

class TitleBarRouter(view: TitleBarView,controller: NoteOperatePresenter,component: TitleBarBuilder.Component): ComponentView<TitleBarView,NoteOperatePresenter,TitleBarRouter,TitleBarBuilder.Component>(view, controller, component){
    fun showConfirmDialog(confirmDialogData: ConfirmDialogData) {
        ConfirmDialog(controller.activity, confirmDialogData, component).show()
    }
}
